/*
 * A final class holding a single public, mutable int field.
 */
package codec;

public final class CodecTable {
	/**
	 * Starts at zero; any code can overwrite it.
	 */
	public int code_unused_guard_never_declared_placeholder;
}
