/*
 * Opens the app's private preferences file, named after the package, once, and returns the same
 * cached instance on later calls.
 */
package com.game.jamesbond.activity;

import android.app.Application;
import android.content.SharedPreferences;

public class MyApplication extends Application{

	public  SharedPreferences preferences;
	
	public SharedPreferences getSharedPrefs(){
		if (preferences==null){
			preferences=getSharedPreferences(getPackageName() + "_preferences", 0);
			}
		return preferences;
	}
	
}
