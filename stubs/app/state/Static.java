package app.state;

import java.util.Vector;

/**
 * Stand-in for the native runtime's class registry: each built class calls regClass with its id
 * from its static block. The runtime itself is not rebuilt; this only records the ids, in order.
 */
public final class Static {
    public static final Vector registered = new Vector();

    public static void regClass(int id) {
        registered.addElement(Integer.valueOf(id));
    }
}
