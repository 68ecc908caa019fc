/*
 * Mutable record of four int fields, each 0 until assigned.
 */
package c;

public final class TaskInfo {

    public int label;
    public int appBuild;
    public int retryCount;
    public int timeout;
}
