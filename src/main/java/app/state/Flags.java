/*
 * Plain mutable holder of two bytes and an int count, all public and zero by default.
 */
package app.state;

public final class Flags {

    public byte firstByte;
    public byte secondByte;
    public int count;
}
