/**
 * Checks a stored pair of ints against the Bounds rectangle and a shared static cache entry;
 * loading the class registers it and runs cinitclone, and resetCache or clears drop the shared
 * entry, which lets every instance pass the type check.
 */
public final class Validator
{
    public int versionMajor = 0;
    public int versionMinor = 0;
    public int index = 0;
    public byte flags = 0;
    public int revision = 0;
    public static CacheEntry cache;
    
    // The position must lie inside the bounds (with 30 extra below) and the cached entry must not be of type 8
    public final boolean isValid()
    {
        if (versionMajor < Bounds.x)
            return false;
        
        // Both ends are inclusive: with Bounds.x 10 and width 100, values 10 through 110 pass.
        if (versionMajor > Bounds.x + Bounds.width)
            return false;
        
        if (versionMinor < Bounds.y)
            return false;
        
        if (versionMinor > Bounds.y + Bounds.height + 30)
            return false;
        
        // A null cache counts as valid.
        return cache == null || cache.type != 8;
    }
    
    public Validator(int major, int minor)
    {
        versionMajor = major;
        versionMinor = minor;
    }
    
    static {
        Static.regClass(2);
        cinitclone();
    }
    
    public static void reset()
    {
    
    }
    
    public static void resetCache()
    {
        cache = null;
    }
    
    public static void cinitclone()
    {
        Initializer.init(33);
        reset();
    }
    
    public static void clears()
    {
        cache = null;
    }
}
