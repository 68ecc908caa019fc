/*
 * Static helpers that set the shared static appVersion field to null, plus an init routine that
 * calls StateRegistry.initialize and then reset.
 */
package c;

public final class AppVersionState
        extends StateBase
        implements StateHolder {

    public static void reset() {}

    public static void clearAppVersion() {
        appVersion = null;
    }

    public static void cinitclone() {
        StateRegistry.initialize(35);
        // reset has an empty body, so after initialize this call changes no state.
        reset();
    }

    public static void clears() {
        appVersion = null;
    }
}
