/*
 * Runs a live wallpaper that paints the background, the clock face and three hands for the current
 * time. Visibility changes, a change to "set_background" and the engine's own posted runnable all
 * lead to drawFrame. drawFrame paints once and, while the engine is visible, schedules the next
 * frame one second later. Destroying the surface or the engine clears the visible flag and drops
 * the pending post, so the one-second loop stops.
 */
package com.vm.hanumanclock;

import java.util.Calendar;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.format.DateUtils;
import android.view.SurfaceHolder;

/**
 * Live wallpaper: the chosen background with the clock face over it and hands for the current
 * time. The choice is "set_background" in "cube2settings", as saved by setwall.
 */
public class SunWallpaper extends WallpaperService
{
	@Override
	public Engine onCreateEngine()
	{
		return new ClockEngine();
	}

	class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener
	{
		/**
		 * The Handler binds to the looper of the thread that builds the engine, so every scheduled
		 * frame runs on that thread.
		 */
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable()
		{
			public void run()
			{
				drawFrame();
			}
		};
		private final Paint hand = new Paint(Paint.ANTI_ALIAS_FLAG);
		private SharedPreferences prefs;
		private boolean visible;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			hand.setColor(Color.rgb(140, 20, 20));
			hand.setStrokeCap(Paint.Cap.ROUND);
			prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
			prefs.registerOnSharedPreferenceChangeListener(this);
		}

		/** Every saved choice shows n1 behind c1, as the screens do; a change redraws at once. */
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
		{
			if ("set_background".equals(key))
			{
				drawFrame();
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			this.visible = visible;
			// Any visibility change paints one frame at once. Turning visible restarts the loop,
			// and turning hidden paints a last frame without scheduling another.
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			visible = false;
			handler.removeCallbacks(drawRunner);
			// Removes the listener registered in onCreate, so a later preference change cannot
			// draw on a destroyed engine.
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		void drawFrame()
		{
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c = holder.lockCanvas();
			// lockCanvas can return null while the surface is not ready. That frame is skipped,
			// but the next one is still scheduled while visible.
			if (c != null)
			{
				draw(c);
				holder.unlockCanvasAndPost(c);
			}
			// Clearing the pending post before posting again keeps at most one scheduled frame, so
			// several triggers within a second do not stack parallel loops.
			handler.removeCallbacks(drawRunner);
			if (visible)
			{
				handler.postDelayed(drawRunner, DateUtils.SECOND_IN_MILLIS);
			}
		}

		void draw(Canvas c)
		{
			int w = c.getWidth(), h = c.getHeight();
			Drawable back = getResources().getDrawable(R.drawable.n1);
			back.setBounds(0, 0, w, h);
			back.draw(c);
			// The radius is two fifths of the shorter side in integer math. For a 400 by 600
			// canvas, r is 160, and the face spans 40 to 360 across and 140 to 460 down.
			int r = Math.min(w, h) * 2 / 5;
			Drawable face = getResources().getDrawable(R.drawable.c1);
			face.setBounds(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r);
			face.draw(c);
			Calendar now = Calendar.getInstance();
			float second = now.get(Calendar.SECOND);
			float minute = now.get(Calendar.MINUTE) + second / 60;
			// Calendar.HOUR runs from 0 to 11, and each value carries the fraction of the smaller
			// unit. At 3:30:00, minute is 30 and hour is 3.5, a turn of about 0.29.
			float hour = now.get(Calendar.HOUR) + minute / 60;
			drawHand(c, hour / 12, r / 2, r / 12);
			drawHand(c, minute / 60, r * 3 / 4, r / 18);
			// The +1 keeps the second hand at least one pixel wide, because r / 40 is integer
			// division and gives 0 when r is below 40.
			drawHand(c, second / 60, r * 4 / 5, r / 40 + 1);
		}

		private void drawHand(Canvas c, float turn, float length, float width)
		{
			double angle = turn * 2 * Math.PI;
			float x = c.getWidth() / 2f, y = c.getHeight() / 2f;
			hand.setStrokeWidth(width);
			// Angles run clockwise from twelve o'clock. x uses sin and y subtracts cos because
			// canvas y grows downward, so a turn of 0.25 points straight right.
			c.drawLine(x, y, x + (float) (length * Math.sin(angle)), y - (float) (length * Math.cos(angle)), hand);
		}
	}
}
