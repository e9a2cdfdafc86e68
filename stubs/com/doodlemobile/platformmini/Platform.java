// Stand-in for the closed platform library: its set-up, which has nothing to set up here.
package com.doodlemobile.platformmini;

import android.app.Activity;

public class Platform {
	public static void onCreate(Activity activity) {
	}
}
