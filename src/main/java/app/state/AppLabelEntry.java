/*
 * Pairs a text value with a one-byte flag, both public and mutable.
 */
package app.state;

public final class AppLabelEntry {
    public String text;
    public byte flag;

    public AppLabelEntry(String text, byte flag) {
        this.text = text;
        this.flag = flag;
    }
}
