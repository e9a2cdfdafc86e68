/*
 * Buys three magazines for the first gun through its ammo dialog with the default 2000 money. It
 * then checks the rounds and money both in memory and in the saved "gun" and "profile"
 * preferences.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/** BUY MORE, + twice for three magazines, BUY: three times the price, three magazines more. */
public class ShopBuyAmmoTest extends ShopTest {
	@Test
	public void buyMoreAddsMagazines() {
		startAfterTutorial();
		SceneShop shop = openShop();
		Actor[] dialogs = field(shop, "dialogs");
		tap(697, 104);
		assertTrue(dialogs[0].isVisible());
		// Two taps of "+" take the count from one magazine to three.
		tap(369, 167);
		tap(369, 167);
		tap(600, 100);

		assertFalse(dialogs[0].isVisible());
		// 100 starting rounds plus 3 × 20 make 160, and 2000 minus 3 × 50 leaves 1850.
		assertEquals(160, DataGun.getGun(0).getBulletNumber());
		assertEquals(1850, DataProfile.getProfile().getmoney());
		assertEquals(160, prefs("gun").getInt("bullet0", 0));
		assertEquals(1850, prefs("profile").getInt("money", 0));
	}
}
