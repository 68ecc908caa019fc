package app.codec;

public final class ClassRegistry {
    public TaskList addTask = new TaskList();
    public int scheduleStep;
    public int tag;
    public byte[][] appBuild;
    public byte[] label;
    public boolean initialized;
    public byte[] payload;
    /**
     * Stays null after construction, since the constructor never assigns it.
     */
    public VersionInfo[] appVersion;

    public ClassRegistry() {
        new TaskList();
        // Allocates four slots for byte arrays, and each slot stays null until it is assigned.
        appBuild = new byte[4][];
        initialized = false;
    }
}
