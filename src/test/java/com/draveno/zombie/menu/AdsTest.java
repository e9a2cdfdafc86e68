package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.doodlemobile.helper.DoodleAds;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/**
 * The exit dialog and the battle's pause menu show a banner and close it with themselves; the
 * main menu's full-screen ad is the first one asked for and is skipped, a later one shows.
 */
public class AdsTest extends MenuTest {
	@Test
	public void bannersComeAndGoWithTheirDialogsAndTheFirstFullScreenIsSkipped() {
		startAfterTutorial();
		waitFor(SceneMain.class);
		assertEquals(0, DoodleAds.getInterstitialCount());
		back();
		assertTrue(DoodleAds.isBannerShown());
		back();
		assertFalse(DoodleAds.isBannerShown());

		playLevel(0, 0);
		back();
		assertTrue(DoodleAds.isBannerShown());
		back();
		assertFalse(DoodleAds.isBannerShown());

		Doodle.showFullScreenSmall();
		assertEquals(1, DoodleAds.getInterstitialCount());
	}
}
