/*
 * Starts at level 2 with 5000 money, moves the shop list to the second gun and buys it. The
 * purchase must mark the gun owned, give it its rounds and take its price, both in memory and in
 * the saved preferences.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;

import org.junit.Test;

/** BUY on an unlocked gun not owned takes its price and gives it with two magazines. */
public class ShopBuyWeaponTest extends ShopTest {
	@Test
	public void buyTakesThePriceAndGivesTwoMagazines() {
		saved("profile").putInt("level", 2).putInt("money", 5000).commit();
		startAfterTutorial();
		openShop();
		// One swipe moves from the first gun to the second.
		swipe(1);
		tap(640, 50);

		DataGun mp5 = DataGun.getGun(1);
		assertTrue(mp5.getOwned());
		// Two magazines give 60 rounds, 30 each. 5000 minus the price of 4000 leaves 1000.
		assertEquals(60, mp5.getBulletNumber());
		assertEquals(1000, DataProfile.getProfile().getmoney());
		assertTrue(prefs("gun").getBoolean("owned1", false));
		assertEquals(60, prefs("gun").getInt("bullet1", 0));
		assertEquals(1000, prefs("profile").getInt("money", 0));
	}
}
