package app.net;

/**
 * A player near the local one, by id.
 */
public final class Nearby {
    public int id;
    public Player player;
}
