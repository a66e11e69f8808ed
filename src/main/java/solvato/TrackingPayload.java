package solvato;

/**
 * The form data of the free key registration: the user's entries and a few
 * system details, written as URL encoded request parameters.
 */
final class TrackingPayload {

	private String userName = "";
	private String firstName = "";
	private String lastName = "";
	private String userId = "";
	private String language = "";
	private String os = "";
	private String osVersion = "";
	private String appVersion = "";
	private boolean newsletter = false;

	final void setUserName(String userName) {
		this.userName = userName;
	}

	final void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	final void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/** Sets the user id, the email address the key is sent to. */
	final void setUserId(String userId) {
		this.userId = userId;
	}

	final void setLanguage(String language) {
		this.language = language;
	}

	final void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	final void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	final void setNewsletter(boolean newsletter) {
		this.newsletter = newsletter;
	}

	/** Sets the operating system family from the running platform. */
	final void detectOs() {
		os = DesktopUtils.getPlatformToken();
	}

	/**
	 * Appends the parameters to the given buffer.
	 *
	 * @param continued whether the buffer already holds parameters (then an
	 *        "&amp;" is put first)
	 */
	final void appendTo(StringBuffer buffer, boolean continued) {
		if (continued) {
			buffer.append("&");
		}
		append(buffer, "em", userId).append("&");
		append(buffer, "fn", firstName).append("&");
		append(buffer, "ln", lastName).append("&");
		append(buffer, "userName", userName).append("&");
		append(buffer, "umloc", language).append("&");
		append(buffer, "uos", os).append("&");
		append(buffer, "osv", osVersion).append("&");
		append(buffer, "umv", appVersion).append("&");
		append(buffer, "nl", newsletter ? "1" : "0");
	}

	private static StringBuffer append(StringBuffer buffer, String name, String value) {
		return buffer.append(name).append("=").append(DesktopUtils.decodeString(value));
	}
}
