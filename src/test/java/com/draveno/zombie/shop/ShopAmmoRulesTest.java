/*
 * Drives the ammo dialog of the first gun through its lower and upper limits, then through a
 * cancel, a full buy and a buy the player cannot afford. It reads the round and cost labels held
 * in the shop's first dialog and checks the gun's bullets and the profile's money after each step.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Magazines stay from 1 to 10 (a toast at 10); CANCEL buys nothing; short of money the store opens. */
public class ShopAmmoRulesTest extends ShopTest {
	@Test
	public void magazinesFromOneToTenAndStoreWhenShort() {
		saved("profile").putInt("money", 900).commit();
		startAfterTutorial();
		SceneShop shop = openShop();
		Actor[] dialogs = field(shop, "dialogs");
		Label rounds = field(dialogs[0], "numLabel");
		Label cost = field(dialogs[0], "costLabel");
		// Opens the ammo dialog. The tap on "-" that follows is made at one magazine, so the count
		// stays at 1: 20 rounds for 50.
		tap(697, 104);
		tap(270, 167);
		assertEquals("20", rounds.getText().toString());
		assertEquals("50", cost.getText().toString());
		// "+" raises the count to 2, then CANCEL closes the dialog. Bullets stay at their starting
		// 100 and money at 900.
		tap(369, 167);
		tap(205, 100);
		assertFalse(dialogs[0].isVisible());
		assertEquals(100, DataGun.getGun(0).getBulletNumber());
		assertEquals(900, DataProfile.getProfile().getmoney());

		tap(697, 104);
		// Ten taps of "+" would pass ten magazines. The count stops at 10, which shows 200 rounds
		// for 500, and the max-ammo toast appears.
		for (int i = 0; i < 10; i++) {
			tap(369, 167);
		}
		assertEquals("Reach to Max Ammo!", ShadowToast.getTextOfLatestToast());
		assertEquals("200", rounds.getText().toString());
		assertEquals("500", cost.getText().toString());
		// The buy adds 200 rounds to 100 for 300, and takes 500 from 900, leaving 400.
		tap(600, 100);
		assertEquals(300, DataGun.getGun(0).getBulletNumber());
		assertEquals(400, DataProfile.getProfile().getmoney());

		// With only 400 left, this buy is refused and the store opens on its money tab. Bullets
		// and money stay as they were.
		tap(697, 104);
		tap(600, 100);
		assertStoreOn(false);
		assertEquals(300, DataGun.getGun(0).getBulletNumber());
		assertEquals(400, DataProfile.getProfile().getmoney());
	}
}
