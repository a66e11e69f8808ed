package solvato;

/**
 * A utility class for working with system information.
 */
public final class SystemInfo2 {
	static {
		Runtime.getRuntime();
	}
	public static String getOsArch() {
		return System.getProperty("os.arch");
	}
    /**
     * Returns 0 for a 32-bit JVM and 1 for a 64-bit JVM.
     */
    public static int getJvmBitness() {
        // A JVM without this property is reported as 32-bit.
        String dataModel = System.getProperty("sun.arch.data.model", "32"); // Default to 32-bit on all platforms.
        if (dataModel.equals("32")) {
            return 0; // 32-bit JRE
        }
        if (dataModel.equals("64")) {
            return 1; // 64-bit JRE
        }
        return 0; // Unknown default to 32-bit.
    }	
    /**
     * Returns 1 for every name except exactly "ppc", so unrecognised architectures count as x86.
     */
    public static int isX86Family() {
        String arch = System.getProperty("os.arch");
        if (arch.equals("ppc")) {
            return 0; // not Intel - PowerPC
        }
        if (arch.equals("i386")) {
            return 1; // true - x86-32
        }
        if (arch.equals("x86_64")) {
            return 1; // true - x86-64
        }
        return 1; // Unknown, assume x86.
    }
}
