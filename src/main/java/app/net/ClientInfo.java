package app.net;

/**
 * What the client tells the server about itself; buildName is the MIDlet's version.
 */
public final class ClientInfo {
    public static int deviceType;
    public static int buildNumber;
    public static String buildName = "";
    public static int loginType;
}
