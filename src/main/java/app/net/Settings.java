/*
 * Holds the language id as one mutable static integer.
 */
package app.net;

public final class Settings {
    public static int languageId;
}
