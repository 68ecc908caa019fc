/*
 * Draws the image stored in a shared registry under this sprite's index, anchored bottom-centre on
 * a 24-pixel grid cell.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite {

    public int index;
    private int x, y;

    public Sprite(int column, int row) {
        // Horizontal cell centre, e.g. column 2 gives 60.
        x = column * 24 + 12;
        // Row 0 gives 27: one cell down plus 3 pixels.
        y = row * 24 + 24 + 3;
    }
    // return the image at index from registry
    private Object cachedImage(){
        return Registry.images.get(String.valueOf(index));
        
    }

    public final void draw(Graphics grx) {
    // Draws only while Registry.isReady is false and an image exists for the index.
    if (!Registry.isReady) {
		if(cachedImage() != null)
	        grx.drawImage((Image)cachedImage(), x, y, Graphics.BOTTOM | Graphics.HCENTER);
    }
}
}
