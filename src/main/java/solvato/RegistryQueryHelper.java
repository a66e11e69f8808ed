/*
 * queryRegistry runs the given command, collects its output and returns the trimmed text after the
 * first REG_SZ marker; it returns null if no marker appears or anything fails. textChanged enables
 * the host dialog's OK button only when the purchase id and licence fields both hold text that is
 * not blank.
 */
package solvato;

public class RegistryQueryHelper implements ContextMenuChangeListener {

	public static String queryRegistry(String key) {
		try {
			Process process = Runtime.getRuntime().exec(key);
			StreamGobbler error = new StreamGobbler(process.getInputStream());
			error.start();
			// Waits for both the process and the reader thread, so the output is complete before
			// it is searched.
			process.waitFor();
			error.join();
			String result = error.output.toString();
			int ix = result.indexOf("REG_SZ");
			if(ix == -1) {
				return null;
			} else  {
				return result.substring(ix + "REG_SZ".length()).trim();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return null;
	}

	public void textChanged() {
		if(host.dialog.purchaseIdField.getText().trim().isEmpty() || 
				host.dialog.licenceField.getText().trim().isEmpty()) 
			host.dialog.okButton.setEnabled(false);
		else 		
			host.dialog.okButton.setEnabled(true);
	}

	public ActivationEnterPanel host;

	public RegistryQueryHelper() {}

	public RegistryQueryHelper(ActivationEnterPanel activationEnterPanel) {
		this.host = activationEnterPanel;
	}

}
