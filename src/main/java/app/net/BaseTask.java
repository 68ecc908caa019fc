package app.net;

import app.state.Pauser;
import state.SynchronizedVector;

/**
 * An auto task. Its thread calls doTask tick after tick while Combat has it picked; the requests a
 * task makes go out through PacketSender.
 */
public abstract class BaseTask implements Runnable {
    private static final long TICK = 300L;
    private static final long MAP_WAIT = 3000L;

    public static long lastActionTime;
    /** The skill the tasks cast. */
    public static Target selectedSkill;
    /** The monsters and the players the next cast hits. */
    public static final SynchronizedVector selectedItems = new SynchronizedVector();
    public static final SynchronizedVector selectedNpcs = new SynchronizedVector();
    private static boolean busy;

    /** The map the task works on, its zone and the tile to walk to there (-1: none). */
    protected int map;
    protected int zone;
    protected int startX = -1;
    protected int startY = -1;
    protected boolean active;

    protected abstract void doTask();

    public final void run() {
        while (Combat.task == this) {
            doTask();
            Pauser.pause(TICK);
        }
    }

    protected final void init() {
        busy = false;
        lastActionTime = 0L;
        Combat.reset();
    }

    /**
     * Whether the local player is dead.
     */
    public static boolean isDead() {
        return Player.getLocal().hitpoints <= 0;
    }

    /**
     * Whether the task holds still: set once the local player died, until a task is picked again.
     */
    public static boolean isBusy() {
        return busy;
    }

    public static void setBusy(boolean value) {
        busy = value;
    }

    /**
     * Asks the server for the map and waits for it a while; there, walks to x, y unless they are
     * -1. A map change names only the map, so zone is not sent.
     */
    protected final void walkTo(int map, int zone, int x, int y) {
        PacketSender.getInstance().sendShortOnly((short) map);
        long end = System.currentTimeMillis() + MAP_WAIT;
        while (Config.mapId != map && System.currentTimeMillis() < end) {
            Pauser.pause(50L);
        }
        if (Config.mapId == map && x >= 0 && y >= 0) {
            Player.moveTo(x, y);
        }
    }

    /**
     * Whether the local player still has a live monster targeted.
     */
    protected final boolean hasTarget() {
        Item target = Player.getLocal().pendingItem;
        return target != null && target.current > 0;
    }

    /**
     * Targets the monster and walks to it.
     */
    protected final void attackTarget(Item item) {
        Player.getLocal().pendingItem = item;
        PacketSender.getInstance().sendByteCode(item.index);
        Player.moveTo(item.tileX, item.tileY);
    }

    protected final void clickAt(int x, int y) {
        PacketSender.getInstance().sendTypedByte(x, y);
    }

    /**
     * The pause at the end of a tick; a negative one adds none to the tick's own.
     */
    protected final void delay(int millis) {
        Pauser.pause(millis);
    }
}
