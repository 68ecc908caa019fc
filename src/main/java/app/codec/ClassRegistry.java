/*
 * Forwards each static call to RegistryState, IndexProcessor or HandlerDispatcher and keeps no
 * state of its own; setFlag and isActive touch RegistryState fields directly instead of calling
 * its methods.
 */
package app.codec;

/** Static entry points that forward to the registry state and its handlers. */
public final class ClassRegistry {
  public static void process(int index) {
    IndexProcessor
            .process(index);
  }

  public static boolean isEnabled() {
    return RegistryState
            .isEnabled();
  }

  public static boolean isReady() {
    return RegistryState
            .isReady();
  }

  public static void reset() {
    RegistryState
            .reset();
  }

  /**
   * Hands both objects and the index to HandlerDispatcher unchanged, in the same order.
   */
  public static void handle(
      HandlerSubject
              first,
      HandlerContext
              second,
      int index) {
    HandlerDispatcher.handle(
        first, second, index);
  }

  public static void clear() {
    RegistryState
            .clear();
  }

  public static void setFlag(boolean value) {
    RegistryState
            .flag = value;
  }

  public static boolean isActive() {
    return RegistryState
            .active;
  }
}
