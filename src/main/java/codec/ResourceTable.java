package codec;

import javax.microedition.lcdui.Image;

/**
 * Plain data holder for one resource table; all fields are public and filled in by callers.
 */
public final class ResourceTable {

    public byte flagsByte;
    public byte versionByte;
    public byte tagByte;
    /**
     * Java bytes are signed, so a count above 127 reads back negative unless masked with 0xFF.
     */
    public byte countByte = 0;
    public short offsetShort;
    public int
            sizeInt;

    public String labelText;
    public Image[] icons;
    public ResourceEntry[] entries;
    public ResourceRecord[] records;

    public byte[] payload;
    public byte[][] payloads;
}
