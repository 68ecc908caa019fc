/*
 * Public mutable holder whose lookup reads the entry at index size of third's table.
 */
package codec;

public final class ValueTable {
  public int size;
  public Slot first;
  public Cell second;
  public Node third;
  public boolean enabled;

  public final int lookup() {
    // Throws if third is null or size falls outside the table's bounds.
    return third.table[size].value;
  }
}
