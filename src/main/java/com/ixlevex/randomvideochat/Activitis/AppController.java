/*
 * Keeps a static reference to the running Application object, set when the process creates it.
 */
package com.ixlevex.randomvideochat.Activitis;

import android.app.Application;

public class AppController extends Application {
	public static final String TAG = "AppController";

	private static AppController instance;


	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
