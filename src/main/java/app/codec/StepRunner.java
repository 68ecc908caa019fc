/*
 * Runs one scheduling pass: when activity 13 exists, it brings the navigator within 22 units of
 * it, refreshes the panel and ticks, then switches to the stored step if it is new and within the
 * schedule.
 */
package app.codec;

public final class StepRunner
implements Runnable{

	private final int step;

	StepRunner(Activities activityTask, int step) {
		this.step = step;
	}

	@Override
	public final void run() {
		ActivityTask activityTask;

		// When activity 13 is absent, nothing runs at all.
		if ((activityTask = Activities.find(13)) != null) {
			// move closer when the task is out of range
			if (Math.abs(activityTask.x - Navigator.getPosition().x) > 22
					|| Math.abs(activityTask.y - Navigator.getPosition().y) > 22) {
				Navigator.moveTo(activityTask.x, activityTask.y);
			}
			Display.getPanel().refresh();
			Ticker.tick();
			// The step must be a valid index into the schedule's steps array, and a repeat of the
			// current step is skipped.
			if (StepState.currentStep != step
					&& step >= 0
					&& step < Activities.getSchedule().steps.length) {
				Display.getPanel().setStep(step, -1);
				StepState.commit();
				try {
					// Pauses 100 ms after committing the step change.
					Thread.sleep(100L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}


}
