/*
 * Groups three public mutable int limits for width, height and depth; each defaults to zero and
 * nothing here enforces them.
 */
package codec;

public final class CodecLimits {
    public int maxWidth;
    public int maxHeight;
    public int maxDepth;
}
