package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.actors.property.ActorBarrier;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;

import org.junit.Test;

/**
 * Zombies walk, stop at a fence in their way and beat it, walk past it to beat the player, take
 * shots by body part, and die with their animation; their money is counted.
 */
public class ZombieActTest extends BattleTest {
	@Test
	public void zombiesWalkAttackAndDie() {
		startArmed(0, 0);
		equip(0, DataItem.ITEM_BARRIER_1, 1);
		// Level 11: 240 life for the first zombie, more than the three test shots take.
		saved("profile").putInt("level", 11).commit();
		play = playLevel(0, 0);
		// A wood fence over the three left-middle cells of the first row: x -714..154.
		place(-280, 1025);
		ActorBarrier fence = actors(ActorBarrier.class).get(0);
		assertEquals(-280, fence.getWorldX(), 0);

		Zombie first = waitZombie(0);
		float z = first.getWorldZ();
		seconds(1);
		assertTrue(first.getWorldZ() < z - 100);
		float[] times = {2, 1, 0.5f};
		for (int part = 2; part >= 0; part--) {
			aimAt(first, part);
			float hp = first.valueHpNow;
			shoot();
			Bullet bullet = field(play.tierWeapon, "bullet");
			assertEquals(hp - bullet.damage * times[part], first.valueHpNow, 0.01f);
		}

		for (int i = 0; i < 1000 && field(first, "target") != fence; i++) {
			frames(1);
		}
		assertSame(fence, field(first, "target"));
		float fenceHp = field(fence, "hpValue");
		seconds(2);
		assertTrue((float) field(fence, "hpValue") < fenceHp);
		assertEquals(999, DataProfile.getProfile().now_hp);

		for (int i = 0; i < 50 && !first.isStateDeading(); i++) {
			aimAt(first, 0);
			shoot();
		}
		assertEquals(0, DataResult.getResult().getKilled());
		until(() -> !actors(Zombie.class).contains(first));
		assertEquals(1, DataResult.getResult().getKilled());
		assertEquals(first.valueMoneyNow, DataResult.getResult().getMoney(), 0);

		// The third zombie walks at x 350, past the fence, up to the player.
		seconds(12);
		assertTrue(DataProfile.getProfile().now_hp < 999);
	}
}
