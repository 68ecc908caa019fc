/*
 * Plain data holder whose public fields have no checks or logic beyond the constructor, so callers
 * fill and read them directly.
 */
import javax.microedition.lcdui.Image;

import app.net.Item;
import c.Entry;

public final class AppData
{
    public byte markerA;
    
    public byte markerB;
    
    public byte markerC;
    
    public byte zero;
    
    public short count;
    
    public int size;
    
    public String title;
    
    public Image[] images;
    
    public Item[] items;
    
    public Entry[] entries;
    
    public byte[] data;
    
    public byte[][] table;
    
    /**
     * Only zero is set here; the title and every array stay null until a caller assigns them.
     */
    public AppData()
    {
        zero = 0;
    }
}
