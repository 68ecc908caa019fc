package app.net;

public final class Flags {
    /** Whether the device can play sound. */
    public static boolean soundOn;
}
