/*
 * Holds three int counters in one public array, each starting at zero.
 */
package state;

public final class Counters {
    public int[] counts = new int[3];
}
