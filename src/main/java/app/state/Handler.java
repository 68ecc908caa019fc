/*
 * Callback taking an integer action code and an untyped data object.
 */
package app.state;

public interface Handler {
    void handle(int action, Object data);
}
