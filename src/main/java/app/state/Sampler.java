/*
 * Builds a sample record from a type looked up by index in the shared static types array, a
 * primary value, an integer-divided scaled value and an option.
 */
package app.state;

public final class Sampler {
	public static SampleType[] types;
	public int primary;
	public int scaled;
	public short option;
	public SampleType type;

	static {
		Static.regClass(34);
		cinitclone();
	}

	/**
	 * Integer division truncates toward zero, so rawScaled 2500 gives scaled 2 and -1500 gives -1.
	 */
	public Sampler(byte typeIndex, int primary, int rawScaled, short option) {
		type = types[typeIndex];
		this.primary = primary;
		// stored in thousands of the given unit
		scaled = rawScaled
				/ 1000;
		this.option = option;
	}

	public static void prepareTypes() {}

	public static void releaseTypes() {
		types = null;
	}

	public static void cinitclone() {
		ClassTable.load(45);
		prepareTypes();
	}

	public static void clears() {
		types = null;
	}
}
