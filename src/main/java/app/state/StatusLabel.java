/*
 * Builds a one-line status text from this object's user, an optional table entry picked by tag,
 * and suffixes chosen by static flags and the service mode.
 */
package app.state;

public final class StatusLabel extends StateBase {
    @Override
    public final String toString() {
           String mode = " ";
        // Any of these three mode values adds the extra suffix; every other mode keeps a single
        // space.
        if (Service.mode == 157 || Service.mode == 158 || Service.mode == 159)
            mode = " hd9x s2!";
        // A tag outside the table's bounds, including any negative tag, takes the second branch,
        // which leaves out the table name and puts the mode suffix last.
        return this.tag >= 0 && this.tag < TextTable.text.length
            ? this.user + " Tàn sát "
                + TextTable.text[this.tag].name
                + (AutoSettings.right ? "| hd9x" : " ") + mode
                + (PkStatus.document ? "| (đang bật pk)" : " ")
                + (AutoSettings.lbhd ? "| lbhd" : "")
            : this.user + "- Tàn sát"
                + (AutoSettings.right ? "| hd9x" : " ")
                + (PkStatus.document ? "| (đang bật pk)" : " ") + (AutoSettings.lbhd ? "| lbhd" : " ")
                + mode;
    }
}
