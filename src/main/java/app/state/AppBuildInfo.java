/*
 * Holds public, mutable build fields; the constructor narrows its int arguments to shorts and
 * leaves appBuild zero.
 */
package app.state;

public final class AppBuildInfo {
    public short label;
    public short addTask;
    public short appVersion;
    public byte appBuild;
    public byte tag;

    /**
     * Each cast keeps only the low 16 bits, so 70000 becomes 4464.
     */
    public AppBuildInfo(int addTask, int appVersion, int label) {
        this.tag = 0;
        this.label = (short)label;
        this.addTask = (short)addTask;
        this.appVersion = (short)appVersion;
    }
}
