/*
 * Plain mutable holder for application metadata: label, priority, flag, tags, Item entries,
 * version and build.
 */
package app.state;

import app.net.Item;

public final class AppInfo {
    public String label;
    public int priority;
    public byte flag;
    public String[] tags;
    public Item[] items;
    public int appVersion;
    public int appBuild;
}
