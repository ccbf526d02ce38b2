/*
 * Checks the rules screen and the loading screen. The rules test reads the four texts and requires
 * each picture to have a drawable and a size set from the display; it then presses back and
 * expects MainActivity to start with exactly FLAG_ACTIVITY_CLEAR_TOP. The loading test waits for
 * the progress dialog to close, then expects progress 40 and GameActivity started.
 */
package com.game.jamesbond.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.jamesbond.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RulesAndLoadingTest {

	@Test
	public void rulesShowTextsAndSizedPicturesAndBackGoesToTheTitle() {
		OptionsActivity rules = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		assertEquals("(Rules)", ((TextView) rules.findViewById(R.id.editText)).getText().toString());
		assertEquals("(How to Play)", ((TextView) rules.findViewById(R.id.howToPlay)).getText().toString());
		assertTrue(((TextView) rules.findViewById(R.id.editText2)).getText().toString().contains("Four cards"));
		Point size = new Point();
		rules.getWindowManager().getDefaultDisplay().getSize(size);
		for (int id : new int[] {R.id.win4, R.id.double07, R.id.howToPlay1, R.id.howToPlay2, R.id.howToPlay3}) {
			ImageView picture = (ImageView) rules.findViewById(id);
			assertTrue(picture.getDrawable() != null);
			ViewGroup.LayoutParams params = picture.getLayoutParams();
			// Sizes are fractions of the display cast down to int; for example, a display 600 wide
			// and 1000 high gives height 650 and width 378.
			assertEquals((int) (0.65 * size.y), params.height);
			assertEquals((int) (0.63 * size.x), params.width);
		}

		rules.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent title = shadowOf(rules).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), title.getComponent().getClassName());
		// assertEquals compares the whole flag set, so any other added flag makes this fail.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, title.getFlags());
	}

	@Test
	public void loadingStartsTheGameAndDismissesItsDialog() throws Exception {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Up to 100 waits of 50 ms, five seconds of real time, running the main looper's pending
		// tasks after each and stopping as soon as the dialog is gone.
		for (int i = 0; i < 100 && progress.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(progress.isShowing());
		assertEquals(40, ((ProgressDialog) progress).getProgress());
		assertEquals(GameActivity.class.getName(),
				shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
	}
}
