/*
 * Holds one task record as public mutable fields; the single constructor sets every field from its
 * arguments and stamps the creation time.
 */
package codec;

public final class Task {
	public String label = "";
	public byte enabled;
	public short appVersion;
	public short appBuild;
	public int scheduleStep = -1;
	public String tag = "";
	public Step step = new Step();
	public int priority = -1;
	public int delay = -1;
	public long createdAt;

	public Task(String label, byte enabled, short appVersion, short appBuild, int scheduleStep,
			String tag, Step step, int priority, int delay) {
		this.label = label;
		this.appVersion = appVersion;
		this.appBuild = appBuild;
		this.scheduleStep = scheduleStep;
		this.tag = tag;
		this.step = step;
		this.priority = priority;
		this.delay = delay;
		// Read from the wall clock in epoch milliseconds, so two tasks built from identical
		// arguments can still differ in this field.
		this.createdAt = System.currentTimeMillis();
		this.enabled = enabled;
	}
}
