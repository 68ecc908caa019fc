package state;

public final class StateTable extends BaseState {
    public int code;

    // 状态标志
    private static boolean counter;
    private static boolean loaded;

    private static long offset;
    private long lastAccessedAt;
    private static String host;

    // 注册类并初始化静态字段
    static {
        // Runs once when the class loads; registration happens before cinitclone.
        Static.regClass(12);
        cinitclone();
    }

    /**
     * 重置静态字段
     */
    public static void resetState() {
        counter = false;
        loaded = false;
        offset = 0L;
        // Resetting puts host back to a fixed name, not null.
        host = "service.example";
    }
}
