package state;

public final class AppState {
    public short label;
    public byte addTask;
    public byte code;
    public String name;
    public String enabled;
    public byte tag;
    public short appBuild;
    public short order;
    public boolean appVersion;

    /**
     * Stores every argument as given, with no range checks.
     */
    public AppState(short label, byte addTask, byte code, String name, String enabled, byte tag, short appBuild, short order, boolean appVersion) {
        this.label = label;
        this.addTask = addTask;
        this.code = code;
        this.name = name;
        this.enabled = enabled;
        this.tag = tag;
        this.appBuild = appBuild;
        this.order = order;
        this.appVersion = appVersion;
    }

    /**
     * True only for addTask 23 through 25 inclusive, a range disjoint from isAddTaskValid, so no
     * value passes both checks.
     */
    public final boolean isAddTaskInRange() {
        return this.addTask >= 23 && this.addTask <= 25;
    }

    /**
     * True for 0 through 15 inclusive; negative bytes fail.
     */
    public final boolean isAddTaskValid() {
        return this.addTask >= 0 && this.addTask <= 15;
    }
}
