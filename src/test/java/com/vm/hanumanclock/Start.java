package com.vm.hanumanclock;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part, which Android does on a device: starts the launcher activity that the manifest
 * names and saves its screen, then starts the live wallpaper and saves one frame of it.
 * Not run by the test command; run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// Gives null, and so a NullPointerException below, if the manifest names no launcher
		// activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create to resume and lays the window out, so the decor view has a size.
		View screen = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
		// createBitmap throws if the laid out width or height is 0.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		save(shot, "selection.png");

		SunWallpaper.ClockEngine engine = (SunWallpaper.ClockEngine) Robolectric.buildService(SunWallpaper.class).create().get().onCreateEngine();
		// onCreate sets the hand colour and stroke and opens the prefs; draw relies on that paint.
		engine.onCreate(engine.getSurfaceHolder());
		Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		engine.draw(new Canvas(frame));
		save(frame, "wallpaper.png");
	}

	private static void save(Bitmap bitmap, String name) throws Exception
	{
		// Relative to the working directory, which Maven sets to the project; target must already
		// exist.
		File file = new File("target", name).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote " + file);
	}
}
