/*
 * Wraps a public array of three int slots, each starting at zero.
 */
package app.state;

public final class AppSlots {
    public int[] slots = new int[3];

    public AppSlots() {
    }
}
