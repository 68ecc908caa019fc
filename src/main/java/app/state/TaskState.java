package app.state;

public final class TaskState extends BaseState {

    // Number of addTask() calls since the last reset
    public static int data;

    static {
        Static.regClass(4);
        cinitclone();
    }

    // Does nothing until it has been called more than five times
    @Override
    public final void addTask() {
        // The old count is compared, so after a reset calls one to six do nothing and every call
        // from the seventh refreshes.
        if (data++ > 5) {
            // A negative indLanguage falls through to the default view.
            if (Settings.getInt("indLanguage") >= 0) {
                Screens.refreshAll();
                Screens.languageView.update();
                return;
            }
            Screens.refreshAll();
            Screens.defaultView.update();
        }
    }

    public static void initialize() {}

    public static void reset() {
        data = 0;
    }

    public static void cinitclone() {
        Loader.load(15);
        initialize();
    }

    public static void clears() {
        data = 0;
    }
}
