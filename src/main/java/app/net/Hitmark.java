package app.net;

/**
 * An effect on the player: the item that gives it (id: its type, max: its group, current: its
 * subtype), how many seconds it lasts and when it started, in seconds.
 */
public final class Hitmark {
    public Item item;
    public int duration;
    public int startTime;
}
