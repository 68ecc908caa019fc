/*
 * Holds an array of LabelItem entries alongside a separate int count.
 */
package app.codec;

public final class LabelList {
    public LabelItem[] items;
    public int count;
}
