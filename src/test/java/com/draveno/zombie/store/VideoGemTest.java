/*
 * Taps the shop's video button with default saves. The watched video must add one gem, lower the
 * day's remaining video count and open the shop's seventh dialog.
 */
package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneShop;
import com.draveno.zombie.shop.ShopTest;

import org.junit.Test;

/** The shop's video button: a watched video gives 1 gem, counted against the day's six. */
public class VideoGemTest extends ShopTest {
	@Test
	public void watchedVideoGivesAGem() {
		startAfterTutorial();
		SceneShop shop = openShop();
		// The video is treated as watched in full, so its reward arrives within this tap.
		tap(604, 391);
		assertEquals(11, DataProfile.getProfile().getgem());
		assertEquals(11, prefs("profile").getInt("gem", 0));
		// Six videos a day, one used, leaves 5 saved under "videoGem".
		assertEquals(5, prefs("profile").getInt("videoGem", 0));
		assertTrue(((Actor[]) field(shop, "dialogs"))[6].isVisible());
	}
}
