/*
 * Tests the title screen as started from the package's launch intent. launch resets TitleView's
 * static choices, which would otherwise carry over between tests, and finds the title view as the
 * content's first child. press sends a down and an up at the view's horizontal center, buttonY
 * gives the y of a button's middle, and openSetUp presses Play and returns the set-up dialog it
 * opens. The tests check drawn pixels, that a button needs both press and release on it, the back
 * key, and the set-up dialog's two buttons.
 */
package com.game.jamesbond.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.jamesbond.R;
import com.game.jamesbond.view.TitleView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The title screen and the game set-up dialog, started as the launcher starts the app. The first
 * test also writes target/title-screen.png, a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TitleScreenTest {

	private MainActivity activity;
	private View title;

	@Before
	public void launch() {
		TitleView.difficulty = null;
		TitleView.roundOption = false;
		TitleView.roundChoice = 4;
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.game.jamesbond");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// Building the activity from the launch intent starts the app as the launcher would.
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		title = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void press(float downY, float upY) {
		float x = title.getWidth() / 2f;
		title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, downY, 0));
		title.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, upY, 0));
	}

	/** The middle of the Play button (row 0) or of the Options button (row 1). */
	private float buttonY(int row) {
		// width / 3 is an integer division done before the double divide: width 1080 gives 360 /
		// 3.7142 ≈ 96.9, cast to 96.
		int buttonH = (int) (title.getWidth() / 3 / 3.7142);
		// Row 0 starts at 0.82 of the height and row 1 at 0.9; with height 1920 and buttonH 96,
		// the middle of Play is 1574.4 + 48 = 1622.4.
		return title.getHeight() * (row == 0 ? 0.82f : 0.9f) + buttonH / 2f;
	}

	private AlertDialog openSetUp() {
		press(buttonY(0), buttonY(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void showsTheButtonsAndWritesAPicture() throws Exception {
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// The native graphics mode set on the class is what makes this drawing produce real
		// pixels.
		screen.draw(new Canvas(picture));
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/title-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The Play button's dark red stands on the background's dark blue.
		int x = screen.getWidth() / 2;
		// The colors are exact ARGB values, so any change to the button or background color fails
		// here.
		assertEquals(0xff990000, picture.getPixel(x, (int) buttonY(0)));
		assertEquals(0xff1a1a40, picture.getPixel(x, screen.getHeight() / 2));
	}

	@Test
	public void buttonsFireOnlyWhenPressAndReleaseAreOnThem() {
		press(buttonY(1), buttonY(1));
		assertEquals(OptionsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Pressed on Play but released at mid-height, so neither a dialog nor an activity may
		// follow.
		press(buttonY(0), title.getHeight() / 2f);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());

		openSetUp();
	}

	@Test
	public void backClosesTheTitleScreen() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void setUpChoicesAreKeptAndAcceptStartsTheGame() {
		AlertDialog dialog = openSetUp();
		assertEquals("Choose your game!",
				((TextView) dialog.findViewById(R.id.editText1)).getText().toString());
		// Each click changes TitleView's statics and the shared preferences at once, before any
		// dialog button is pressed.
		dialog.findViewById(R.id.hardOp).performClick();
		dialog.findViewById(R.id.switchR).performClick();
		assertEquals("hard", TitleView.difficulty);
		assertEquals(7, TitleView.getRoundChoice());
		SharedPreferences prefs = ((MyApplication) activity.getApplication()).getSharedPrefs();
		assertTrue(prefs.getBoolean("hard", false));
		assertFalse(prefs.getBoolean("easy", true));
		assertTrue(prefs.getBoolean("roundOption", false));

		// Here the negative button accepts and the positive one cancels, as
		// cancelOnlyClosesTheSetUp also checks.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs whatever the click posted to the main looper before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals("Loading...", ((TextView) ShadowToast.getLatestToast().getView()
				.findViewById(R.id.textToShow)).getText().toString());
		assertEquals(GameActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelOnlyClosesTheSetUp() {
		AlertDialog dialog = openSetUp();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
