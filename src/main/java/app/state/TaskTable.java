package app.state;

public final
class TaskTable {
	/**
	 * Slots start null; kinds 0 to 3 give lengths 8, 18, 10, 2.
	 */
	public TaskEntry[] entries;
	
	// The table size depends on the given kind; any other kind leaves it unset.
	public TaskTable(final int kind) {
		if (kind == 0) {
			entries = new TaskEntry[8];
		}
		if (kind == 1) {
			entries = new TaskEntry[18];
		}
		if (kind == 2) {
			entries = new TaskEntry[10];
		}
		if (kind == 3) {
			entries = new TaskEntry[2];
		}
	}
}
