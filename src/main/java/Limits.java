/**
 * Plain data holder with three public int fields, set directly by callers with no checks on their
 * values.
 */
public final class Limits {
    public int lowerBound;
    public int upperBound;
    public int stepSize;
}
