// Stand-in for the closed platform library: the screen listing more games, here an empty one.
package com.doodlemobile.platformmini;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}
