/*
 * Gathers a snapshot of JVM memory, system properties, the application's version and language, the
 * host name and the architecture, all at once in the constructor. The memory and host-name lookups
 * swallow their exceptions. If one throws, the field it would have set keeps its "?" or -1
 * default. Uptime is not stored at construction but computed again on each getUptimeText call.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;

/**
 * Little container to store some system info.
 */
public final class
SystemInfo
{
	public String osName = "?";
	public String userName = "?";
	public String javaVersion = "?";
	public String appVersion = "?";
	public String buildInfo = "?";
	public String language = "?";
	public long   maxMemory = -1;
	public long   totalMemory = -1;
	public long   freeMemory = -1;
	public String installPath = "?";
	public String archDataModel = "?";
	public String hardwareId = "?";
	private long _uptimeMillis = -1;
	public long reservedMemory = -1;

	public String hostName = "?";

	public SystemInfo()
	{
		Runtime runtime   = Runtime.getRuntime();
		try {
			maxMemory     = runtime.maxMemory() ;
			totalMemory   = runtime.totalMemory() ;
			freeMemory    = runtime.freeMemory();
		} catch (Exception ex) { }

		osName          = System.getProperty("os.name");
		userName        = System.getProperty("user.name");
		javaVersion     = System.getProperty("java.version");
		appVersion      = SystemPreferences.getInstance().getSolvaToVersion();
		buildInfo       = ModelFactory.getInstance().getVersion();
		language        = SystemPreferences.getInstance().getLocale().getLanguage();
		installPath     = AudioPlayer.getProductName();
		                     // virtual machine is 32 or 64 bit
		archDataModel   = System.getProperty("sun.arch.data.model", "?");

		hardwareId      = SystemInfo2.getOsArch();
		try
		{
			// The local host lookup can throw when the name cannot be resolved; hostName then
			// stays "?".
			hostName      = java.net.InetAddress.getLocalHost().getHostName();
		}
		catch (Exception ex) {}
	}

	/**
	 * Used for uptime feature.
	 * @return String for visible display of uptime.
	 */
	public final String
	getUptimeText()
	{
		// A dash is shown until SplashScreen.readyTime has been set.
		if ( SplashScreen.readyTime == 0 ) {
			return "-";
		}
		// JVM uptime in milliseconds, split into hours, minutes and seconds. Example: 3723000 ms
		// is 3723 s, which gives 01:02:03. Hours do not wrap, so 25 hours shows as 25:00:00.
		_uptimeMillis = java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime();
		return String.format("%02d:%02d:%02d",
			_uptimeMillis / 1000 / 60 / 60,
			(_uptimeMillis / 1000 / 60) % 60,
			_uptimeMillis / 1000 % 60
		);
	}
}
