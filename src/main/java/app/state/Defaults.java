/*
 * Holds public mutable settings: index starts at -1, while enabled and visible start false.
 */
package app.state;

public final class Defaults {
    public int index = -1;
    public boolean enabled;
    public boolean visible = false;
}
