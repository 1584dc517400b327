/*
 * Renders a single frame from the wallpaper engine into a 400 by 600 bitmap with native graphics.
 * It then samples a corner for the background colour, a point inside the face but beyond every
 * hand for the face colour, and the centre for the hand colour.
 */
package com.vm.hanumanclock;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunWallpaperTest
{
	@Test
	public void frameShowsBackgroundFaceAndHands()
	{
		SunWallpaper.ClockEngine engine = (SunWallpaper.ClockEngine) Robolectric.buildService(SunWallpaper.class).create().get().onCreateEngine();
		// onCreate must run before draw because it sets the hand paint's colour, which the centre
		// pixel is checked against.
		engine.onCreate(engine.getSurfaceHolder());
		Bitmap frame = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
		engine.draw(new Canvas(frame));
		assertEquals(Color.rgb(20, 40, 110), frame.getPixel(2, 2));
		// The face's radius is 160; the longest hand reaches 128 from the centre.
		assertEquals(Color.rgb(250, 200, 60), frame.getPixel(200 + 150, 300));
		assertEquals(Color.rgb(140, 20, 20), frame.getPixel(200, 300));
		engine.onDestroy();
	}
}
