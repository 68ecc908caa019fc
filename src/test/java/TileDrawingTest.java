/*
 * Checks that three tile drawers pick rows from one vertical strip in the same way. drawStrip
 * builds the strip once for all tests. drawn paints into a fresh 4x4 image, asserts that every
 * pixel is the same, and returns that color. A row index outside the strip must leave the target
 * white.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.function.Consumer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import app.ImageStrip;
import codec.ImageTiles;
import testing.Emulator;

class TileDrawingTest {
    private static final int[] ROWS = {0xFF0000, 0x00FF00, 0x0000FF};
    private static final int ANCHOR = Graphics.TOP | Graphics.LEFT;
    private static final int WHITE = 0xFFFFFF;
    private static Image strip;

    @BeforeAll
    static void drawStrip() {
        Emulator.start();
        // Three 4-pixel rows stacked: row i covers y from 4i to 4i+3, in red, green and blue.
        strip = Image.createImage(4, 12);
        Graphics g = strip.getGraphics();
        for (int i = 0; i < ROWS.length; i++) {
            g.setColor(ROWS[i]);
            g.fillRect(0, i * 4, 4, 4);
        }
    }

    /**
     * Draws onto a new white 4x4 image and returns its one color.
     */
    private static int drawn(Consumer<Graphics> draw) {
        Image target = Image.createImage(4, 4);
        draw.accept(target.getGraphics());
        int[] rgb = new int[16];
        target.getRGB(rgb, 0, 4, 0, 0, 4, 4);
        for (int pixel : rgb) {
            assertEquals(rgb[0], pixel);
        }
        // Masking drops the alpha byte so the result compares with the plain RGB values in ROWS.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    void eachDrawsTheRowItIsGiven() {
        assertEquals(ROWS[1], drawn(g -> new TileSheet(strip, 4, 4).drawTile(1, 0, 0, 0, ANCHOR, g)));
        assertEquals(ROWS[2], drawn(g -> new ImageStrip(strip, 4, 4).drawRegion(2, 0, 0, 0, ANCHOR, g)));
        assertEquals(ROWS[0], drawn(g -> new ImageTiles(strip, 4, 4).paintTile(0, 0, 0, 0, ANCHOR, g)));
    }

    @Test
    void aRowOutsideTheImageDrawsNothing() {
        // Row 3 would start at y 12, just past the strip's 12-pixel height.
        assertEquals(WHITE, drawn(g -> new TileSheet(strip, 4, 4).drawTile(3, 0, 0, 0, ANCHOR, g)));
        assertEquals(WHITE, drawn(g -> new ImageStrip(strip, 4, 4).drawRegion(-1, 0, 0, 0, ANCHOR, g)));
        assertEquals(WHITE, drawn(g -> new ImageTiles(strip, 4, 4).paintTile(3, 0, 0, 0, ANCHOR, g)));
    }
}
