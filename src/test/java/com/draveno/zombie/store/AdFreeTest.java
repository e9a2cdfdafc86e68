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

/** A paid gem pack other than the first makes the player ad-free: saved, and no ad is asked for. */
public class AdFreeTest extends MenuTest {
	@Test
	public void paidPackEndsBannersAndFullScreenAds() {
		startAfterTutorial();
		toStore(true);
		pay(9);
		assertTrue(prefs("profile").getBoolean("ADfree", false));

		back();
		back();
		waitFor(SceneMain.class);
		back();
		assertTrue(((Actor) field(scene(), "dialogExit2")).isVisible());
		assertFalse(DoodleAds.isBannerShown());
		Doodle.showFullScreenSmall();
		assertEquals(0, DoodleAds.getInterstitialCount());
	}
}
