/*
 * Runs the Director and tracks pause, resume and window focus to decide when play really stops and
 * restarts. onPause stops the Director at once. onResume and a regained focus each post a check to
 * the libGDX thread, which restarts it only when both hold after a pause.
 */
package com.draveno.zombie;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.draveno.zombie.director.Director;

public class MainActivity extends DoodleActivity{
	private boolean paused = false;
	private boolean resumed = false;
	private boolean hasFocus = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// badCheck logs through Gdx.app, which initialize sets, so it must come after;
		// super.onCreate has already given Doodle the activity.
		initialize(Director.getInstance(), false);
		Doodle.badCheck();
	}
	
	@Override
	protected void onPause() {
		Gdx.app.debug("MainActivity", "onPause");
	    Director.getInstance().setRealRunning(false);
		paused = true;
		resumed = false;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		Gdx.app.debug("MainActivity", "onResume");
		super.onResume();
		resumed = true;
		onRealResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process after teardown, so Doodle's static state starts fresh on the next
		// launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Gdx.app.debug("MainActivity", "hasFocus: " + hasFocus);
		this.hasFocus = hasFocus;
		if (hasFocus){
			onRealResume();
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	// the game runs again only once the activity is both resumed and focused
	private void onRealResume(){
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (!paused){
					return;
				}
				// paused is cleared once the director is signalled, so each pause signals it once.
				if (resumed && hasFocus){
					paused = false;
					Director.getInstance().setRealRunning(true);
					Director.getInstance().setRealResume(true);
				}
			}
		});
	}
	
}
