package app.codec;

public final class label {
    public LabelItem[] items;
    /**
     * Kept apart from items.length; nothing in this class keeps the two matched.
     */
    public int count;
}
