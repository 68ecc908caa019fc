/**
 * Clamps the stored index into the item list's bounds, selects that item, then requests garbage
 * collection, refreshes the display if enabled, updates task state and clears the running flag.
 */
public final class TaskRunner implements Runnable {
	private final int index;

	TaskRunner (int userIndex) {
		index = userIndex;
	}

	@Override
	public final void run () {
		try {
			// clamp the index into the bounds of the item list
			int cleanIndex;
			if ((cleanIndex = index) < 0) {
				cleanIndex = 0;
			}
			if (cleanIndex >= ItemList.items.size()) {
				cleanIndex = ItemList.items.size() - 1;
			}
			ItemList.select(cleanIndex);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Reached even when selection throws, because the exception is caught and printed above.
		System.gc();

		if (Options.getInstance().enabled) {
			Display.getInstance()
				.refresh();
		}
		TaskState.update();
		TaskState.running = false;
	}
}
