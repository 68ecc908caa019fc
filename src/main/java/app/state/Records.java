/*
 * Bundles a name, a count and an Item array as public mutable fields.
 */
package app.state;

import app.net.Item;

public final class Records {
    public String name;
    public int count;
    public Item[] items;
}
