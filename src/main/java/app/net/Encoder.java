package app.net;

import app.state.MainMidlet;

/**
 * Texts the client sends that come from its settings.
 */
public final class Encoder {
    /**
     * The setting of that name, or an empty text when it is not set.
     */
    public static String lookup(String key) {
        String value = MainMidlet.instance.setting(key);
        return value == null ? "" : value;
    }
}
