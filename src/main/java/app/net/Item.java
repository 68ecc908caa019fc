package app.net;

/**
 * An inventory item, a monster on the map or an effect. A monster has a kind (0 and 1 are not
 * monsters), current and max hit points, the phase and level it belongs to and its tile position;
 * an inventory item has a slot and a template; an effect's id is its type.
 */
public final class Item extends Entity {
    public int id;
    public int slot;
    public ItemTemplate template;
    public int kind;
    public int current;
    public int max;
    public int phaseId;
    public int levelId;
    public int tileX;
    public int tileY;
    public boolean stackable;
    public boolean usable;
    public boolean wieldable;
    public boolean equipped;
}
