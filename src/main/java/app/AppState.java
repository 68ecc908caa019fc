/*
 * Initializes an application state by running base setup, storing the version, build, label and
 * the version's table entry, clearing six shared runtime flags, then copying startup defaults.
 */
package app;

public final class AppState
        extends BaseAppState {

    // Resets the shared runtime flags and records the launch parameters.
    public final void initState(int label, int appVersion, int appBuild) {
        super.initBase();
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        // Looked up from the appVersion argument, so it always matches the appVersion field.
        this.versionEntry = VersionTable.lookup(appVersion);
        this.label = label;
        // These flags are set through the class, not the instance, so calling initState on any
        // instance clears them for all code that reads them.
        RuntimeFlags.running = false;
        RuntimeFlags.paused = false;
        RuntimeFlags.ready = false;
        RuntimeFlags.loaded = false;
        RuntimeFlags.visible = false;
        RuntimeFlags.active = false;
        this.startupMode = StartupDefaults.mode;
        this.initialFlags = RuntimeFlags.initial;
    }
}
