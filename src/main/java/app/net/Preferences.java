/*
 * Static settings: a channel id and a not-enough-items notice text.
 */
package app.net;

public final class Preferences {
    public static int channelId;
    public static String notEnoughItems = "Not enough items";
}
