/*
 * Draws the title screen's Play and Options image buttons and turns touches on them into actions.
 * A touch counts as a press then a release: ACTION_DOWN marks a button pressed, and ACTION_UP acts
 * only if the release lands inside that same button. Play opens a game-setup dialog whose round
 * switch and difficulty radios write to shared preferences and to static fields; its Accept button
 * launches GameActivity. onSizeChanged must run before drawing or touch handling, because it
 * scales the bitmaps and sets the sizes both rely on.
 */
package com.game.jamesbond.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.game.jamesbond.R;
import com.game.jamesbond.activity.GameActivity;
import com.game.jamesbond.activity.Media;
import com.game.jamesbond.activity.MyApplication;
import com.game.jamesbond.activity.OptionsActivity;

@SuppressLint("ViewConstructor")
@SuppressWarnings("deprecation")
public class TitleView extends View {

	private Bitmap playButtonUp;
	private Bitmap playButtonDown;
	private Bitmap optionsButtonUp;
	private Bitmap optionsButtonDown;

	/**
	 * Set on ACTION_DOWN inside a button and cleared on ACTION_UP; onDraw uses them to choose the
	 * down image.
	 */
	private boolean playButtonPressed;
	private boolean optionsButtonPressed;

	private int screenW;
	private int screenH;
	private Context myContext;
	public Typeface font;
	public Typeface font2;
	private int toastXoffset;
	private int toastYoffset;
	private Paint whitePaint;
	
	/**
	 * Dark red used as the text shadow colour on the dialog title, the dialog buttons and the
	 * loading toast.
	 */
	public int redShadow = Color.rgb(148,0,0);

	private float scale;

	public Media sounds;

	/**
	 * Shared by all instances; null until showOptions runs, after which it holds easy, medium or
	 * hard.
	 */
	public static String difficulty;

	/**
	 * The switch listener keeps this in step with roundChoice: 7 when true, 4 when false.
	 */
	public static boolean roundOption = false;

	public static int roundChoice = 4;

	/**
	 * Initialised before the constructor body runs, so the application object must be a
	 * MyApplication or construction fails with a ClassCastException.
	 */
	MyApplication app = (MyApplication)getContext().getApplicationContext();
	SharedPreferences settings = app.getSharedPrefs();

	/**
	 * The context must be an Activity, since it is cast to one to load both fonts from assets and
	 * later to inflate layouts.
	 */
	public TitleView(Context context) {
		super(context);

		myContext = context;
        
		playButtonUp = BitmapFactory.decodeResource(getResources(),
				R.drawable.play_button_up);
		playButtonDown = BitmapFactory.decodeResource(getResources(),
				R.drawable.play_button_down);
		optionsButtonUp = BitmapFactory.decodeResource(getResources(),
				R.drawable.options_button_up);
		optionsButtonDown = BitmapFactory.decodeResource(getResources(),
				R.drawable.options_button_down);

		font = Typeface.createFromAsset(((Activity) myContext).getAssets(),
				"digital.ttf");

		font2 = Typeface.createFromAsset(((Activity) myContext).getAssets(),
				"odd_press.ttf");

		scale = myContext.getResources().getDisplayMetrics().density;

		whitePaint = new Paint();
		whitePaint.setAntiAlias(true);
		whitePaint.setColor(Color.WHITE);
		whitePaint.setShadowLayer(1f, 6.0f, 1f, redShadow);
		whitePaint.setStyle(Paint.Style.STROKE);
		whitePaint.setTextAlign(Paint.Align.LEFT);
		whitePaint.setTextSize(30 * scale);
		whitePaint.setTypeface(font);       
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		screenW = w;
		screenH = h;

		// Buttons are a third of the width, with height from an aspect ratio of about 3.71; e.g. w
		// = 1080 gives 360 by 96 (360 / 3.7142 = 96.9, truncated).
		int scaleW = screenW / 3;
		int scaleH = (int) (scaleW / 3.7142);

		playButtonUp = Bitmap.createScaledBitmap(playButtonUp, scaleW, scaleH,
				false);
		playButtonDown = Bitmap.createScaledBitmap(playButtonDown, scaleW,
				scaleH, false);

		optionsButtonUp = Bitmap.createScaledBitmap(optionsButtonUp, scaleW,
				scaleH, false);
		optionsButtonDown = Bitmap.createScaledBitmap(optionsButtonDown,
				scaleW, scaleH, false);

		// Offsets for the loading toast shown by the dialog's Accept button, e.g. 384 and 83 on a
		// 1080 by 1920 screen.
		toastYoffset = screenH / 5;
		toastXoffset = screenW / 13;

	}

	/**
	 * Builds and shows the game-setup dialog. Its controls start from the static roundOption and
	 * difficulty, and each change is written at once to shared preferences and to those statics,
	 * so a choice stays in force even if the dialog is then closed with Cancel.
	 */
	@SuppressLint("CutPasteId")
	public void showOptions() {
		LayoutInflater inflaterOp = ((Activity) myContext).getLayoutInflater();
		View dialoglayout = inflaterOp.inflate(
				R.layout.options_dialog, null);
		AlertDialog.Builder optionsDialog = new AlertDialog.Builder(myContext);

		optionsDialog.setView(dialoglayout);
		
        // The same switchR view is looked up three times: here for its on and off labels, below as
        // a TextView for styling, and as the final rounds reference the listener uses.
        Switch swi = (Switch) dialoglayout.findViewById(R.id.switchR);
        
        swi.setTextOn("SEVEN");
        swi.setTextOff("FOUR");

        TextView text1 = (TextView) dialoglayout.findViewById(R.id.difficultyOp);
        text1.setTypeface(font2);
        text1.setTextColor(Color.WHITE);

        TextView switchR = (TextView) dialoglayout.findViewById(R.id.switchR);
        switchR.setTypeface(font2);
        switchR.setTextColor(Color.WHITE);
		
        TextView easy = (TextView) dialoglayout.findViewById(R.id.easyOp);
        easy.setTypeface(font2);
        easy.setTextColor(Color.WHITE);

        TextView medium = (TextView) dialoglayout.findViewById(R.id.mediumOp);
        medium.setTypeface(font2);
        medium.setTextColor(Color.WHITE);

        TextView hard = (TextView) dialoglayout.findViewById(R.id.hardOp);
        hard.setTypeface(font2);
        hard.setTextColor(Color.WHITE);
        
		LayoutInflater inflater = ((Activity) myContext).getLayoutInflater();
		View tView = inflater.inflate(R.layout.title_bar, null);
		TextView titleV = (TextView)((ViewGroup) tView).getChildAt(1);
		titleV.setTypeface(font2);
		titleV.setTextSize(40);
		titleV.setTextColor(Color.WHITE);
		titleV.setShadowLayer(1f,6.0f,-1f,redShadow);
		optionsDialog.setCustomTitle(tView);
		// Not cancelable, so a back press or an outside tap does not close it; only the two
		// buttons do.
		optionsDialog.setCancelable(false);

		final RadioButton easyButton;
		final RadioButton mediumButton;
		final RadioButton hardButton;  

		final Switch rounds = (Switch) dialoglayout.findViewById(R.id.switchR);
		final RadioGroup diff = (RadioGroup)dialoglayout.findViewById(R.id.radioGroup1op);

		// Relies on the radio group's first three children being easy, medium and hard in that
		// order.
		easyButton = (RadioButton)diff.getChildAt(0);
		mediumButton = (RadioButton)diff.getChildAt(1);
		hardButton = (RadioButton)diff.getChildAt(2);
	     
	     if(roundOption){
	    	 	rounds.setChecked(true);
	     } else {
	    	 rounds.setChecked(false);
	     }

	     // Checked means seven rounds, unchecked four; the roundOption preference key stores only
	     // the boolean.
	     rounds.setOnClickListener(new OnClickListener(){
	    	 
	    	 public void onClick(View v){
	    		if(rounds.isChecked()) {

     	    	 SharedPreferences.Editor editor = settings.edit();
     	         editor.putBoolean("roundOption", true);
     	         editor.commit();
     	         
 				 roundOption = true;
 				 roundChoice = 7;
 				 System.out.println(roundChoice);	    			
	    		} else {
	    			
	     	    	 SharedPreferences.Editor editor = settings.edit();
	     	         editor.putBoolean("roundOption", false);
	     	         editor.commit();
	     	         
	    			 roundOption = false;
	    			 roundChoice = 4;
	    			 System.out.println(roundChoice);
	    		}
	    	 }
	     });
	     
	     // Preselects the radio for the current difficulty; null or any other value resets
	     // difficulty to easy before checking that button.
	     if(difficulty=="easy"){
	    	 easyButton.setChecked(true);
	     } else if(difficulty=="medium"){
	    	 mediumButton.setChecked(true);
	     } else if(difficulty=="hard"){
	    	 hardButton.setChecked(true);
	     } else {
	    	 difficulty="easy";
	    	 easyButton.setChecked(true);
	     }
	     
	     // Each radio listener also fires when its button is unchecked, so the isChecked test lets
	     // only the newly selected button write the three mutually exclusive preference flags.
	     easyButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
	    	 
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (easyButton.isChecked() == true) {
						
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("easy", true);
						editor.putBoolean("medium", false);
						editor.putBoolean("hard", false);
						editor.commit();
						
						difficulty = "easy";
						System.out.println(difficulty);
					}
					
				}

		 });
	     mediumButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
	    	 
	    	 @Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (mediumButton.isChecked() == true) {
						
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("easy", false);
						editor.putBoolean("medium", true);
						editor.putBoolean("hard", false);
						editor.commit();
						
						difficulty = "medium";
						System.out.println(difficulty);
					}
					
				}

	     });
	     hardButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
	    	 
	    	 @Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (hardButton.isChecked() == true) {
						
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("easy", false);
						editor.putBoolean("medium", false);
						editor.putBoolean("hard", true);
						editor.commit();
						
						difficulty = "hard";
						System.out.println(difficulty);
					}
					
				}

	     });
	    
	    // The button labelled Cancel only closes the dialog; choices already saved stay in force.
	    optionsDialog.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface options, int which) {
	            options.dismiss();
	        }
	    });
	    // The button labelled Accept closes the dialog, shows a Loading toast in the digital font
	    // at the offsets set in onSizeChanged, then starts GameActivity.
	    optionsDialog.setNegativeButton("Accept", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface options, int which) {
	            options.dismiss();
	            
				int length = Toast.LENGTH_SHORT;
				CharSequence loading = "Loading...";
				Toast toastLoading = Toast.makeText(myContext, loading,
						length);
				toastLoading.setGravity(Gravity.CENTER, 
						toastXoffset, toastYoffset);
				LayoutInflater inflater = ((Activity) myContext).getLayoutInflater();
				View layout = inflater.inflate(R.layout.custom_toast,
						(ViewGroup) findViewById(R.id.custom_toast_layout));
				toastLoading.setView(layout);
				TextView toastLoad = (TextView)((ViewGroup) layout).getChildAt(0);
				toastLoad.setText(loading);
				toastLoad.setTextSize(36);
				toastLoad.setTypeface(font);
				toastLoad.setTextColor(Color.WHITE);
				toastLoad.setShadowLayer(1f,6.0f,-1f,redShadow);
				toastLoading.show();

				Intent gameIntent = new Intent(myContext, GameActivity.class);
				myContext.startActivity(gameIntent);

	        }
	    });
	    
		
	    // The dialog's buttons exist only after it is shown, so their styling follows show();
	    // getButton called earlier would return null.
	    AlertDialog alert = optionsDialog.create();
	    titleV.setText("Choose your game!");
	    alert.show();    
	    alert.getWindow().getAttributes();
	    Button btn1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
	    Button btn2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
	    btn1.setTypeface(font2);
	    btn1.setTextSize(35);
	    btn1.setTextColor(Color.WHITE);
	    btn1.setShadowLayer(1f,6.0f,-1f,redShadow);
	    btn2.setTypeface(font2);
	    btn2.setTextSize(35);
	    btn2.setTextColor(Color.WHITE);
	    btn2.setShadowLayer(1f,6.0f,-1f,redShadow);
	}

	
	public static int getRoundChoice(){
		return roundChoice;
	}
	
	public static boolean getRoundOption(){
		return roundOption;
	}
	

	/**
	 * Centres both buttons horizontally, Play at 82% and Options at 90% of the screen height, and
	 * draws the down image while a press is held; the up bitmap's width serves for both images
	 * because both were scaled to the same size.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (playButtonPressed) {
			canvas.drawBitmap(playButtonDown, (screenW - playButtonUp.getWidth())/2, (float) (screenH * 0.82), null);
		} else {
			canvas.drawBitmap(playButtonUp, (screenW - playButtonUp.getWidth())/2, (float) (screenH * 0.82), null);
		}
		if (optionsButtonPressed) {
			canvas.drawBitmap(optionsButtonDown,(screenW - optionsButtonUp.getWidth())/2, (float) (screenH * 0.9), null);
		} else {
			canvas.drawBitmap(optionsButtonUp, (screenW - optionsButtonUp.getWidth())/2, (float) (screenH * 0.9), null);
		}
	}

	/**
	 * Returns true for every event, so the view keeps receiving the gesture and gets the ACTION_UP
	 * that follows an ACTION_DOWN.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int eventaction = event.getAction();

		int X = (int) event.getX();
		int Y = (int) event.getY();

		switch (eventaction) {

		case MotionEvent.ACTION_DOWN:
			// The hit test uses strict bounds, so edge pixels miss: with screenW 1080 and a 360 px
			// button, X must lie strictly between 360 and 720, and on a 1920 px screen Play needs
			// Y strictly between 1574.4 and 1670.4. The else-if lets a single press mark only one
			// button.
			if ((X > ((screenW - playButtonUp.getWidth())/2)) && (X < ((screenW - playButtonUp.getWidth())/2 + playButtonUp.getWidth()))
					&& ((Y > (float) (screenH * 0.82)) & (Y < ((float) (screenH * 0.82) + playButtonUp
							.getHeight())))) {
				playButtonPressed = true;
				// sounds is not assigned in this class and must be set before a button is touched.
				sounds.playSound(Media.SOUND_PRESS);
			} else if ((X > ((screenW - optionsButtonUp.getWidth())/2)) && (X < ((screenW - optionsButtonUp.getWidth())/2 + optionsButtonUp.getWidth()))
					&& ((Y > (float) (screenH * 0.9)) & (Y < ((float) (screenH * 0.9) + optionsButtonUp
							.getHeight())))) {
				optionsButtonPressed = true;
				sounds.playSound(Media.SOUND_PRESS);
			}
			break;

		case MotionEvent.ACTION_UP:
			// An action needs both a press recorded on ACTION_DOWN and a release inside the same
			// button; Play opens the setup dialog rather than starting the game directly.
			if (playButtonPressed
					&& ((X > ((screenW - playButtonUp.getWidth())/2)) && (X < ((screenW - playButtonUp.getWidth())/2 + playButtonUp.getWidth())))
					&& ((Y > (float) (screenH * 0.82)) & (Y < ((float) (screenH * 0.82) + playButtonUp
							.getHeight())))) {
				showOptions();
			} 
			if (optionsButtonPressed
					&& ((X > ((screenW - optionsButtonUp.getWidth())/2)) && (X < ((screenW - optionsButtonUp.getWidth())/2 + optionsButtonUp.getWidth())))
					&& ((Y > (float) (screenH * 0.9)) & (Y < ((float) (screenH * 0.9) + optionsButtonUp
							.getHeight())))) {
				Intent opIntent = new Intent(myContext, OptionsActivity.class);
				myContext.startActivity(opIntent);
			}
			// The flags reset on every release, including one outside the buttons, so dragging off
			// a button cancels the press.
			playButtonPressed = false;
			optionsButtonPressed = false;
			break;
		default:

			break;
		}
		invalidate();
		return true;
	}

}
