/*
 * Holds three public int values that callers can still change after construction, set through one
 * of two constructors.
 */
package c;

public final class ClassRegistry {

    public int scheduleStep;
    public int addTask;
    public int appVersion;

    public ClassRegistry(int scheduleStep,
                          int addTask,
                          int appVersion) {
        this.scheduleStep = scheduleStep;
        this.addTask = addTask;
        this.appVersion = appVersion;
    }

    /**
     * The two-argument form leaves appVersion at the int default of 0.
     */
    public ClassRegistry(int scheduleStep, int addTask) {
        this.scheduleStep = scheduleStep;
        this.addTask = addTask;
    }
}
