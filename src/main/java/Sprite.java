import javax.microedition.lcdui.Image;

public final class Sprite {

    public int index;
    private int x, y;

    public Sprite(int i, int j) {
        // Center of a 24-pixel cell; column 1 gives x 36.
        x = i * 24 + 12;
        // Cell bottom plus 3, for the bottom anchor; row 0 gives 27.
        y = j * 24 + 24 + 3;
    }
    // return the image at index from registry
    private Object cachedImage(){
        Object o = Registry.images.get(String.valueOf(index));
        return o != null ? o : null;
        
    }

    public final void draw(Renderer grx) {
    if (!Registry.isReady) {
		if(cachedImage() != null)
	        grx.drawImage((Image)cachedImage(), x, y, 33); // anchor: bottom | horizontal center
    }
}
}
