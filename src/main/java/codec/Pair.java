/*
 * Holds a public, mutable key string paired with a one-byte type code.
 */
package codec;

public final class Pair {
    public String key;
    public byte type;

    public Pair(final String keyArg, final byte typeArg) {
        this.key = keyArg;
        this.type = typeArg;
    }
}
