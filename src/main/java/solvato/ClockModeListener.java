package solvato;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class ClockModeListener implements ButtonModeListener {
	private MainController mixer;

	ClockModeListener(final MainController mixer) {
		this.mixer = mixer;
	}
	
	/**
	 * Modes 1 and 2 send pitch-up with true and false; mode 3 sends pitch-down; others send
	 * nothing.
	 */
	public final void buttonModeChanged(final int mode) {
		if (mode == 1) {
			mixer.sendMidiOut(mixer.pitchUpPlayer2On, true);
		}
		else if (mode == 2) {
			mixer.sendMidiOut(mixer.pitchUpPlayer2On, false);
		}
		else if (mode == 3) {
			mixer.sendMidiOut(mixer.pitchDownPlayer2On);
		}
	}

	public ClockModeListener() {
		super();
	}

	/**
	 * Indicates whether the user's locale formats times in a 12-hour format.
	 * @return {@code true} if the 12-hour format is used; {@code false}
	 * if the 24-hour format is used. 
	 */
	public static boolean isTwelveHourClock() {
		// The system properties override the default locale's language and country when set.
		final Locale locale = new Locale(
			System.getProperty("user.language", Locale.getDefault().getLanguage()),
			System.getProperty("user.country", Locale.getDefault().getCountry())
		);
		final DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
		final String clock = df.format(new Date());
		// A 12-hour clock is detected by an AM or PM marker in the current time; other markers
		// count as 24-hour.
		if (clock.contains("PM") || clock.contains("AM")) {
			return true;
		}
		else {
			return false;
		}
	}
}
