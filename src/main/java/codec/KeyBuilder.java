package codec;

/**
 * Gera a chave composta no formato {@code id#tempo}.
 * <p>
 * O tempo segue em milissegundos ou, quando o estado do formatador é
 * 62, 64 ou 70, em segundos. A chave fica em cache após a primeira
 * construção.
 */
public final class KeyBuilder {
    private String cachedKey;
    public int elapsedMillis;
    public KeyFormatter formatter;

    /**
     * Obtém ou constrói a chave de identificação conforme o estado atual.
     *
     * @return chave composta no formato textual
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
