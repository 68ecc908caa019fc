package codec;

public final class AppConfig {
    public static String serverIp1;
    public static String serverIp2;
    public static String serverIp3;
    public static String serverIp4;
    public static String serverIp5;
    public static String serverIp6;
    public static String serverIp7;
    public static String serverDomain;

    static {
        // Class initialization fills every address field through cinitclone, so they hold values
        // until resetAddresses or clears sets them to null.
        Static.regClass(66);
        cinitclone();
    }

    /**
     * Each call builds new String objects from char arrays, so calling it again after a reset
     * restores the same values.
     */
    public static void loadAddresses() {
        serverIp1 = new String(new char[]{'2', '0', '3',  '.', '0', '.', '1', '1', '3', '.', '1', '1'});
        serverIp2 = new String(new char[]{'2', '0', '3', '.', '0', '.', '1', '1', '3', '.', '1', '2'});
        serverIp3 = new String(new char[]{'2', '0', '3', '.', '0', '.', '1', '1', '3', '.', '1', '2'});
        serverIp4 = new String(new char[]{'2', '0', '3', '.', '0', '.', '1', '1', '3', '.', '1', '3'});
        serverIp5 = new String(new char[]{'2', '0', '3', '.', '0', '.', '1', '1', '3', '.', '1', '4'});
        serverIp6 = new String(new char[]{'2', '0', '3', '.', '0', '.', '1', '1', '3', '.', '1', '5'});
        serverIp7 = new String(new char[]{'2', '0', '3', '.', '0', '.', '1', '1', '3', '.', '1', '6'});
        serverDomain = new String(new char[]{'l', 'o', 'b', 'b', 'y', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e'});
    }

    /**
     * Sets all eight fields to null; readers must handle null until loadAddresses runs again.
     */
    public static void resetAddresses() {
        serverIp1 = null;
        serverIp2 = null;
        serverIp3 = null;
        serverIp4 = null;
        serverIp5 = null;
        serverIp6 = null;
        serverIp7 = null;
        serverDomain = null;
    }

    // Runs the shared bootstrap step, then fills in the address fields.
    public static void cinitclone() {
        Bootstrap.run(48);
        loadAddresses();
    }

    /**
     * Same effect as resetAddresses.
     */
    public static void clears() {
        serverIp1 = null;
        serverIp2 = null;
        serverIp3 = null;
        serverIp4 = null;
        serverIp5 = null;
        serverIp6 = null;
        serverIp7 = null;
        serverDomain = null;
    }
}
