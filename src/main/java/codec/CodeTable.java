/*
 * Holds per-instance settings that point into one shared static Entry array; resetTable and clears
 * both null that array, after which construction throws.
 */
package codec;

public final class CodeTable {
    public static Entry[] table;
    public int index;
    public int delaySeconds;
    public short flags;
    public Entry entry;

    static {
        Static.regClass(34);
        cinitclone();
    }

    public CodeTable(byte diff, int indx, int msec, short flag){
        // table must be non-null and diff in range.
        entry = table[diff];
        index = indx;
        // Integer division truncates toward zero, so 2500 becomes 2.
        delaySeconds = msec/1000;
        flags = flag;
    }

    // Intentionally empty.
    public static void reserve() {}

    public static void resetTable(){
        table = null;
    }

    public static void cinitclone(){
        Registry.load(45);
        reserve();
    }

    public static void clears(){
        table = null;
    }
}
