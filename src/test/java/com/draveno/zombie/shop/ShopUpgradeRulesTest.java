/*
 * Drives the upgrade dialog's gem counter and chance labels through their limits on the second
 * gun. After a store visit it upgrades the first gun, which is saved with three skills, to its
 * last level, then tries an upgrade it cannot afford. The dialogs are fetched again after the
 * store because the shop comes back as a new scene.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/**
 * Gems go from 0 to 20 by 2 and set the skill chance; short of gems or money the store opens; a
 * gun with all its skills has no chance and pays no gems; the last level closes the dialog and
 * drops the button.
 */
public class ShopUpgradeRulesTest extends ShopTest {
	@Test
	public void gemChanceStoreSkillsAndTopLevel() {
		saved("profile").putInt("level", 2).putInt("money", 1100).putInt("gem", 3).commit();
		saved("gun").putInt("level0", 4).putInt("skillNum0", 3).putBoolean("owned1", true).commit();
		startAfterTutorial();
		SceneShop shop = openShop();
		Actor[] dialogs = field(shop, "dialogs");
		swipe(1);
		tap(640, 50);
		Label gem = field(dialogs[1], "gemNum");
		Label rate = field(dialogs[1], "rateNum");
		// The second gun, at level 0, opens its upgrade dialog with a 10% chance.
		assertEquals("10%", rate.getText().toString());
		tap(529, 157);
		assertEquals("0", gem.getText().toString());
		// "-" at 0 stays at 0. Eleven "+" taps at 2 gems each would pass 20, so the count stops at
		// 20, which gives a 100% chance.
		for (int i = 0; i < 11; i++) {
			tap(693, 157);
		}
		assertEquals("20", gem.getText().toString());
		assertEquals("100%", rate.getText().toString());
		// The pairs shown here: 18 gems give 95%, and 7 more "-" taps, 18 − 14, leave 4 gems at
		// 30%.
		tap(529, 157);
		assertEquals("95%", rate.getText().toString());
		for (int i = 0; i < 7; i++) {
			tap(529, 157);
		}
		assertEquals("4", gem.getText().toString());
		assertEquals("30%", rate.getText().toString());
		// 4 gems asked against 3 held: the upgrade is refused and the store opens on its gem tab.
		tap(600, 100);
		assertStoreOn(true);

		// The store hands back a new shop, so the old dialogs array no longer belongs to the
		// screen.
		shop = waitFor(SceneShop.class);
		dialogs = field(shop, "dialogs");
		tap(640, 50);
		// The first gun already has all three skills: "+" still shows 2 gems, but the chance reads
		// 0%.
		tap(693, 157);
		assertEquals("2", ((Label) field(dialogs[1], "gemNum")).getText().toString());
		assertEquals("0%", ((Label) field(dialogs[1], "rateNum")).getText().toString());
		// After four seconds the gun goes from level 4 to 5. Money drops from 1100 to 600, and the
		// 3 gems stay untouched.
		tap(600, 100);
		seconds(4);
		assertEquals(5, DataGun.getGun(0).getLevel());
		assertEquals(600, DataProfile.getProfile().getmoney());
		assertEquals(3, DataProfile.getProfile().getgem());
		assertFalse(dialogs[1].isVisible());
		assertNull(field(field(shop, "curWeaponDetail"), "button"));

		// The second gun's upgrade costs more than the 600 left, so the money tab opens and its
		// level stays 0.
		swipe(1);
		tap(640, 50);
		tap(600, 100);
		assertStoreOn(false);
		assertEquals(0, DataGun.getGun(1).getLevel());
	}
}
