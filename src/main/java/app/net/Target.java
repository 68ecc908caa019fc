package app.net;

/**
 * One of the local player's skills: its spec, reach, cooldown and how many monsters it hits.
 */
public final class Target {
    public SkillSpec spec;
    public int offsetX;
    public int offsetY;
    public int maxNearby;
    public long cooldown;
    public long lastUse;
    public boolean used;

    /**
     * Whether the skill is still cooling down from its last use.
     */
    public final boolean isCoolingDown() {
        return System.currentTimeMillis() - lastUse < cooldown;
    }
}
