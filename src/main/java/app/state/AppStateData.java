/*
 * Mutable holder with public fields and no methods; any code holding an instance reads and writes
 * the fields directly.
 */
package app.state;

import javax.microedition.lcdui.Image;

public final class AppStateData {
    public byte flagA;
    public byte flagB;
    public byte flagC;
    /**
     * The explicit zero equals the byte default, so flagD starts the same as the other flags.
     */
    public byte flagD = 0;
    public short sizeValue;
    public int countValue;
    public String textValue;
    public Image[] images;
    public StateEntry[] entriesA;
    public StateRecord[] entriesB;
    public byte[] bytesValue;
    public byte[][] byteTable;
}
