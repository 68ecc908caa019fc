/*
 * Forwards each static call to Dispatcher, Router or StateManager, so callers reach dispatch,
 * routing and shared state through one class that holds no state itself.
 */
package app.state;

/** Static entry points that forward to the state classes. */
public final class StateBridge {
    public static void dispatch(int code) {
        Dispatcher.dispatch(code);
    }

    public static boolean isEnabled() {
        return StateManager.isEnabled();
    }

    public static boolean isReady() {
        return StateManager.isReady();
    }

    public static void route(RouteSource first,
            RouteTarget second,
            int code) {
        Router.route(first, second, code);
    }

    public static void refresh() {
        StateManager.refresh();
    }

    public static void setEnabled(boolean enabled) {
        // Writes the field directly, so no StateManager method runs when the flag changes.
        StateManager.enabled = enabled;
    }

    public static boolean isActive() {
        return StateManager.active;
    }

    public static void reset() {
        StateManager.reset();
    }
}
