package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Image split into equally tall rows, drawn one row at a time.
public final class ImageStrip {
	private Image image;
	private int width;
	private int rowHeight;
	private int rows;
	private int[] offsets;
	private int imageHeight;

	public ImageStrip(Image image, int width, int rowHeight) {
		this.image = image;
		this.width = width;
		this.rowHeight = rowHeight;
		this.imageHeight = image.getHeight();
		// Integer division drops a partial last row: height 50 with rowHeight 16 gives 3 rows,
		// leaving 2 pixels undrawn. A rowHeight of 0 throws.
		this.rows = imageHeight / rowHeight;
		this.offsets = new int[rows];
		for (int i = 0; i < rows; i++) {
			this.offsets[i] = i * rowHeight;
		}
	}

	// Rows outside the strip are ignored.
	public final void drawRegion(int row, int x, int y, int transform, int anchor,
			Graphics gr) {
		if (row >= 0 && row < rows) {
			gr.drawRegion(image, 0, offsets[row], width, rowHeight, transform, x, y, anchor);
		}
	}
}
