/*
 * Holds fire with a second gun until the boss appears, checking that five or more kills have not
 * ended the level. It then throws the one saved grenade at the boss and fires on until the game
 * pauses with no boss left and a won result.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/** A boss level is won when the boss dies, not by kills; a grenade takes a tenth off a boss. */
public class BossLevelTest extends BattleTest {
	@Test
	public void bossLevelIsWonWhenTheBossDies() {
		saved("profile").putInt("grenadeNum", 1).commit();
		secondGun(11, 2000, 3);
		openBoss(0);
		battle(0, 8);
		tap(SWITCH);
		press(FIRE[0], FIRE[1]);
		until(() -> !actors(ZombieBoss.class).isEmpty());
		release(FIRE[0], FIRE[1]);
		assertTrue(DataResult.getResult().getKilled() >= 5);
		assertFalse(play.root.getPaused());

		ZombieBoss boss = actors(ZombieBoss.class).get(0);
		float hp = boss.valueHpNow;
		aimAt(boss.getNodeX(), boss.getNodeY());
		tap(GRENADE);
		seconds(1);
		// The cut is a tenth of base hp, not of current hp: a base of 500 takes 50 off whatever is
		// left.
		assertEquals(hp - boss.valueHpBase / 10, boss.valueHpNow, 0.01f);
		press(FIRE[0], FIRE[1]);
		until(play.root::getPaused);
		assertTrue(actors(ZombieBoss.class).isEmpty());
		waitFor(SceneOver.class);
		assertTrue(DataResult.getResult().getSuccess());
	}
}
