package codec;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Item icon: looks up its image in the code table and draws it.
 */
public final class ItemLookup {

    /** Item code, used to look up the image in the code table. */
    public int code;

    /** Horizontal offset: sets the icon's position on the x axis. */
    private int xOffset;

    /** Vertical offset: sets the icon's position on the y axis. */
    private int yOffset;

    /**
     * Creates an item icon
     *
     * @param col column index, sets the horizontal offset
     * @param row row index, sets the vertical offset
     */
    public ItemLookup(int col, int row) {
        // Cells are 24 pixels wide, so col 2 gives x = 60, the middle of that cell.
        xOffset = col * 24 + 12;
        // Row 1 gives y = 51: one extra 24-pixel band plus 3.
        yOffset = row * 24 + 24 + 3;
    }

    /**
     * Looks up the code table
     *
     * @return the stored image
     */
    private Object find() {
        // The key is the decimal text of code, so code 7 looks up "7". An unknown code returns
        // null and nothing is drawn.
        return ImageCache.images.get(String.valueOf(code));
    }

    /**
     * Draws the item icon
     *
     * @param painter drawing target
     */
    public final void draw(Graphics painter) {
        if (!RenderFlags.skipIcons && find() != null) {
            painter.drawImage((Image) find(),
                    xOffset,
                    yOffset,
                    33);
        }
    }
}
