package app.net;

/**
 * The route the local player follows: id is the index of the current point among tiles.
 */
public final class Route {
    public int id;
    public int[] tiles = new int[0];
}
