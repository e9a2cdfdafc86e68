/*
 * Base activity tying the game to in-app billing and ads. onCreate registers with Doodle and loads
 * the ad-free flag. It queues creation of the store on billHandler, and above API 18 starts
 * MobileAds and DoodleAds with this activity as listener. Purchases travel from Doodle.doBilling
 * through billHandler to store.buy, and each HintGoods reports success into Doodle's
 * BillingResult. Rewarded-video outcomes arrive through listener callbacks and wait in videoResult
 * until the game polls them.
 */
package com.draveno.zombie;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.dm.doodlestorelibrary.DoodleStore;
import com.dm.doodlestorelibrary.Goods;
import com.doodlemobile.helper.AdFormatType;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.DoodleAdsMaxAmazonListener;
import com.doodlemobile.platformmini.Platform;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public class DoodleActivity extends AndroidApplication implements DoodleAdsListener {
	public static final int MSG_CALL_BILLING=100001;
	
	private DoodleStore store;

	/**
	 * volatile so values written by the ad callbacks are visible to whichever thread polls
	 * videoPlayResult.
	 */
	private volatile int videoResult;
	
	private static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	
	/**
	 * SKU_ID, GOODS_PRICE and SKU_NUM are parallel: index i describes one product, and goodsArray
	 * and billing indices use the same positions.
	 */
	public static final String[] SKU_ID = {"money_1", "money_2", "money_3", "money_4", "money_5", "money_6", 
		
		"gem_1", "gem_2", "gem_3", "gem_4", "gem_5", "gem_6"};
	public static final float[] GOODS_PRICE = {1.99f, 4.99f, 9.99f, 19.99f, 49.99f, 99.99f, 1.99f, 4.99f, 9.99f, 19.99f, 49.99f, 99.99f};
	/**
	 * Amount granted per product; e.g. index 2 is "money_3" granting 30000, index 8 is "gem_3"
	 * granting 60.
	 */
	public static final int[] SKU_NUM = {5000, 13000, 30000, 65000, 170000, 350000, 10, 27, 60, 130, 340, 700};
	
	/**
	 * Built from SKU_ID and SKU_NUM in order; the boolean grants ad-free status, and only indices
	 * 0 and 6 leave it false.
	 */
	private final Goods[] goodsArray = {
			new HintGoods(SKU_ID[0],SKU_NUM[0], false),
			new HintGoods(SKU_ID[1],SKU_NUM[1], true), 
			new HintGoods(SKU_ID[2],SKU_NUM[2], true), 
			new HintGoods(SKU_ID[3],SKU_NUM[3], true), 
			new HintGoods(SKU_ID[4],SKU_NUM[4], true), 
			new HintGoods(SKU_ID[5],SKU_NUM[5], true), 
			new HintGoods(SKU_ID[6],SKU_NUM[6], false), 
			new HintGoods(SKU_ID[7],SKU_NUM[7], true), 
			new HintGoods(SKU_ID[8],SKU_NUM[8], true), 
			new HintGoods(SKU_ID[9],SKU_NUM[9], true), 
			new HintGoods(SKU_ID[10],SKU_NUM[10], true), 
			new HintGoods(SKU_ID[11],SKU_NUM[11], true)
	    };

	/**
	 * On success it only records increment and adFree in the shared BillingResult; the game
	 * applies them when it polls.
	 */
	public static class HintGoods extends Goods {
		private int increment;
		private boolean adFree;
		
		public HintGoods(String sku, int increment, boolean adFree){
			super(sku);
			this.increment = increment;
			this.adFree = adFree;
		}

		@Override
		public void onPurchaseSuccess(Purchase purchase) {
			Doodle.getBillingResult().setResult(increment, adFree);
		}
		
	}
	
	/**
	 * Runs on the Looper of the thread that built the handler, the main thread during activity
	 * construction. Any exception is caught and printed rather than crashing the app, such as an
	 * out-of-range index or a buy handled while store is still null.
	 */
	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			try{
				switch ( msg.what )
				{
					case MSG_CALL_BILLING:
						// msg.obj is the boxed index sent by Doodle.doBilling.
						int i = (Integer) msg.obj;
						store.buy(goodsArray[i]);
						break;
					case MSG_BILLING_CREATE:
						// Queued from onCreate, so this message is handled before any billing
						// request sent later on the same queue.
						store = new DoodleStore(base64EncodedPublicKey, goodsArray);
						store.onCreate(DoodleActivity.this);
						break;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
	public  final Handler billHandler = new MyHandler();
	
	/**
	 * A final field with a constant initializer is a compile-time constant, which lets it serve as
	 * a case label above.
	 */
	private final int MSG_BILLING_CREATE = MSG_CALL_BILLING + 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Platform.onCreate(this);
		Doodle.setActivity(this);
		Doodle.getAdFree();
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DoodleStore.setPurchaseFinishedListener(new DoodleStore.PurchaseFinishedListener() {
			@Override
			public void onPurchaseSuccess() {
			}
			
			@Override
			public void onPurchaseFail(String message) {
			}
		});
		billHandler.sendEmptyMessage(MSG_BILLING_CREATE);		
		// MobileAds and DoodleAds are started only above API 18.
		if (android.os.Build.VERSION.SDK_INT > 18)
		{
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
					Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
					for (String adapterClass : statusMap.keySet()) {
						AdapterStatus status = statusMap.get(adapterClass);
						Log.d("DoodleAds", String.format(
								"admob Adapter name: %s, Description: %s, Latency: %d",
								adapterClass, status.getDescription(), status.getLatency()));
					}

				}
			});
			DoodleAds.onCreate(this, this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		DoodleAds.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		DoodleAds.onResume();
		// store stays null until the create message is handled, so resume and destroy skip it
		// until then.
		if (store != null){
			store.onResume();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (store != null){
			store.onDestroy();
		}
		DoodleAds.onDestroy();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The flags are reapplied every time the window regains focus; the version check limits
		// them to KitKat and later, where IMMERSIVE_STICKY exists.
		if (hasFocus) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		}
	}

	public void rate() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + getPackageName()));
		try {
			startActivity(intent);
		} catch (Exception e) {
			// no market app can handle the intent
			Toast.makeText(this, "Market Not Work", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Clears videoResult after requesting the ad, discarding any earlier result that was never
	 * polled.
	 */
	public void playVideo(){
		DoodleAds.showVideoAds();
		videoResult = 0;
	}

	public boolean isVideoPlayable(){
		return DoodleAds.isVideoAdsReady();
	}

	// 1 = skipped, 2 = closed, 0 = no result yet
	public int videoPlayResult(){
		// A positive result is returned once and reset, so polls after one skip return 1, then 0.
		if(videoResult > 0) {
			int result = videoResult;
			videoResult = 0;
			return result;
		}else {
			return 0;
		}
	}

	@Override
	public BannerConfig[] getAdmobBannerConfigs() {
		return new BannerConfig[0];
	}

	@Override
	public DAdsConfig[] getInterstitialConfigs() {
		return new DAdsConfig[]{
                new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID")
        };
	}

	@Override
	public DAdsConfig[] getVideoAdsConfigs() {
		return new DAdsConfig[]{
                new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_VIDEO_UNIT_ID")
        };
	}

	@Override
	public void onAdaptiveBannerHeight(int i) {

	}

	@Override
	public void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener doodleAdsMaxAmazonListener) {

	}

	@Override
	public void onInterstitialAdLoaded() {

	}

	@Override
	public void onInterstitialAdShowed(AdsType adsType) {

	}

	@Override
	public void onInterstitialAdLoadError(AdsType adsType, int i) {

	}

	@Override
	public void onInterstitialAdClosed() {

	}

	@Override
	public void onInterstitialAdEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3) {

	}

	@Override
	public void onVideoAdsReady(AdsType adsType) {

	}

	@Override
	public void onVideoAdLoadError(AdsType adsType, int i) {

	}

	@Override
	public void onVideoAdsShowed(AdsType adsType) {

	}

	@Override
	public void onVideoAdsSkipped(AdsType adsType) {
		// Only the skipped and closed callbacks write videoResult; every other listener callback
		// leaves it untouched.
		videoResult = 1;
	}

	@Override
	public void onVideoAdsClosed(AdsType adsType) {
		videoResult = 2;
	}

	@Override
	public void onShowAmazonInterstitial(float v, float v1) {

	}

	@Override
	public void onShowAmazonVideo(float v, float v1) {

	}

	@Override
	public void onVideoAdsEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3) {

	}

	@Override
	public void onVideoShowStart(AdsType adsType) {

	}

	@Override
	public void onVideoAdsShowedFailed(AdsType adsType) {

	}

	@Override
	public void onFacebookInterstitialDisplayed() {

	}

	@Override
	public void onFacebookInterstitialDismissed() {

	}

	@Override
	public void onFacebookLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {

	}

	@Override
	public void onFacebookVideoCompleted() {

	}

	@Override
	public void onFacebookVideoClosed() {

	}

	@Override
	public void onFacebookVideoLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {

	}

	@Override
	public String getApsAppKey() {
		return "";
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public Context getContext() {
		return this;
	}


	@Override
	public Class getCustomEventAdapterClass(AdFormatType adFormatType) {
		return null;
	}

	@Override
	public Bundle getCustomEventExtrasBundle(AdFormatType adFormatType) {
		return null;
	}
}
