package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.menu.MenuTest;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

/**
 * Money packs credit money, gem packs gems; only packs after the first of a tab make the player
 * ad-free; a purchase finished away from the store is credited when the main menu starts.
 */
public class BillingRulesTest extends MenuTest {
	@Test
	public void creditsByKindAdFreeAndOnTheMainMenu() {
		startAfterTutorial();
		toStore(false);
		DataProfile profile = DataProfile.getProfile();
		pay(0);
		pay(6);
		assertEquals(7000, profile.getmoney());
		assertEquals(20, profile.getgem());
		assertFalse(prefs("profile").getBoolean("ADfree", false));
		pay(7);
		assertEquals(47, profile.getgem());
		assertTrue(prefs("profile").getBoolean("ADfree", false));

		back();
		waitFor(SceneStage.class);
		pay(2);
		assertEquals(7000, profile.getmoney());
		back();
		waitFor(SceneMain.class);
		assertEquals(37000, profile.getmoney());
		assertEquals(37000, prefs("profile").getInt("money", 0));
	}
}
