/*
 * Groups four public short fields describing a stepped range.
 */
package app.codec;

public final class StepRange {
    public short start;
    public short end;
    public short step;
    public short limit;

    /**
     * Copies each argument into its same-named field unchanged, without checks.
     */
    public StepRange(short start, short end, short step, short limit) {
        this.start = start;
        this.end = end;
        this.step = step;
        this.limit = limit;
    }
}
