/*
 * Holds one public three-element int array, created with every slot zero.
 */
package codec;

public final class Buffer {
    public int[] values = new int[3];
}
