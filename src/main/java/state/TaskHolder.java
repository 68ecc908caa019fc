/*
 * Pairs a Task array with a count; without a constructor, they start as null and zero.
 */
package state;

public final class TaskHolder {
    public Task[] items;
    public int count;
}
