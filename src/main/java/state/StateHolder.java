/*
 * Keeps four shared static StateImpl slots. They are filled when the class loads and on each
 * create call, and set to null by reset or clears. Subclasses supply update and apply.
 */
package state;

public abstract class StateHolder {

    public static StateImpl first;
    public static StateImpl second;
    public static StateImpl third;
    public static StateImpl fourth;

    static {
        Static.regClass(7);
        // Fills the slots during class initialization, so they start non-null.
        cinitclone();
    }

    /**
     * Replaces all four slots with new instances.
     */
    public static void create() {
        first = new StateImpl();
        second = new StateImpl();
        third = new StateImpl();
        fourth = new StateImpl();
    }

    public abstract void update();

    public abstract void apply(StateInput input);

    /**
     * The slots stay null until create runs again.
     */
    public static void reset() {
        first = null;
        second = null;
        third = null;
        fourth = null;
    }

    public static void cinitclone() {
        StateSupport.prepare(61);
        create();
    }

    /**
     * Same effect as reset.
     */
    public static void clears() {
        first = null;
        second = null;
        third = null;
        fourth = null;
    }

}
