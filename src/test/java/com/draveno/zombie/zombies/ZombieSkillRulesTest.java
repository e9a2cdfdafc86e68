package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.actors.zombies.ZombieState;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataZombie;

import org.junit.Test;

/**
 * What each zombie skill does, and how the gun's slow, stun and burn act on zombies, and not on
 * those with purge.
 */
public class ZombieSkillRulesTest extends BattleTest {
	private boolean running(Zombie zombie, int state) {
		ZombieState[] states = field(zombie, "zombieStates");
		return states[state].isRunning();
	}

	@Test
	public void skillsAndStates() {
		startArmed(0, 0);
		play = playLevel(0, 0);
		Zombie first = waitZombie(DataZombie.ZOMBIE_MAN);
		first.addSkill(DataZombie.SKILL_LIGHT);
		first.addSkill(DataZombie.SKILL_ROAR);
		first.addSkill(DataZombie.SKILL_POISON);

		// Life, anger, speed and attack multiply what the zombie has.
		Zombie second = waitZombie(DataZombie.ZOMBIE_WOMAN);
		float hp = second.getMaxHp(), speed = second.valueSpeedBase, att = second.valueAttBase;
		second.addSkill(DataZombie.SKILL_LIFE_UP);
		assertEquals(hp * 1.25f, second.getMaxHp(), 0.01f);
		assertEquals(second.getMaxHp(), second.valueHpNow, 0);
		second.addSkill(DataZombie.SKILL_ANGER);
		assertEquals(hp * 1.25f * 0.7f, second.valueHpNow, 0.01f);
		assertEquals(speed * 1.3f, second.valueSpeedNow, 0.01f);
		assertEquals(att * 1.3f, second.valueAttNow, 0.01f);
		second.addSkill(DataZombie.SKILL_MOVE);
		second.addSkill(DataZombie.SKILL_ATTACK);
		assertEquals(speed * 1.3f * 1.3f, second.valueSpeedNow, 0.01f);
		assertEquals(att * 1.3f * 1.25f, second.valueAttNow, 0.01f);

		// Purge keeps slow, stun and burn off; regeneration still works and heals 10% a second.
		second.addSkill(DataZombie.SKILL_PURGE);
		second.addSkill(DataZombie.SKILL_LIFE_RESTORE);
		for (int state = ZombieState.STATE_SLOW; state <= ZombieState.STATE_BURN; state++) {
			second.addState(state, -0.5f, 5);
			assertFalse(running(second, state));
		}
		second.reduceHp(second.getMaxHp() * 0.2f);
		seconds(1);
		assertEquals(second.getMaxHp() * 0.9f, second.valueHpNow, 1);
		seconds(1.5f);
		assertEquals(second.getMaxHp(), second.valueHpNow, 0);

		// At 40% of the way the first zombie roars, shaking the screen, and blinks, then blinds.
		until(() -> first.getWorldZ() < first.getWorld().maxDis * 0.4f);
		frames(1);
		assertTrue(field(field(first, "roarShow"), "visible"));
		assertEquals(5, (float) field(play.tierWorld, "shakeTime"), 0.1f);
		Actor flash = field(play.tierControl, "flashLight");
		assertFalse(flash.isVisible());
		seconds(1);
		assertTrue(flash.isVisible());

		// Its attack on the player poisons: 10 life a second for 5 s on top of the blow.
		until(() -> (Integer) field(first, "state") == Zombie.STATE_ATTACKING);
		assertSame(play.tierControl, field(first, "target"));
		Object poison = field(play.tierControl, "poison");
		until(() -> (float) field(poison, "duration") > 0);
		int life = DataProfile.getProfile().now_hp;
		assertEquals(5, (float) field(poison, "duration"), 0.05f);
		seconds(0.5f);
		assertTrue(DataProfile.getProfile().now_hp <= life - 4);

		// Slow halves the speed for 5 s; a stun on top stops it for 3 s, then the slow goes on.
		Zombie third = waitZombie(DataZombie.ZOMBIE_MAN, first);
		float base = third.valueSpeedBase;
		third.addState(ZombieState.STATE_SLOW, -0.5f, 5);
		frames(1);
		assertEquals(base * 0.5f, third.valueSpeedNow, 0.01f);
		third.addState(ZombieState.STATE_PARALYSIS, 0, 3);
		frames(1);
		assertEquals(base * 0.001f, third.valueSpeedNow, 0.01f);
		seconds(3);
		assertEquals(base * 0.5f, third.valueSpeedNow, 0.01f);
		seconds(2);
		assertEquals(base, third.valueSpeedNow, 0.01f);
		// Burn takes 5% of the life a second for 8 s, with its fire shown.
		third.addState(ZombieState.STATE_BURN, -0.05f, 8);
		frames(1);
		Object fire = field(third, "burnEffect");
		assertTrue(field(fire, "visible"));
		seconds(1);
		assertEquals(third.getMaxHp() * 0.95f, third.valueHpNow, 0.5f);
		seconds(7.5f);
		assertFalse(running(third, ZombieState.STATE_BURN));
		assertEquals(third.getMaxHp() * 0.6f, third.valueHpNow, 0.5f);
		frames(15);
		assertFalse(field(fire, "visible"));
	}
}
