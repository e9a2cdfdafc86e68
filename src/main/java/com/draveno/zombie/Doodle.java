/*
 * Static bridge from game code to the Android activity set by setActivity. It posts UI work such
 * as toasts and rating to that activity's UI thread, and calls DoodleAds directly. It queues
 * purchase requests on the activity's handler. Purchase outcomes come back through the shared
 * BillingResult: the store callback fills it and the game polls it. A cached adFree flag gates the
 * banner and interstitial calls, and only showMoreGame tolerates a null activity.
 */
package com.draveno.zombie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.draveno.zombie.data.DataProfile;

import java.util.Map;

public class Doodle {
	private static DoodleActivity activity;
	private static BillingResult billingResult = new BillingResult();
	private static boolean badPhone = false;
	private static boolean adFree;
	private static boolean isFistTime = true;

	private static Rect rect = new Rect();
	public static void setActivity(DoodleActivity activity) {
		Doodle.activity = activity;
	}
	
	public static void showToast(final String text){
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public static void showToastLong(final String text){
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	public static void showRate(){

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.rate();
			}
		});
	}

	public static void closeFullScreenSmall() {
	}

	/**
	 * adFree is checked before the skip flag, so calls made while ad-free do not use up the skip;
	 * otherwise the first call only clears isFistTime and the second shows the interstitial.
	 */
	public static void showFullScreenSmall() {
		if (adFree){
			return;
		}
		// the first request is skipped
		if (isFistTime){
			isFistTime = false;
			return;
		}
		DoodleAds.showInterstitial();
	}

	public static boolean showFullScreenSmallExit() {
		return false;
	}



	public static void showFeatureView( int left, int top, int right, int bottom) {
		if (adFree){
			return;
		}
		rect.set(left, top, right, bottom);
		DoodleAds.showBanner(true);
	}

	public static void closeFeatureView() {
		if (adFree){
			return;
		}
		DoodleAds.showBanner(false);
	}

	public static void showMoreGame(){
		if (activity == null) {
			return;
		}
		Log.i("tag", "startMoreGamesActivity");
		Intent intent = new Intent(activity, MoreGamesActivity.class);
		activity.startActivity(intent);
	}
	
	public static void flurry(String s, Map<String, String> map){

	}
	
	public static boolean getAdFree(){
		// Reads "ADfree" from the "profile" preferences (default false) and caches it;
		// DoodleActivity.onCreate calls this right after setActivity, before any ad call checks
		// the flag.
		adFree = new AndroidPreferences(activity.getSharedPreferences("profile", Context.MODE_PRIVATE)).getBoolean("ADfree", false);
		return adFree;
	}
	
    public static void setAdFree(){
    	adFree = true;
    	DataProfile.getProfile().setAdFree();
    }
	
	// video rewarded for extra
	public static void playVideo(){
		activity.playVideo();
	}
	
	public static boolean isVideoPlayable(){
		return activity.isVideoPlayable();
	}
	
	public static int videoPlayResult(){
		return activity.videoPlayResult();
	}
	
	public static void doBilling(int index){
		// The buy is not started here: the index goes to the activity's handler, which picks the
		// matching entry of its goods array.
		Message msg = activity.billHandler.obtainMessage(DoodleActivity.MSG_CALL_BILLING, index);
		activity.billHandler.sendMessage(msg);
	}
	
	public static BillingResult getBillingResult(){
		return billingResult;
	}

	public static class BillingResult {
		private int increment;
		private boolean adFree;
		private boolean billingFinished = false;
		
		/**
		 * Filled from a purchase-success callback; a second call before the next getResult
		 * replaces the stored values.
		 */
		public synchronized void setResult(int increment, boolean adFree){
			this.increment = increment;
			this.adFree = adFree;
			this.billingFinished = true;
		}
		
		/**
		 * Read-and-clear poll: null until a purchase finishes, then one copy, after which the flag
		 * is reset so the same purchase is not reported again.
		 */
		public synchronized Result getResult(){
			if (!billingFinished){
				return null;
			}
			billingFinished = false;
			Result result = new Result();
			result.increment = increment;
			result.adFree = adFree;
			return result;
		}
	
		public static class Result{
			public int increment;
			public boolean adFree;
		}
	}
	
	public static void badCheck(){
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		Gdx.app.debug("Screen Width", "" + width);
		Gdx.app.debug("Screen Height", "" + height);
		// 480*320 = 153600 pixels, so a 480x320 screen is flagged and an 800x480 screen (384000)
		// is not.
		if (width * height <= 480 * 320){
			badPhone = true;
			Gdx.app.error("ZombieCheck", "special" + " width=" + width + ", height=" + height);
		}else{
			badPhone = false;
		}
	}
	
	public static boolean getBad(){
		return badPhone;
	}
}
