package state;

public final class StateTable extends BaseState {
    public int code;

    // State flags
    private static boolean counter;
    private static boolean loaded;

    private static long offset;
    private long lastAccessedAt;
    private static String host;

    // Registers the class and initializes the static fields
    static {
        // Runs once when the class loads; registration happens before cinitclone.
        Static.regClass(12);
        cinitclone();
    }

    /**
     * Resets the static fields
     */
    public static void resetState() {
        counter = false;
        loaded = false;
        offset = 0L;
        // Resetting puts host back to a fixed name, not null.
        host = "service.example";
    }
}
