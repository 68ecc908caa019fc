package b;

// State reset and clone helpers, which clear the shared flags, counter and reference.
public final class StateHolder
        extends BaseState {

    /**
     * Does exactly what clears does, so keep the two in step when fields change.
     */
    public static void resetAll() {
        primaryFlag = false;
        secondaryFlag = false;
        count = 0L;
        lastId = null;
    }

    public static void cinitclone() {
        Cloning.prepare(24);
        applyClone();
    }

    public static void clears() {
        primaryFlag = false;
        secondaryFlag = false;
        count = 0L;
        lastId = null;
    }
}
