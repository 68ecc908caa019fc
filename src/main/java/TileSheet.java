/*
 * Cuts an image into a single column of equal-height tiles and draws one chosen tile through
 * Graphics with a transform and anchor; the constructor precomputes each row's y offset so drawing
 * only looks it up.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileSheet {

        private int tileWidth;
        private int tileHeight;
        private int rowCount;
        private Image sourceImage;
        private int[] tileOffsets;
        private int imageHeight;

        public TileSheet(Image image,
                         int tileWidth, int tileHeight) {

            this.sourceImage = image;
            this.tileWidth = tileWidth;
            this.tileHeight = tileHeight;

            this.imageHeight = image.getHeight();
            // Integer division drops a partial row: a 100-pixel-high image with 32-pixel tiles
            // gives 3 rows, leaving the bottom 4 pixels unused.
            this.rowCount = imageHeight / tileHeight;

            tileOffsets = new int[rowCount];

            // Compute the y offset of each tile row in the image
            for (int row = 0; row
                    < rowCount; row++) {

                tileOffsets[row] = row
                        * tileHeight;
            }
        }
        
        public final void drawTile(int index,
               int x, int y, int transform, int anchor,
               Graphics renderer) {

        // Indexes outside 0 to rowCount-1 draw nothing, with no error.
        if (index >= 0 && index
                < rowCount) {
            // The source x is always 0, so only the leftmost tileWidth pixels of each row are
            // drawn.
            renderer.drawRegion(
                sourceImage,
                0,
                tileOffsets[index],
                tileWidth,
                tileHeight,
                transform,
                x,
                y,
                anchor);
        }
    }
    
}
