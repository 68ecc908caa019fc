/*
 * Passes each entry of the source from TaskSource.getInstance to TaskProcessor.process, in index
 * order.
 */
package app.state;

public final
class TaskRunner
        implements Runnable {
	
	TaskRunner(final TaskProcessor tasks) {
	}

	@Override
	public final void run() {
		try {
			final TaskSource source = TaskSource.getInstance();
			
			for (int i = 0; i < source.entries.length; i++) {
				TaskProcessor.process(source.entries[i]);
			}
		} 
		catch (final Exception e) {
			// An exception from any entry ends the loop, so the entries after it are not
			// processed.
			e.printStackTrace();
		}
	}
}
