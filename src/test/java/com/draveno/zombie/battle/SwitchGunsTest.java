/*
 * Swaps to the second gun, fires it once and swaps back.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** With two guns, tapping the gun icons swaps the gun in hand. */
public class SwitchGunsTest extends BattleTest {
	@Test
	public void gunIconsSwapTheGunInHand() {
		secondGun(1, 60, 3);
		battle(0, 0);
		assertEquals(0, play.tierWeapon.getHoldGun().getId());
		tap(SWITCH);
		assertEquals(1, play.tierWeapon.getHoldGun().getId());
		touch(FIRE);
		assertEquals(29, play.tierWeapon.getHoldGun().getBulletInMagazine());
		seconds(1);
		tap(SWITCH);
		assertEquals(0, play.tierWeapon.getHoldGun().getId());
		// The second gun's shot left its magazine at 29, while the first gun's stays full at 20.
		assertEquals(20, play.tierWeapon.getHoldGun().getBulletInMagazine());
	}
}
