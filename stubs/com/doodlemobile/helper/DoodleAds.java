// Stand-in for the closed ad library: an ad network that always has a rewarded video, shows
// nothing and uses no network. Banners and interstitials only keep whether they were shown.
package com.doodlemobile.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class DoodleAds {
	private static DoodleAdsListener listener;
	private static Handler handler;
	private static boolean videoReady;
	private static boolean bannerShown;
	private static int interstitialCount;

	public static void onCreate(Activity activity, DoodleAdsListener listener) {
		DoodleAds.listener = listener;
		handler = new Handler(Looper.getMainLooper());
		videoReady = true;
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	public static void onDestroy() {
		listener = null;
		videoReady = false;
		bannerShown = false;
	}

	public static boolean isVideoAdsReady() {
		return videoReady;
	}

	// The video is watched to the end: shown, then closed; then the next one is ready.
	public static void showVideoAds() {
		if (!videoReady) {
			return;
		}
		videoReady = false;
		final DoodleAdsListener target = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				target.onVideoAdsShowed(AdsType.Admob);
				target.onVideoAdsClosed(AdsType.Admob);
				videoReady = listener != null;
			}
		});
	}

	public static void showInterstitial() {
		if (listener != null) {
			interstitialCount++;
		}
	}

	public static void showBanner(boolean show) {
		if (listener != null) {
			bannerShown = show;
		}
	}

	public static boolean isBannerShown() {
		return bannerShown;
	}

	public static int getInterstitialCount() {
		return interstitialCount;
	}
}
