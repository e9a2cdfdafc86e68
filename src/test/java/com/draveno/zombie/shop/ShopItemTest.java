package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;

import org.junit.Test;

/** On the ITEMS tab: UNLOCK takes the item's gems and unlocks it, then BUY adds one for its price. */
public class ShopItemTest extends ShopTest {
	@Test
	public void unlockThenBuyItem() {
		startAfterTutorial();
		openShop();
		tap(210, 390);
		tap(640, 50);
		tap(600, 100);
		DataItem fence = DataItem.getItem(0);
		assertTrue(fence.getUnlock());
		assertEquals(8, DataProfile.getProfile().getgem());
		assertTrue(prefs("item").getBoolean("unlock10", false));
		assertEquals(8, prefs("profile").getInt("gem", 0));

		tap(640, 50);
		assertEquals(1, fence.getAmount());
		assertEquals(1600, DataProfile.getProfile().getmoney());
		assertEquals(1, prefs("item").getInt("amount10", 0));
		assertEquals(1600, prefs("profile").getInt("money", 0));
	}
}
