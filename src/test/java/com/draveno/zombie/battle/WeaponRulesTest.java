package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataProfile;

import org.junit.Test;

/**
 * Ammo: no magazine for money without bucks; an empty magazine reloads by itself; RELOAD does
 * nothing when every round left is in the magazine; with none left NO AMMO shows.
 */
public class WeaponRulesTest extends BattleTest {
	@Test
	public void ammoAndReloadFollowTheRules() {
		saved("profile").putInt("money", 10).commit();
		secondGun(1, 5, 3);
		battle(0, 0);
		DataGun gun = play.tierWeapon.getHoldGun();
		touch(AMMO);
		assertTrue(((Actor) field(play.tierControl, "noBuckLabel")).isVisible());
		assertEquals(100, gun.getBulletNumber());
		assertEquals(10, DataProfile.getProfile().getmoney());

		press(FIRE[0], FIRE[1]);
		until(() -> gun.getBulletInMagazine() == 0);
		seconds(0.6f);
		release(FIRE[0], FIRE[1]);
		seconds(1);
		assertEquals(20, gun.getBulletInMagazine());
		assertEquals(80, gun.getBulletNumber());

		tap(SWITCH);
		DataGun second = play.tierWeapon.getHoldGun();
		assertEquals(5, second.getBulletInMagazine());
		tap(RELOAD);
		assertFalse(((Actor) field(play.tierControl, "reloadNotice")).isVisible());
		hold(FIRE, 2);
		assertEquals(0, second.getBulletNumber());
		assertEquals(0, second.getBulletInMagazine());
		seconds(0.5f);
		press(FIRE[0], FIRE[1]);
		assertTrue(((Actor) field(play.tierControl, "noAmmoLabel")).isVisible());
	}
}
