package codec;

/**
 * Builds the composite key in the form {@code id#time}.
 * <p>
 * The time is in milliseconds or, when the formatter's state is
 * 62, 64 or 70, in seconds. The key is cached after it is first
 * built.
 */
public final class KeyBuilder {
    private String cachedKey;
    public int elapsedMillis;
    public KeyFormatter formatter;

    /**
     * Gets or builds the identification key for the current state.
     *
     * @return the composite key, as text
     */
    public final String buildKey() {
        // Built only once; later changes to elapsedMillis or the formatter's state never change
        // the returned key.
        if (cachedKey == null) {
            if (formatter.state == 62 || formatter.state == 64 || formatter.state == 70) {
                // Float division keeps the fraction, so 1500 ms gives "1.5".
                float seconds = elapsedMillis / 1000.0F;
                cachedKey = ClassRegistry.scheduleStep(formatter.sessionId, "#", String.valueOf(seconds));
            } else {
                cachedKey = ClassRegistry.scheduleStep(formatter.sessionId, "#", String.valueOf(elapsedMillis));
            }
        }
        return cachedKey;
    }
}
