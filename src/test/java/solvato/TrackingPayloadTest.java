package solvato;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The form data the free key registration posts: URL encoded parameters,
 * joined to earlier ones with "&amp;" when asked to.
 */
public class TrackingPayloadTest {

	@Test
	public void entriesAreUrlEncodedParameters() {
		TrackingPayload payload = new TrackingPayload();
		payload.setUserId("dj+test@example.org");
		payload.setFirstName("Jörg");
		payload.setLastName("O Brien");
		payload.setNewsletter(true);

		StringBuffer first = new StringBuffer();
		payload.appendTo(first, false);
		String s = first.toString();
		assertTrue(s, s.startsWith("em=dj%2Btest%40example.org&"));
		assertTrue(s, s.contains("&fn=J%C3%B6rg&ln=O+Brien&"));
		assertTrue(s, s.endsWith("&nl=1"));

		StringBuffer continued = new StringBuffer("x=1");
		payload.appendTo(continued, true);
		assertTrue(continued.toString().startsWith("x=1&em="));
	}
}
