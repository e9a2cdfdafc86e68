/*
 * Opens the equipment screen with the saved defaults and taps a shut item slot, whose dialog then
 * unlocks the slot for gems. The test checks the gem balance and the slot's open state both in the
 * live profile and in the saved preferences.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneEquip;

import org.junit.Test;

/** A shut item slot's dialog takes its gems and opens it, saved. */
public class EquipUnlockSlotTest extends ShopTest {
	@Test
	public void unlockDialogOpensSlotForGems() {
		startAfterTutorial();
		SceneEquip equip = openEquip();
		Actor dialog = field(equip, "dialog");
		// With default saves this slot is still shut, so the tap brings up the unlock dialog.
		tap(252, 98);
		assertTrue(dialog.isVisible());
		// The confirm button pays and closes the dialog.
		tap(600, 100);
		assertFalse(dialog.isVisible());
		assertTrue(DataProfile.getProfile().getGridItem(1));
		// 10 starting gems minus the slot's price of 5 leaves 5.
		assertEquals(5, DataProfile.getProfile().getgem());
		assertTrue(prefs("profile").getBoolean("grid3", false));
		assertEquals(5, prefs("profile").getInt("gem", 0));
	}
}
