/*
 * Draws an XPicture and two XLabels on a new XGui once the game's assets are loaded and frames are
 * stopped, and checks the origin handed to SpriteBatch.draw and the shared font's state after the
 * labels draw.
 */
package com.lannovio.slotmachine;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import org.junit.Test;

/** XPicture and XLabel, which no screen uses yet, drawn with the game's assets. */
public class GuiElementsTest extends HostedGame {

	@Test
	public void rotatedPictureTurnsAboutItsOwnCentre() throws Exception {
		launch();
		host.stopFrames();
		final float[] origin = new float[2];
		XGui gui = new XGui();
		// This batch only records the origin of the rotated draw call and draws nothing.
		gui.batcher = new SpriteBatch() {
			public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
					float height, float scaleX, float scaleY, float rotation) {
				origin[0] = originX;
				origin[1] = originY;
			}
		};
		XPicture picture = new XPicture(Assets.sOn);
		gui.addXPicture(picture);
		picture.xy.set(200, 300);
		picture.rotation = true;
		picture.angle = 90;
		picture.redraw();
		// The origin 50, 50 is measured from the picture's corner, not from its position 200, 300.
		assertEquals(50, origin[0], 0);
		assertEquals(50, origin[1], 0);
	}

	@Test
	public void leftLabelDrawsWithItsOwnSizeAndColour() throws Exception {
		launch();
		host.stopFrames();
		XGui gui = new XGui();
		gui.batcher = new SpriteBatch();
		XLabel big = new XLabel("big", Assets.font2, new Rectangle(0, 0, 200, 50), XLabel.CENTERED);
		big.fontSize = 2;
		big.col = Color.RED;
		XLabel left = new XLabel("left", Assets.font2, new Rectangle(0, 100, 200, 50), XLabel.LEFT);
		left.col = Color.GREEN;
		gui.addXLabel(big);
		gui.addXLabel(left);
		gui.batcher.begin();
		big.redraw();
		left.redraw();
		gui.batcher.end();
		// font2 is shared: it ends with the left label's scale 1 and green, not the big label's 2
		// and red.
		assertEquals(1, Assets.font2.getScaleX(), 0);
		assertEquals(0, Assets.font2.getColor().r, 0.01f);
		assertEquals(1, Assets.font2.getColor().g, 0.01f);
	}
}
