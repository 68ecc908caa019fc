/*
 * Counts calls to scheduleStep and, from the seventh call on, refreshes the screen and redraws one
 * of two views; loading the class registers it through two static calls.
 */
package c;

public final class ClassRegistry
extends BaseStep {
    public static int stepCount;

    static {
        Static.regClass(4);
        cinitclone();
    }

    @Override
    public final void scheduleStep() {
        // The old count is compared before the increment, so calls one to six only count.
        if (stepCount++ > 5) {
            if (Settings.indexOf("indLanguage") >= 0) {
                Screen.refresh();
                Screen.primaryView.redraw();
                return;
            }
            Screen.refresh();
            Screen.secondaryView.redraw();
        }
    }

    // Calling this forces the class to be loaded and initialized.
    public static void ensureLoaded() {
    }

    public static void reset() {
        stepCount = 0;
    }

    public static void cinitclone() {
        ClassTable.register(15);
        ensureLoaded();
    }

    public static void clears() {
        stepCount = 0;
    }
}
