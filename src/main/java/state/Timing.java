/*
 * Timing record linking a shared slot to ticks, whole seconds and a code; static hooks set up and
 * drop the slot table.
 */
package state;

public final class Timing
{
    public static Slot slots[];
    public int ticks;
    public int seconds;
    public short code;
    public Slot slot;

    static
    {
        Static.regClass(34);
        cinitclone();
    }

    public Timing(byte index,
            int tickCount, int ms, short codeValue) 
    {
        // Needs slots filled first; the byte index must be non-negative.
        slot = slots[index];
        ticks = tickCount;
        // Integer division truncates: 1999 ms gives 1.
        seconds = ms
                / 1000;
        code = codeValue;
    }

    public static void init()
    {
    }

    public static void release()
    {
        slots = null;        
    }

    public static void cinitclone()
    {
        Bootstrap.setup(45);
        init();
    }

    public static void clears()
    {
        slots = null;
    }
}
