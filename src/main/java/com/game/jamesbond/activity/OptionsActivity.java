/*
 * Shows the rules and how-to-play screen from the menu layout, full screen. It applies two asset
 * fonts with white text, gives the two headings a red shadow and sizes five images to a fixed
 * share of the display. Pressing back starts MainActivity with clear-top instead of only finishing
 * this screen.
 */
package com.game.jamesbond.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.jamesbond.R;

public class OptionsActivity extends Activity {
	
	/**
	 * Dark red used as the shadow color behind the two headings.
	 */
	private int redShadow=Color.rgb(148, 0, 0);
	
	@SuppressLint("CutPasteId")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before setContentView, because Android rejects window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//Custom Font Typeface
		Typeface font2 = Typeface.createFromAsset( getAssets(), "riogrande.ttf" );
		Typeface font3 = Typeface.createFromAsset( getAssets(), "odd_press.ttf" );
		
		//Getting Display device and its width and height

		Display display= getWindowManager().getDefaultDisplay();
		Point size= new Point();
		// size now holds the display width and height in pixels. The image sizes below are worked
		// out from these.
		display.getSize(size);
		int screenW=size.x;
		int screenH=size.y;
		
		//Setting the typefaces
		final TextView dispText=(TextView) findViewById(R.id.editText);
		dispText.setTypeface(font2);
		dispText.setText("(Rules)");
		dispText.setTextColor(Color.WHITE);
		// Shadow radius 1, offset 6 px right and 1 px down, so a red copy sits just behind the
		// white text.
		dispText.setShadowLayer(1, 6, 1, redShadow);
		
		final TextView dispText1=(TextView) findViewById(R.id.howToPlay);
		dispText1.setTypeface(font2);
		dispText1.setText("(How to Play)");
		dispText1.setTextColor(Color.WHITE);
		dispText1.setShadowLayer(1, 6, 1, redShadow);
		
		//Setting size to the image
		final ImageView image=(ImageView) findViewById(R.id.win4);
		// Each image gets 65% of screen height and 63% of width, cut down to whole pixels. For a
		// 1280×720 display that is (int)468.0 = 468 px high and (int)806.4 = 806 px wide. Changing
		// the layout params here takes the place of the sizes set in the layout.
		image.getLayoutParams().height=(int)(0.65*screenH);
		image.getLayoutParams().width=(int)(0.63*screenW);
		
		final ImageView image1=(ImageView) findViewById(R.id.double07);
		image1.getLayoutParams().height=(int)(0.65*screenH);
		image1.getLayoutParams().width=(int)(0.63*screenW);
		
		final ImageView image2=(ImageView) findViewById(R.id.howToPlay1);
		image2.getLayoutParams().height=(int)(0.65*screenH);
		image2.getLayoutParams().width=(int)(0.63*screenW);
		
		final ImageView image3=(ImageView) findViewById(R.id.howToPlay2);
		image3.getLayoutParams().height=(int)(0.65*screenH);
		image3.getLayoutParams().width=(int)(0.63*screenW);
		
		final ImageView image4=(ImageView) findViewById(R.id.howToPlay3);
		image4.getLayoutParams().height=(int)(0.65*screenH);
		image4.getLayoutParams().width=(int)(0.63*screenW);
		
		//Setting the typefaces
		final TextView dispText2=(TextView) findViewById(R.id.editText2);
		// The remaining texts keep their text from the layout. They only switch to the second font
		// in white, and some are also centered.
		dispText2.setTypeface(font3);
		dispText2.setTextColor(Color.WHITE);
		
		//Setting the typefaces
		final TextView dispText3=(TextView) findViewById(R.id.editTextAgent);
		dispText3.setTypeface(font3);
		dispText3.setTextColor(Color.WHITE);
		
		final TextView dispText4=(TextView) findViewById(R.id.editTextGame);
		dispText4.setTypeface(font3);
		dispText4.setGravity(Gravity.CENTER);
		dispText4.setTextColor(Color.WHITE);
		
		final TextView dispText5=(TextView) findViewById(R.id.editTextPlay);
		dispText5.setTypeface(font3);
		dispText5.setTextColor(Color.WHITE);
		
		final TextView dispText6=(TextView) findViewById(R.id.editTextSelect);
		dispText6.setTypeface(font3);
		dispText6.setGravity(Gravity.CENTER);
		dispText6.setTextColor(Color.WHITE);
		
		final TextView dispText7=(TextView) findViewById(R.id.editTextDrag);
		dispText7.setTypeface(font3);
		dispText7.setGravity(Gravity.CENTER);
		dispText7.setTextColor(Color.WHITE);
		
		final TextView dispText8=(TextView) findViewById(R.id.editTextDrop);
		dispText8.setTypeface(font3);
		dispText8.setGravity(Gravity.CENTER);
		dispText8.setTextColor(Color.WHITE);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyHandled = false;
		Intent menuIntent;
		// FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the
		// task. keyHandled stays false in this case.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			menuIntent=new Intent(OptionsActivity.this,MainActivity.class);
			menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(menuIntent);
			
				} else {
			keyHandled = super.onKeyDown(keyCode, event);
		}
		return keyHandled;
	}
}
