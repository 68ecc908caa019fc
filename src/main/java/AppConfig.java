/**
 * Mutable holder; fields stay zero and null until assigned.
 */
public final class AppConfig {
    public int label;

    public String tag;
}
