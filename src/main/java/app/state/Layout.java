package app.state;

public final class Layout {
    public int left;
    public int right;
    public int top = 3;
    public int bottom;
    public boolean ready;

    /**
     * bottom takes the same value as right; top keeps its initial 3.
     */
    public Layout(final int left, final int right) {
        this.left = left;
        this.bottom = right;
        this.right = right;
        this.ready = false;
    }
}
