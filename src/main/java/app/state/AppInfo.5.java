/*
 * Holds one app record whose build and version strings are encoded when it is built, while the
 * tags and task arrays are stored by reference.
 */
package app.state;

public final class AppInfo {
    public int      label;
    public short[]  addTask;
    public String[] appBuild;    // encoded
    public String[] appVersion;  // encoded
    public String[] tag;
    public short    rank;

    public AppInfo(byte kind, String build, String version, String[] tags, short[] tasks, short rank) {
        // The byte kind widens to int, so a negative kind keeps its negative value.
        this.label  = kind;
        this.appBuild   = Codec.forBuild.encode(build, 155);
        this.appVersion = Codec.forVersion.encode(version, 155);
        this.tag        = tags;
        this.addTask    = tasks;
        this.rank       = rank;
    }
}
