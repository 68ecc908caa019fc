/*
 * Holds one static table of entries keyed by boxed short id, built when the class initializes;
 * callers add and look up entries until the table is dropped to null.
 */
package codec;

public final class ClassRegistry
{
    public static RegistryTable registry;
    static
    {
        Static.regClass(11);
        cinitclone();
    }
 
    public static void initRegistry()
    {
        // Replaces any existing table, discarding all previously added entries.
        registry = new RegistryTable();
    }
 
    public static void addTask(RegistryEntry entry)
    {
        // Fails with NullPointerException once discardRegistry or clears has nulled the table.
        registry.put(new Short(entry.id), entry);
    }

    public static RegistryEntry findTask(short id)
    {
        return (RegistryEntry)registry.get(new Short(id));
    }

    public static short lookupCode(short id)
    {
        return findTask(id).code;
    }

    public static void discardRegistry()
    {
        registry = null;
    }

    // Runs the shared setup step, then builds a fresh table.
    public static void cinitclone()
    {
        Bootstrap.prepare(1);
        initRegistry();
    }

    public static void clears()
    {
        registry = null;
    }
}
