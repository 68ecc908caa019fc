package app.net;

/**
 * What a skill is: its id, its kind (1 and 3 hit a target in reach, 2 is cast on oneself, 4
 * revives) and the effect group it gives.
 */
public final class SkillSpec {
    public int id;
    public int kind;
    public int effectGroup;
}
