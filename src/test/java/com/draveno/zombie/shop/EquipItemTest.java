package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;

import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneLevel;

import org.junit.Test;

/** An item slot takes an item the player has; leaving with the back key saves it. */
public class EquipItemTest extends ShopTest {
	@Test
	public void equipItemIntoSlotAndSaveOnLeaving() {
		saved("item").putInt("amount10", 2).commit();
		startAfterTutorial();
		openEquip();
		tap(109, 98);
		tap(400, 216);
		assertEquals(DataItem.getItem(0), DataProfile.getProfile().getDataItem(0));

		back();
		waitFor(SceneLevel.class);
		assertEquals(0, prefs("profile").getInt("item0", -1));
	}
}
