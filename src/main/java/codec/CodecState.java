/*
 * Keeps timing and display state for one element; step draws a countdown overlay while the time
 * since startedAt is under limit, and the getters let values set in Overrides replace the stored
 * fields.
 */
package codec;

public final class CodecState {
    public Buffer header;
    public short flags;
    public int width;
    public int height;
    public int limit;
    public long startedAt;
    public int mode;
    public int offset;
    public int index;
    public int count;
    public Entry[] table;
    public boolean done = false;

    public final void step(int x, int y, Context ctx) {
        Registry.tick(ctx, header.frame, x, y, 0, Styles.normal);
        long elapsed;

        // Once the window has passed, done is cleared, so the blink stops until something sets it
        // again.
        if ((elapsed = System.currentTimeMillis() - startedAt) < limit) {
            ctx.trace(0x333333);
            // blink while the flag is set
            if (done && Helper.ticks % 6 > 2) {
                ctx.trace(0x444444);
            }
            // the overlay shrinks from the top as the time runs out
            int phase = (int) (elapsed * 18 / limit);
            // With limit 1000 and elapsed 500, phase is 9, so an 18-wide, 9-tall box is drawn
            // starting at y.
            ctx.draw(x - 9, y - 9 + phase, 18, 18 - phase);
        } else {
            done = false;
        }
    }

    /**
     * Reads the clock again, so the result can differ from the check in step.
     */
    public final boolean isWithinWindow() {
        return System.currentTimeMillis() - startedAt < limit;
    }

    public final int getMode() {
        return Overrides.modeSet ? Overrides.mode : mode;
    }

    public final int getOffset() {
        return Overrides.offsetSet ? Overrides.offset : offset;
    }

    public final int getIndex() {
        return Overrides.indexSet ? Overrides.index : index;
    }
}
