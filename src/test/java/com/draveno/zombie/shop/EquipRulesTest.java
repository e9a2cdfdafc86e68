package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/**
 * UNEQUIP empties a hand but the last gun stays; an item moves between slots and is taken off;
 * only items the player has are listed; leaving by the SHOP arrow saves the loadout.
 */
public class EquipRulesTest extends ShopTest {
	@Test
	public void unequipLastGunItemsAndSaveOnShopArrow() {
		saved("profile").putInt("level", 4).putInt("minorGun", 1).putInt("item0", 0).commit();
		saved("gun").putBoolean("owned1", true).commit();
		saved("item").putInt("amount10", 2).putInt("amount3", 1).commit();
		startAfterTutorial();
		SceneEquip equip = openEquip();
		DataProfile profile = DataProfile.getProfile();
		tap(400, 216);
		assertNull(profile.getMajorGun());
		tap(638, 180);
		swipe(1);
		tap(400, 216);
		assertEquals(DataGun.getGun(1), profile.getMinorGun());

		tap(252, 98);
		Object list = field(field(equip, "shopItem"), "list");
		assertEquals(3, ((Integer) field(list, "PIC_NUM")).intValue());
		tap(400, 216);
		assertNull(profile.getDataItem(0));
		assertEquals(DataItem.getItem(0), profile.getDataItem(1));
		tap(400, 216);
		assertNull(profile.getDataItem(1));

		tap(722, 390);
		waitFor(SceneShop.class);
		assertEquals(-1, prefs("profile").getInt("majorGun", 0));
		assertEquals(1, prefs("profile").getInt("minorGun", 0));
		assertEquals(-1, prefs("profile").getInt("item0", 0));
	}
}
