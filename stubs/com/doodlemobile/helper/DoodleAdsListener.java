// Stand-in for the closed ad library: what the app tells the ads and hears back from them.
package com.doodlemobile.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Callbacks and ad-unit settings the app gives the ad helper; in these stubs only
 * DoodleAds.showVideoAds calls it, invoking onVideoAdsShowed then onVideoAdsClosed on the main
 * looper.
 */
public interface DoodleAdsListener {
	BannerConfig[] getAdmobBannerConfigs();

	DAdsConfig[] getInterstitialConfigs();

	DAdsConfig[] getVideoAdsConfigs();

	void onAdaptiveBannerHeight(int height);

	void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener listener);

	void onInterstitialAdLoaded();

	void onInterstitialAdShowed(AdsType adsType);

	void onInterstitialAdLoadError(AdsType adsType, int error);

	void onInterstitialAdClosed();

	void onInterstitialAdEcpm(AdsType adsType, float ecpm, String s, String s1, String s2, String s3);

	void onVideoAdsReady(AdsType adsType);

	void onVideoAdLoadError(AdsType adsType, int error);

	void onVideoAdsShowed(AdsType adsType);

	void onVideoAdsSkipped(AdsType adsType);

	void onVideoAdsClosed(AdsType adsType);

	void onShowAmazonInterstitial(float v, float v1);

	void onShowAmazonVideo(float v, float v1);

	void onVideoAdsEcpm(AdsType adsType, float ecpm, String s, String s1, String s2, String s3);

	void onVideoShowStart(AdsType adsType);

	void onVideoAdsShowedFailed(AdsType adsType);

	void onFacebookInterstitialDisplayed();

	void onFacebookInterstitialDismissed();

	void onFacebookLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3);

	void onFacebookVideoCompleted();

	void onFacebookVideoClosed();

	void onFacebookVideoLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3);

	String getApsAppKey();

	Activity getActivity();

	Context getContext();

	Class getCustomEventAdapterClass(AdFormatType adFormatType);

	Bundle getCustomEventExtrasBundle(AdFormatType adFormatType);
}
