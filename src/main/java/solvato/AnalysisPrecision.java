package solvato;

/**
 * A precision of the BPM analysis, as handed to the audio engine.
 */
public final class AnalysisPrecision {
	public static final AnalysisPrecision LOW = new AnalysisPrecision(0, "Low");
	public static final AnalysisPrecision MEDIUM = new AnalysisPrecision(1, "Medium");
	public static final AnalysisPrecision HIGH = new AnalysisPrecision(2, "High");

	/** The value the engine and the preferences use. */
	public final int value;

	private final String name;

	private AnalysisPrecision(int value, String name) {
		this.value = value;
		this.name = name;
	}

	/**
	 * @return all precisions, lowest first
	 */
	public static AnalysisPrecision[] getAll() {
		return new AnalysisPrecision[] { LOW, MEDIUM, HIGH };
	}

	@Override
	public String toString() {
		return name;
	}
}
