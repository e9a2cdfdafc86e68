/*
 * Fires for one second, then reloads and checks the magazine at 0.6 s and again at 0.9 s.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.assertEquals;

import com.draveno.zombie.data.DataGun;

import org.junit.Test;

/** RELOAD fills the magazine once the gun's reload time has passed. */
public class ReloadTest extends BattleTest {
	@Test
	public void reloadFillsTheMagazineAfterTheReloadTime() {
		battle(0, 0);
		DataGun gun = play.tierWeapon.getHoldGun();
		hold(FIRE, 1);
		assertEquals(17, gun.getBulletInMagazine());

		touch(RELOAD);
		seconds(0.6f);
		assertEquals(17, gun.getBulletInMagazine());
		seconds(0.3f);
		assertEquals(20, gun.getBulletInMagazine());
		// Three rounds were fired, leaving 20 in the magazine and 100 - 3 = 97 in all.
		assertEquals(97, gun.getBulletNumber());
	}
}
