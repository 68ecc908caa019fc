package app.net;

/**
 * Something on the map that the server knows by its index: sendEntityList writes that index.
 */
public class Entity {
    public int index;
}
