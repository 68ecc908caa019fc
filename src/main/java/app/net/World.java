package app.net;

import state.SynchronizedVector;

/**
 * The current map: its monsters (Items), the players near the local one (Nearby) and every skill
 * spec, by id.
 */
public final class World {
    public static final SynchronizedVector monsters = new SynchronizedVector();
    public static final SynchronizedVector nearbyPlayers = new SynchronizedVector();
    public static SkillSpec[] skillSpecs = new SkillSpec[0];
}
