/**
 * Provides a table of task codes and TaskEntry instances
 */
public final class TaskTable
  {
    private static CodeMap codeMap;

    static
    {
        Static.regClass(46);
        // Creates the map at class load, so addTask and getTask work without an explicit clear.
        cinitclone();
    }

    /**
     * Replaces the map with a new, empty one.
     * @see  #addTask
     */
    public static void clearCodeMap()
      { codeMap = new CodeMap();
      }

    public static void addTask(TaskEntry entry)
      { codeMap.put(new Short(entry.code), entry);
      }

    /**
     * Throws NullPointerException after dropCodeMap or clears, until clearCodeMap creates a new
     * map.
     */
    public static TaskEntry getTask(short code)
      { return ((TaskEntry) codeMap.get(new Short(code)));
      }

    public static void dropCodeMap()
      { codeMap = null;
      }

    /** Registers class 44 and creates an empty map. */
    public static void cinitclone()
      { Registrar.register(44);
        clearCodeMap();
      }

    public static void clears()
      { codeMap = null;
      }


  }
