/*
 * Holds a configuration record whose name and value tables are decoded from packed strings when
 * built, while keys, codes and size are kept as passed.
 */
package app.state;

public final class AppConfig {
    public int label;
    public short[] codes;
    public String names[];
    public String values[];
    public String keys[];
    public short size;


    public AppConfig(byte label,
            String namesSource, String valuesSource, String[] keys, short[] codes, short size) {
        this.label = label;
        // both sources are unpacked into string arrays with the same parameter
        names = StringTables.primary.decode(namesSource,
                155);
        values = StringTables.secondary.decode(valuesSource,
                155);
        // The caller's array references are kept rather than copied, so later changes to those
        // arrays show through here.
        this.keys = keys;
        this.codes = codes;
        this.size = size;
    }
}
