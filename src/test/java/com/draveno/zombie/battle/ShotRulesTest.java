/*
 * Sets two fuel cans before START and shoots one with each gun, then marks the wall and reloads
 * the second gun. It hits three zombie parts with a built bullet and finally holds fire to see
 * both plain and critical damage.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.effects.ActorGround;
import com.draveno.zombie.actors.effects.ActorWall;
import com.draveno.zombie.actors.property.ActorJerrican;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;

import org.junit.Test;

/**
 * A head takes twice the damage, a limb half, a critical shot is 1.5 times as strong; a bullet
 * stops at what it hits unless the gun shoots through, or marks the wall; UPLOAD reloads at once.
 */
public class ShotRulesTest extends BattleTest {
	@Test
	public void shotsFollowTheRules() {
		equip(0, DataItem.ITEM_JERRICAN_AOE, 2);
		secondGun(6, 100, 3);
		battle(0, 0);
		dragTo(slot(0), cell(0, 2, 1));
		dragTo(slot(0), cell(0, 2, 3));
		tap(START);
		ActorJerrican can = actors(ActorJerrican.class).get(0), other = actors(ActorJerrican.class).get(1);
		shootAt(can);
		assertTrue(can.isDeaded());
		// The first gun's bullet ends at the can, so nothing reaches the ground.
		assertEquals(0, actors(ActorGround.class).size());
		seconds(0.5f);
		tap(SWITCH);
		shootAt(other);
		assertTrue(other.isDeaded());
		// The second gun's bullet goes through the can and marks the ground.
		assertEquals(1, actors(ActorGround.class).size());
		seconds(0.5f);
		aimAt(300, 700);
		touch(FIRE);
		assertEquals(1, actors(ActorWall.class).size());

		DataGun gun = play.tierWeapon.getHoldGun();
		touch(RELOAD);
		frames(2);
		assertEquals(20, gun.getBulletInMagazine());

		Zombie zombie = zombie();
		float hp = zombie.valueHpNow;
		for (int part = 0; part < 3; part++) {
			// Feeds bullets straight to the zombies' tier, bypassing the gun in hand.
			play.tierZombies.shootAt(bullet(partPoint(zombie, part), 10));
		}
		// Damage 10 at each of the three parts gives 20 + 10 + 5 = 35 off.
		assertEquals(hp - 20 - 10 - 5, zombie.valueHpNow, 0.01f);

		boolean[] seen = new boolean[2];
		Bullet bullet = field(play.tierWeapon, "bullet");
		press(FIRE[0], FIRE[1]);
		// Each change in the round count is one new shot, checked until 80 rounds are left. The
		// test needs both plain and critical shots to come up in that run.
		for (int left = gun.getBulletNumber(); gun.getBulletNumber() > 80; frames(1)) {
			if (gun.getBulletNumber() != left) {
				left = gun.getBulletNumber();
				seen[bullet.crit ? 1 : 0] = true;
				// A plain shot does 80, a critical one 80 × 1.5 = 120.
				assertEquals(bullet.crit ? 120 : 80, bullet.damage, 0);
			}
		}
		assertTrue(seen[0] && seen[1]);
	}

	/**
	 * Aims at the middle of the can's bounds and fires one tap.
	 */
	private void shootAt(ActorJerrican can) {
		aimAt(((Float) field(can, "boundLeft") + (Float) field(can, "boundRight")) / 2,
				((Float) field(can, "boundDown") + (Float) field(can, "boundUp")) / 2);
		touch(FIRE);
	}
}
