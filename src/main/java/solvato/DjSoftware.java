package solvato;

/**
 * The DJ programs whose library can be imported.
 */
public enum DjSoftware {
	BPMSTUDIO("BPM-Studio");

	public final String label;

	private DjSoftware(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
