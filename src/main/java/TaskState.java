/**
 * Holds a ready flag, a position that starts at -1, and a dirty flag that starts false.
 */
public final class TaskState {
	public boolean ready;
	public int position = -1;
	public boolean dirty = false;
}
