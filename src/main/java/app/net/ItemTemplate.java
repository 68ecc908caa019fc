package app.net;

/**
 * What kind of thing an item is: its type and category, shared by all items of the template.
 */
public final class ItemTemplate {
    public int type;
    public int category;
}
