package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneEquip;

import org.junit.Test;

/**
 * At level 6 the second hand and the item slots opened at levels 3 and 6 are open; the slot of
 * level 10 still shows its price and, short of gems, opens the store's gem tab.
 */
public class EquipSlotLevelTest extends ShopTest {
	@Test
	public void slotsOpenAtTheirLevels() {
		saved("profile").putInt("level", 6).commit();
		startAfterTutorial();
		SceneEquip equip = openEquip();
		Actor dialog = field(equip, "dialog");
		tap(638, 180);
		tap(252, 98);
		tap(548, 98);
		assertFalse(dialog.isVisible());

		tap(691, 98);
		assertTrue(dialog.isVisible());
		assertEquals("20", ((Label) field(dialog, "number")).getText().toString());
		tap(600, 100);
		assertStoreOn(true);
		assertFalse(DataProfile.getProfile().getGridItem(3));
		assertEquals(10, DataProfile.getProfile().getgem());
	}
}
