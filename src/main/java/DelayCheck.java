/**
 * Tracks a window of width milliseconds from startedAt; each tick draws the sprite and, while the
 * window lasts, a background and a shrinking overlay, then clears running once it ends.
 */
public final class DelayCheck {
	
	
	public Sprite sprite;
	public Tile []tiles;
	
	public int x;
	public int y;
	public int z;
	public int width;
	public int defaultFrames;
	public int defaultTiles;
	public int defaultSteps;
	public long startedAt;
	public boolean running = false;
	
	public short mode;

	public final boolean isWithinWindow() {
		return System.currentTimeMillis() - startedAt < width;
	}


	public final int frameCount() {
		// Uses the renderer's value only while its flag is set, otherwise the default field; the
		// two counts below follow the same pattern.
		return Renderer.isActive ? Renderer.frames : defaultFrames;
	}
	
	public final int tileCount() {
		return Renderer.tilesEnabled ? Renderer.tiles : defaultTiles;
	}

	public final int stepCount() {
		return Renderer.stepsEnabled ? Renderer.steps : defaultSteps;
	}

	public final void tick(int ix, int iy, Canvas canvas) {
		Images.draw(canvas, sprite.imageId, ix, iy, 0, Layout.anchor);
		final long elapsed;
		if (  (elapsed = System.currentTimeMillis() - startedAt) < width  ) {

			canvas.drawFrame(0x00333333);
			// Blink a lighter background while running
			if ( running && Clock.ticks % 6 > 2  )
				canvas.drawFrame(0x00444444);

			// With width 1000 and elapsed 500, pos is 9, so the overlay starts 9 pixels lower and
			// is 9 tall.
			final int pos = (int) (  elapsed * 18L / width  );
			// Shrinking overlay shows the remaining time
			canvas.drawTile(ix - 9, iy - 9 + pos, 18, 18 - pos);
		} else {
			// The frame and overlay are skipped here, leaving only the sprite.
			running = false;
		}
	}
}
