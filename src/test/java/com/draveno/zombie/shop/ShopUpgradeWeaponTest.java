/*
 * Gives the player 25 gems and upgrades the first gun with the full 20-gem stake. It checks the
 * new level, the skill, the money and the gems both in memory and in the saved preferences, and
 * finds the upgrade dialog still open afterwards.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/** UPGRADE with 20 gems: the money and gems are taken, the level rises and the skill comes. */
public class ShopUpgradeWeaponTest extends ShopTest {
	@Test
	public void upgradeRaisesLevelAndAddsSkill() {
		saved("profile").putInt("gem", 25).commit();
		startAfterTutorial();
		SceneShop shop = openShop();
		Actor[] dialogs = field(shop, "dialogs");
		tap(640, 50);
		assertTrue(dialogs[1].isVisible());
		// Ten "+" taps at 2 gems each put 20 gems on the upgrade, the stake the rules test shows
		// at a 100% chance.
		for (int i = 0; i < 10; i++) {
			tap(693, 157);
		}
		tap(600, 100);
		// Six seconds of frames run before the results are read.
		seconds(6);

		DataGun gun = DataGun.getGun(0);
		assertEquals(1, gun.getLevel());
		assertTrue(gun.hasSkill(DataGun.SKILL_SLOW));
		// 2000 minus the 500 price leaves 1500, and 25 minus 20 gems leaves 5. Level 0 becomes 1
		// with one skill, slow.
		assertEquals(1500, DataProfile.getProfile().getmoney());
		assertEquals(5, DataProfile.getProfile().getgem());
		assertEquals(1, prefs("gun").getInt("level0", 0));
		assertEquals(1, prefs("gun").getInt("skillNum0", 0));
		assertEquals(1500, prefs("profile").getInt("money", 0));
		assertEquals(5, prefs("profile").getInt("gem", 0));
		assertTrue(dialogs[1].isVisible());
	}
}
