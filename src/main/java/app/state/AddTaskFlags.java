/*
 * Holds one global flag that class loading turns on after registering with Static and
 * ClassInitializer; other code can later enable, disable or clear it.
 */
package app.state;

import app.state.Static;

public final class AddTaskFlags {
    
    public static boolean addTask;

    static {
        Static.regClass(41);
        // Runs after registration, so addTask is already true once the class finishes loading.
        cinitclone();
    }

    // Setters

    public static void enableAddTask() {
        addTask = true;
    }

    public static void disableAddTask() {
        addTask = false;
    }

    // Base Methods

    public static void cinitclone() {
        ClassInitializer.initialize(18);
        enableAddTask();
    }

    public static void clears() {
        addTask = false;
    }

}
