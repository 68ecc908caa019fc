/*
 * Treats an image as a column of equally sized tiles stacked top to bottom, precomputing each
 * row's offset so a tile can be painted by row index.
 */
package codec;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageTiles {
    private Image sourceImage;
    private int tileWidth, tileHeight;
    private int rowCount, imageHeight;
    private int[] rowOffsets;

    public ImageTiles(Image image, int tileWidth, int tileHeight) {
        this.sourceImage = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;

        this.imageHeight = image.getHeight();
        // Integer division drops a partial bottom row, e.g. height 50 with tile height 16 gives 3
        // rows.
        this.rowCount = imageHeight / tileHeight;
        rowOffsets = new int[rowCount];
        // vertical offset of each tile row inside the source image
        for (int i = 0; i < rowCount; i++) {
            rowOffsets[i] = i * tileHeight;
        }
    }

    public final void paintTile(int row, int x, int y, int transform, int anchor, Graphics painter) {
        // Out-of-range rows paint nothing.
        if (row >= 0 && row < rowCount) {
            // Each tile is read from source x zero, so image columns past tileWidth are never
            // painted here.
            painter.drawRegion(sourceImage, 0, rowOffsets[row], tileWidth, tileHeight, transform, x, y, anchor);
        }
    }

}
