/**
 * Plain mutable holder of public int and String fields plus a two-dimensional pages array.
 */
public final class AppOptions {
    public int label;

    public String tag;

    public int appVersion;
    public int appBuild;

    public int level;

    public String[][] pages;
}
