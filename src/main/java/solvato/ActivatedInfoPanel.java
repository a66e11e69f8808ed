/*
 * Builds the page shown for an already activated licence: an HTML message, then label/value rows
 * for name, date, purchase ID and product version. The name, date and purchase ID values are read
 * from the driver properties under decrypted keys.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextPane;

final class ActivatedInfoPanel extends LoadingPanel {
	private ActivationDialog dialog;
	
	ActivatedInfoPanel(ActivationDialog a) {
		dialog = a;
	}
	
	@Override
	protected final void loadContent() {
		this.setBackground(Color.white);
		// -1 is TableLayout.FILL. In the rows, 18-pixel lines alternate with 5-pixel gaps, so the
		// label/value pairs sit at rows 2, 4, 6 and 8. The message spans columns 1 to 2 in row 1.
		double size[][] = {
				{ TableLayout.PREFERRED, 100.0D, -1D, 20.0D , 0.0D },
				{ 20.0D, 80D, 18D, 5D, 18D, 5D, 18D, 5D, 18D, -1D } };
		this.setLayout(new TableLayout(size));
		final String info = dialog.strings
				.getString("activation/messages/message[@id='is_activated_message']");
		final String content = "<div style=\"font-family:sans-serif;font-size:11pt;\">" + info
				+ "</div>";

		final JTextPane editorPane = new JTextPane();
		editorPane.setEditable(false);
		editorPane.setContentType("text/html");
		editorPane.setText(content);
		this.add(editorPane, "1,1,2,1");

		this.add(dialog.strings
				.createLabel("activation/jdialog[@id='activation']/jlabel[@id='name']"),
				"1,2");
		// Falls back to "unregistered" when the property is absent.
		this.add(new AntialiasedLabel(AudioPlayer.getDriverProperties()
				.getProperty(
						CryptoStore.getInstance()
								.decrypt("/Cs4Va5018a0fLlnQUwBTg=="),
						"unregistered")), "2,2");

		this.add(
				dialog.strings
						.createLabel("activation/jdialog[@id='activation']/jlabel[@id='date']"),
				"1,4");
		Object key = CryptoStore.getInstance().decrypt(
				"LHl1xhBHVHJs8mPNjAL7hQ==");
		String pv = AudioPlayer.getDriverProperties().getProperty(
				(String) key, "?");
		// The stored value is parsed as dd/MM/yyyy and reformatted in the user's locale, medium
		// style. If parsing fails, the exception is swallowed and the raw value, or "?", is shown
		// unchanged.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date date = sdf.parse(pv);
			pv = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, SystemPreferences.getInstance().getLocale()).format(date);
		} catch(Exception e) {
			
		}
		this.add(new AntialiasedLabel(pv), "2,4");

		this.add(
				dialog.strings
						.createLabel("activation/jdialog[@id='activation']/jlabel[@id='purchase_id']"),
				"1,6");

		refreshLayout();
		this.add(
				new AntialiasedLabel(AudioPlayer.getDriverProperties()
						.getProperty(
								CryptoStore.getInstance().decrypt(
										"LHl1xhBHVHK0DbLrQ0558A=="),
								"unregistered")), "2,6");
		this.add(
				dialog.strings
						.createLabel("activation/jdialog[@id='activation']/jlabel[@id='version']"),
				"1,8");
		this.add(new AntialiasedLabel(AudioPlayer.getProductName()),"2,8");
	}

}
