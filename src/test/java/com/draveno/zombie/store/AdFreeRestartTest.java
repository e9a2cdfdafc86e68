/*
 * Starts with the ad-free flag already saved. On the main menu, back shows the exit dialog without
 * a banner, and two full-screen ad requests produce no interstitial.
 */
package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.doodlemobile.helper.DoodleAds;
import com.draveno.zombie.Doodle;
import com.draveno.zombie.menu.MenuTest;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** A player saved as ad-free gets no banner and no full-screen ad after a restart. */
public class AdFreeRestartTest extends MenuTest {
	@Test
	public void savedAdFreeHoldsAfterRestart() {
		saved("profile").putBoolean("ADfree", true).commit();
		startAfterTutorial();
		Actor exit = field(waitFor(SceneMain.class), "dialogExit2");
		// Back on the main menu opens the exit dialog, the moment at which a banner could appear.
		back();
		assertTrue(exit.isVisible());
		assertFalse(DoodleAds.isBannerShown());
		// Called twice, so a request that only counts every other call is covered too.
		Doodle.showFullScreenSmall();
		Doodle.showFullScreenSmall();
		assertEquals(0, DoodleAds.getInterstitialCount());
	}
}
