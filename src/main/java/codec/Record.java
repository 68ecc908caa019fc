/*
 * Holds three shorts and two bytes, with both bytes left at zero.
 */
package codec;

public final class Record {
    public short first, second, third;
    public byte fourth, fifth = 0;

    /**
     * Arguments are rotated into the fields and cut to their low 16 bits, so 70000 becomes 4464.
     */
    public Record(final int firstArg, final int secondArg, int thirdArg) {
        this.first = (short) thirdArg;
        this.second = (short) firstArg;
        this.third = (short) secondArg;
    }
}
