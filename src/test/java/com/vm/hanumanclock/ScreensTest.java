/*
 * Drives the start screen and the Sun screen through Robolectric clicks. The tests check the
 * screens' index field, the "pos", "cube2settings" and "cam" preference files, the started intents
 * and the exit dialog. screens() builds fresh activities on every call, so each loop starts from a
 * newly set-up screen. Because both screens write to the same preference files, a test clears them
 * before asserting what was saved.
 */
package com.vm.hanumanclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	private static Activity[] screens()
	{
		return new Activity[] { Robolectric.buildActivity(Selection.class).setup().get(),
				Robolectric.buildActivity(Sun.class).setup().get() };
	}

	private static int index(Activity screen)
	{
		// Backs and Clock extend Sun, so this cast also covers the screens opened in
		// bestBgsAndClocksOpenTheirScreens.
		return screen instanceof Selection ? ((Selection) screen).index : ((Sun) screen).index;
	}

	private static void click(Activity screen, int id)
	{
		screen.findViewById(id).performClick();
	}

	private static SharedPreferences prefs(Activity screen, String name)
	{
		return screen.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Both screens save to the same files: each starts from none. */
	private static void clearPrefs(Activity screen)
	{
		for (String name : new String[] { "pos", "cube2settings", "cam" })
		{
			prefs(screen, name).edit().clear().commit();
		}
	}

	private static void assertShowsFirstChoice(Activity screen)
	{
		assertEquals(R.drawable.n1, shadowOf(screen.findViewById(R.id.yearbg).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.c1, shadowOf(screen.findViewById(R.id.yearfg).getBackground()).getCreatedFromResId());
	}

	private static void answer(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the work posted by the click, so the saved preference and
		// the started activity can be seen before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startScreenHandsItsBannerAToastAdListenerAndLivesThroughItsLifecycle()
	{
		ActivityController<Selection> controller = Robolectric.buildActivity(Selection.class).setup();
		AdView banner = controller.get().findViewById(R.id.adView);
		assertTrue(banner.getAdListener() instanceof ToastAdListener);
		// Only passes if no step of the pause, resume, stop and destroy sequence throws.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void rightAndLeftStepAndWrapBetweenZeroAndTwentyEight()
	{
		for (Activity screen : screens())
		{
			click(screen, R.id.left);
			// A fresh screen starts at 0, so one step left wrapping to 28 and one step right
			// wrapping back to 0 fix the range at 0 to 28.
			assertEquals(28, index(screen));
			click(screen, R.id.right);
			assertEquals(0, index(screen));
			assertShowsFirstChoice(screen);
			click(screen, R.id.right);
			click(screen, R.id.right);
			assertEquals(2, index(screen));
			click(screen, R.id.left);
			click(screen, R.id.left);
			assertEquals(0, index(screen));
			assertShowsFirstChoice(screen);
		}
	}

	@Test
	public void sendSavesTheIndexAsText()
	{
		for (Activity screen : screens())
		{
			clearPrefs(screen);
			click(screen, R.id.left);
			click(screen, R.id.send);
			// getString with a null default shows the value was written as text, and getBoolean
			// with a true default shows "is" was written as false.
			assertEquals("28", prefs(screen, "pos").getString("pos", null));
			assertFalse(prefs(screen, "pos").getBoolean("is", true));
		}
	}

	@Test
	public void setwallYesSavesTheBackgroundAndOpensThePreviewAndNoDoesNothing() throws Exception
	{
		for (Activity screen : screens())
		{
			clearPrefs(screen);
			click(screen, R.id.setwall);
			answer(AlertDialog.BUTTON_NEGATIVE);
			assertNull(prefs(screen, "cube2settings").getString("set_background", null));
			// Answering no must leave "set_background" unset and start no activity.
			assertNull(shadowOf(screen).getNextStartedActivity());

			click(screen, R.id.right);
			click(screen, R.id.setwall);
			answer(AlertDialog.BUTTON_POSITIVE);
			// At index 1, after one step right, the test expects the saved value "back32".
			assertEquals("back32", prefs(screen, "cube2settings").getString("set_background", null));
			Intent preview = shadowOf(screen).getNextStartedActivity();
			ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
			assertEquals(new ComponentName(screen, SunWallpaper.class), wallpaper);
			// The system binds a live wallpaper service only if it requires BIND_WALLPAPER, so
			// this checks that the manifest declares the service that way.
			assertEquals(Manifest.permission.BIND_WALLPAPER,
					screen.getPackageManager().getServiceInfo(wallpaper, 0).permission);
		}
	}

	@Test
	public void bestBgsAndClocksOpenTheirScreens()
	{
		Selection selection = Robolectric.buildActivity(Selection.class).setup().get();
		// With activity checking on, startActivity throws when nothing resolves the intent, so
		// each click also shows its target is declared in the manifest.
		shadowOf(selection.getApplication()).checkActivities(true);
		int[] buttons = { R.id.best, R.id.bgs, R.id.clocks };
		Class<?>[] opened = { Sun.class, Backs.class, Clock.class };
		for (int i = 0; i < buttons.length; i++)
		{
			click(selection, buttons[i]);
			Intent intent = shadowOf(selection).getNextStartedActivity();
			assertEquals(opened[i].getName(), intent.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(opened[i].asSubclass(Activity.class), intent).setup().get();
			click(screen, R.id.right);
			// One step right giving 1 shows that each screen opened from its intent starts at
			// index 0.
			assertEquals(1, index(screen));
		}
	}

	private static Dialog exitDialog(Selection selection)
	{
		// Calls onKeyDown directly with a back key press, so the dialog opens without real key
		// dispatch.
		selection.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	private static String nextUrl(Activity screen)
	{
		return shadowOf(screen).getNextStartedActivity().getDataString();
	}

	@Test
	public void backShowsTheExitDialogWhoseGridAndButtonsWork()
	{
		Selection selection = Robolectric.buildActivity(Selection.class).setup().get();
		Dialog dialog = exitDialog(selection);
		GridView grid = dialog.findViewById(R.id.grid);
		assertEquals(9, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(4, null, grid);
		assertEquals("Hanuman Clock", ((TextView) cell).getText().toString());
		// Position 4 is the cell named "Hanuman Clock", and tapping it opens its market page.
		grid.performItemClick(cell, 4, 4);
		assertEquals("market://details?id=com.vm.hanumanclocklivewallpaper", nextUrl(selection));

		String page = "https://play.google.com/store/apps/details?id=com.vm.tajmahalclock";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(selection.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		shadowOf(selection.getApplication()).checkActivities(true);
		// With checking on, item 0 can only start because a browser handler was registered above
		// for that exact web intent.
		grid.performItemClick(null, 0, 0);
		assertEquals(page, nextUrl(selection));
		// Checking is turned off again, so the market intents started below, which have no
		// registered handler, do not throw.
		shadowOf(selection.getApplication()).checkActivities(false);

		dialog.findViewById(R.id.cancelBtn).performClick();
		assertFalse(dialog.isShowing());
		dialog = exitDialog(selection);
		dialog.findViewById(R.id.rateme).performClick();
		assertEquals("market://details?id=com.vm.hanumanclock", nextUrl(selection));
		assertFalse(dialog.isShowing());
		// Rate me opens the market page and closes the dialog but does not finish the activity;
		// only exit does that.
		assertFalse(selection.isFinishing());
		dialog = exitDialog(selection);
		dialog.findViewById(R.id.exitBtn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(selection.isFinishing());
	}

	@Test
	public void imageview1TapSavesCam()
	{
		for (Activity screen : screens())
		{
			clearPrefs(screen);
			click(screen, R.id.imageview1);
			assertEquals("1", prefs(screen, "cam").getString("cam", null));
			// The default of true means a false here proves "is" was written.
			assertFalse(prefs(screen, "cam").getBoolean("is", true));
		}
	}
}
