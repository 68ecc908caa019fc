package app.state;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A tile on the game grid.
 * Each tile holds its screen position and the type used to pick its sprite.
 */
public final class Tile
{
    /** Sprite type of the tile, used as the key into the sprite cache */
    public int type;
    private int x;
    private int y;

    /**
     *
     * @param col On the grid
     * @param row On the grid
     */
    public Tile(int col, int row)
    {
        // x is the centre for the HCENTER anchor in draw, 24 pixels per column; column 2 gives 12
        // + 48 = 60.
        x = 12 + col * 24;
        // y is the bottom edge for the BOTTOM anchor; row 1 gives 3 + 24 + 24 = 51.
        y = 3 + 24 + row * 24;
    }

    /**
     * Returns the cached sprite for this tile's type, or null if none is cached
     * @return image
     */
    private Object lookup()
    {
        // The cache key is the type in decimal, so type 7 looks up "7".
        return Cache.images.get(String.valueOf(type));
    }

    /**
     * Draws the tile's sprite, anchored at its bottom centre
     * @param g graphics context to draw with
     */
    public final void draw(Graphics g)
    {
        // Nothing is drawn while the screen flag is set or no sprite is cached
        if (!Screen.isVisible) {
            if (lookup() != null) g.drawImage((Image)lookup(),x,y, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }
}
