package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneLevel;

import org.junit.Test;

/** EQUIP with the right hand chosen moves the gun there from the left; BACK saves the loadout. */
public class EquipGunTest extends ShopTest {
	@Test
	public void equipMovesGunToChosenHandAndBackSaves() {
		saved("profile").putInt("level", 4).commit();
		startAfterTutorial();
		openEquip();
		tap(638, 180);
		tap(400, 216);
		DataProfile profile = DataProfile.getProfile();
		assertNull(profile.getMajorGun());
		assertEquals(DataGun.getGun(0), profile.getMinorGun());

		tap(80, 440);
		waitFor(SceneLevel.class);
		assertEquals(-1, prefs("profile").getInt("majorGun", 0));
		assertEquals(0, prefs("profile").getInt("minorGun", -1));
	}
}
