/*
 * With default saves, opens the second gun's unlock dialog. It first cancels, leaving the gun
 * locked, and then confirms, after which the gun is unlocked, the gems are spent and both facts
 * are saved.
 */
package com.draveno.zombie.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneShop;

import org.junit.Test;

/** UNLOCK on a gun above the player's level: CANCEL closes, UNLOCK takes the gems and unlocks. */
public class ShopUnlockWeaponTest extends ShopTest {
	@Test
	public void unlockDialogTakesGemsAndUnlocks() {
		startAfterTutorial();
		SceneShop shop = openShop();
		swipe(1);
		Actor[] dialogs = field(shop, "dialogs");
		tap(640, 50);
		assertTrue(dialogs[2].isVisible());
		// The cancel button only hides the dialog; the gun's locked state is checked right after.
		tap(205, 100);
		assertFalse(dialogs[2].isVisible());
		assertFalse(DataGun.getGun(1).getUnlocked());

		tap(640, 50);
		// The confirm button, the same spot as BUY and UNLOCK in the other shop tests.
		tap(600, 100);
		assertFalse(dialogs[2].isVisible());
		assertTrue(DataGun.getGun(1).getUnlocked());
		// The unlock takes all 10 starting gems.
		assertEquals(0, DataProfile.getProfile().getgem());
		assertTrue(prefs("gun").getBoolean("unlocked1", false));
		assertEquals(0, prefs("profile").getInt("gem", -1));
	}
}
