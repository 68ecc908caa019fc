/*
 * Mutable holder that packs one short and two byte fields, with no behavior.
 */
package state;

public final class TaskLabel {
	public short label;
	public byte addTask;
	public byte appVersion;
}
