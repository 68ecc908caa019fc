/*
 * Holds one record's seven values in public mutable fields, all set by a single constructor.
 */
package c;

public final class Entry {
	public int kind;
	public int id;
	public int offset;
	public String name;
	public String title;
	public int size;
	public int flags;
	/**
	 * The byte kind widens to int with its sign kept, so negative bytes stay negative.
	 */
	public Entry(byte kind,
		int id, int offset, String name, String title, int size, int flags) {
		this.id = id;
		this.offset = offset;
		this.kind = kind;
		this.name = name;
		this.title = title;
		this.size = size;
		this.flags = flags;
	}
}
