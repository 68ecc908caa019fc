/*
 * Plain mutable holder: one constructor fills a build string and two shorts.
 */
package state;

public final class AppState {

    public short addTask;
    public short appVersion;
    public String appBuild;
    /**
     * The constructor leaves this flag untouched, so it starts false.
     */
    public boolean label = false;

    public AppState(String appBuild,
                    short addTask, short appVersion) {
        this.addTask     = addTask;
        this.appVersion  = appVersion;
        this.appBuild    = appBuild;
    }

}
