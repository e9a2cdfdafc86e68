/*
 * Holds fire for 1.9 s to check the rate by the rounds spent. It then aims at a zombie's body
 * point and fires once to check the damage taken.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataGun;

import org.junit.Test;

/** Holding FIRE shoots at the gun's rate; a bullet hurts the zombie under the sight. */
public class ShootTest extends BattleTest {
	@Test
	public void fireShootsAtTheGunsRateAndHitsTheZombieUnderTheSight() {
		battle(0, 0);
		DataGun gun = play.tierWeapon.getHoldGun();
		hold(FIRE, 1.9f);
		// Four rounds go in 1.9 s, leaving 20 - 4 = 16 in the magazine and 100 - 4 = 96 in all.
		assertEquals(16, gun.getBulletInMagazine());
		assertEquals(96, gun.getBulletNumber());

		Zombie zombie = zombie();
		float hp = zombie.valueHpNow;
		Vector2 body = partPoint(zombie, 1);
		aimAt(body.x, body.y);
		touch(FIRE);
		Bullet bullet = field(play.tierWeapon, "bullet");
		// A plain shot does 10, a critical one 15 (10 × 1.5).
		assertEquals(bullet.crit ? 15 : 10, bullet.damage, 0);
		assertEquals(hp - bullet.damage, zombie.valueHpNow, 0);
		assertEquals(15, gun.getBulletInMagazine());
	}
}
