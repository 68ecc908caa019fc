/*
 * Declares a final class of private fields, with a size limit that starts at 100, a public
 * settings field and a public static instance slot, and registers the class when it loads.
 */
package codec;

public final class CodecSpec extends CodecBase implements CodecElement {
    private int sizeLimit = 100;
    private int mask;
    private int seed;
    private String[] names;
    private int width;
    private int height;
    private int depth;
    private LookupTable lookup;
    private int shift;
    private String[] labels;

    public Settings settings;

    public static CodecSpec instance;

    // Registers this class, then runs the static initialisation held elsewhere.
    static {
        Static.regClass(13);
        cinitclone();
    }
}
