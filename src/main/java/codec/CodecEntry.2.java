package codec;

public final class CodecEntry {
    public short first;

    public short second;

    /**
     * The constructor never sets this, so new entries start not ready.
     */
    public boolean ready = false;

    public String name;

    public CodecEntry(String name, short first, short second) {
        this.first = first;
        this.second = second;
        this.name = name;
    }
}
