package state;

public final class AppInfo {

    public short addTask;
    public short appVersion;
    public short appBuild;
    public byte  label;
    public byte  tag = 0;

    // Argument order differs from field order: the last argument goes to addTask.
    public AppInfo(int version, int build, int task) {
        // Casting keeps only the low 16 bits, so values above 32767 wrap negative.
        this.addTask    = (short) task;
        this.appVersion = (short) version;
        this.appBuild   = (short) build;
    }
}
