/*
 * Plain mutable record with no behaviour: a string table, several ints and a label.
 */
package codec;

public final class TaskInfo {
    public String[][] table;
    public int count;
    public String label;
    public int tag;
    public int scheduleStep;
    public int addTask;
}
