package app.net;

public final class Config {
    /** The id of the map the local player is on. */
    public static int mapId;
}
