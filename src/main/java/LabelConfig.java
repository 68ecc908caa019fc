/**
 * Mutable holder of four public int fields, set and read directly.
 */
public final class LabelConfig {

    public int label;
    public int appVersion;
    public int appBuild;
    public int value;

}
