public final class Settings {

    public Task label = new Task();
    /**
     * Null until assigned.
     */
    public Entry[] addTask;
    /**
     * Holds four arrays, each null until assigned.
     */
    public byte[][] tag = new byte[4][];
    public byte[] appVersion;
    public int appBuild;
    public int retries;
    public byte[] data;

    public boolean ready = false;

    public Settings() {
        // The instance is discarded; only its constructor runs.
        new Task();
    }
}
