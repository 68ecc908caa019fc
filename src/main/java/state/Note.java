/*
 * Pairs a text with a one-byte kind, both set at construction.
 */
package state;

public final class Note {

    public String text;
    public byte   kind;

    public Note(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }
}
