/*
 * Throws the one saved grenade away from the zombie, then drives the add-grenade dialog to its
 * lower and upper bounds before cancelling. The 200 saved gems must stay untouched throughout.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.data.DataProfile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A grenade spares a zombie out of its reach; its dialog keeps the count between 1 and 50 at 2
 * gems each, and CANCEL buys nothing.
 */
public class GrenadeRulesTest extends BattleTest {
	@Test
	public void grenadeReachAndDialogLimits() {
		saved("profile").putInt("grenadeNum", 1).putInt("gem", 200).commit();
		battle(0, 0);
		Zombie zombie = zombie();
		float hp = zombie.valueHpNow;
		aimAt(play.tierWorld.getShootAtX(), 250);
		tap(GRENADE);
		seconds(1);
		assertEquals(0, DataProfile.getProfile().getGrenadeNum());
		// The grenade is spent, yet the zombie's hp is exactly what it was.
		assertEquals(hp, zombie.valueHpNow, 0);

		tap(GRENADE);
		Object dialog = field(play.tierPause, "dialog");
		for (int i = 0; i < 3; i++) {
			// Three presses from the start cannot push the count under 1.
			touch(LESS);
		}
		assertEquals(1, (int) (Integer) field(dialog, "grenNum"));
		assertEquals("2", ((Label) field(dialog, "costLabel")).getText().toString());
		for (int i = 0; i < 50; i++) {
			// Fifty presses overshoot the cap, so the count stops at 50 and the cost at 50 × 2 =
			// 100 gems, with a toast.
			touch(MORE);
		}
		assertEquals(50, (int) (Integer) field(dialog, "grenNum"));
		assertEquals("100", ((Label) field(dialog, "costLabel")).getText().toString());
		assertEquals("Reach to Max Grenade!", ShadowToast.getTextOfLatestToast());
		tap(CANCEL);
		assertNull(field(play.tierPause, "dialog"));
		assertFalse(play.root.getPaused());
		// CANCEL took no gems and gave no grenades.
		assertEquals(200, DataProfile.getProfile().getgem());
		assertEquals(0, DataProfile.getProfile().getGrenadeNum());
	}
}
