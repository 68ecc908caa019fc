package app.net;

import state.SynchronizedVector;

/**
 * A player; the local one is filled from the server's player message. The static switches are the
 * user's choices for the auto tasks.
 */
public final class Player {
    private static final Player local = new Player();

    /** Revive fallen nearby players. */
    public static boolean reviveFallen;
    /** Switch to another ready skill while the chosen one cools down. */
    public static boolean autoSkill;
    /** Use the solo buffs (skills 67 to 72) while no action is pending. */
    public static boolean allowSpecialSkills;
    /** Use buff 31. */
    public static boolean allowExtraBuff;
    /** Use heal skill 4 in combat when hit points are low. */
    public static boolean allowLowHpSkill;
    /** Low hit points, in percent of the maximum. */
    public static int hpFactor;

    public int id;
    public int targetId;
    public int state;
    public int hitpoints;
    public int maxHitpoints;
    /** Mana and its maximum. */
    public int mana;
    public int maxMana;
    public int tileX;
    public int tileY;
    public Item weapon = new Item();
    public Item pendingItem;
    public Object pendingAction;
    public Item[] items = new Item[0];
    public Route route = new Route();
    /** The player's skills, as Targets. */
    public final SynchronizedVector skills = new SynchronizedVector();
    /** The effects on the player, as Hitmarks. */
    public final SynchronizedVector effects = new SynchronizedVector();

    public static Player getLocal() {
        return local;
    }

    /**
     * Walks the local player to the tile.
     */
    public static void moveTo(int x, int y) {
        PacketSender.getInstance().sendPosition(x, y);
        local.tileX = x;
        local.tileY = y;
    }

    /**
     * Selects the player's skill of that spec as the one the auto tasks cast; slot is the skill
     * bar slot, and this client has one.
     */
    public final void selectSkill(SkillSpec spec, int slot) {
        for (int i = 0; i < skills.size(); i++) {
            Target target = (Target) skills.elementAt(i);
            if (target.spec == spec) {
                BaseTask.selectedSkill = target;
            }
        }
    }

    public final void setAction(int action) {
        PacketSender.getInstance().sendByteF(action);
    }
}
