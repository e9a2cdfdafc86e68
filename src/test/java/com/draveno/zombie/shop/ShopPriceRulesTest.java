/*
 * Starts at level 2 with 300 money and 1 gem. It tries unlocks and buys on guns and items that
 * cost more than that, and checks that each failure opens the right store tab and changes nothing.
 * After each store visit the shop comes back rebuilt, so every later swipe counts again from the
 * first entry of the list.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/**
 * Unlocking early costs unlockGem for each level still missing; short of money or gems, BUY and
 * UNLOCK take nothing and open the store on the money or the gem tab.
 */
public class ShopPriceRulesTest extends ShopTest {
	@Test
	public void unlockGemByMissingLevelsAndStoreWhenShort() {
		saved("profile").putInt("level", 2).putInt("money", 300).putInt("gem", 1).commit();
		startAfterTutorial();
		SceneShop shop = openShop();
		Actor[] dialogs = field(shop, "dialogs");
		Label gems = field(dialogs[2], "number");
		// The third gun's unlock dialog shows 15 gems. CANCEL closes it, and one more swipe
		// reaches the fourth gun, which shows 40.
		swipe(2);
		tap(640, 50);
		assertEquals("15", gems.getText().toString());
		tap(205, 100);
		swipe(1);
		tap(640, 50);
		assertEquals("40", gems.getText().toString());
		// 40 gems against the 1 held: the store opens on its gem tab, and the gun stays locked.
		tap(600, 100);
		assertStoreOn(true);
		assertFalse(DataGun.getGun(3).getUnlocked());

		// The shop returns rebuilt at the first gun, so one swipe reaches the second gun, and its
		// BUY goes straight to the money tab.
		waitFor(SceneShop.class);
		swipe(1);
		tap(640, 50);
		assertStoreOn(false);
		assertFalse(DataGun.getGun(1).getOwned());

		waitFor(SceneShop.class);
		// On the items tab at level 2, the first item's button is a purchase. 300 money is short,
		// so the store opens on the money tab and no item is added.
		tap(210, 390);
		tap(640, 50);
		assertStoreOn(false);
		assertEquals(0, DataItem.getItem(0).getAmount());

		waitFor(SceneShop.class);
		// The second item's UNLOCK is short of gems. At the end, money and gems are still the
		// starting 300 and 1.
		tap(210, 390);
		swipe(1);
		tap(640, 50);
		tap(600, 100);
		assertStoreOn(true);
		assertFalse(DataItem.getItem(1).getUnlock());
		assertEquals(300, DataProfile.getProfile().getmoney());
		assertEquals(1, DataProfile.getProfile().getgem());
	}
}
