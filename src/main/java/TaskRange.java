/**
 * Stores a start and end; the constructor also copies end into count, leaves enabled false, and
 * limit defaults to 3.
 */
public final class TaskRange {

	public int start;
	public int end;
	public int count;
	public int limit = 3;
	public boolean enabled;

	public TaskRange(int start,
			int end) {
		this.start = start;
		this.end = end;
		this.count = end;
		this.enabled = false;
	}
}
