package app.state;

public final class Layout {
    public int left;
    public int right;
    public int top = 3;
    public int bottom;
    public boolean ready;

    /**
     * right and bottom both take n2; top keeps its initial 3.
     */
    public Layout(final int n, final int n2) {
        this.left = n;
        this.bottom = n2;
        this.right = n2;
        this.ready = false;
    }
}
