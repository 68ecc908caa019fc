package codec;

public final class ClassRegistry {
  /**
   * Static initialization leaves this true; reset() and clears() both set it back to false.
   */
  public static boolean scheduleStep;

  static {
    Static.regClass(41);
    cinitclone();
  }

  public static void addTask() {
    scheduleStep = true;
  }

  public static void reset() {
    scheduleStep = false;
  }

  // Runs from the static initializer: prepares the shared setup, then raises the flag.
  public static void cinitclone() {
    Initializer.initialize(18);
    addTask();
  }

  public static void clears() {
    scheduleStep = false;
  }
}
