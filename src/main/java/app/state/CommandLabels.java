/*
 * Labels for the OK and Cancel commands on text boxes.
 */
package app.state;

public final class CommandLabels {
    public static final String OK = "OK";
    public static final String CANCEL = "Cancel";
}
