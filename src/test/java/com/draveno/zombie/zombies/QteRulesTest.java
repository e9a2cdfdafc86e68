/*
 * Fights set 1's boss until its tapping game starts, then reads that game's fields by reflection
 * through part: a third-finger tap, 19 taps that fall one short, the tap that wins, then a second
 * game left to run out.
 */
package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.draveno.zombie.QTE.QTEb;
import com.draveno.zombie.actors.effects.ActorBlack;
import com.draveno.zombie.base.NumberLabel;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.play.TierQTE;

import org.junit.Test;

/**
 * The rounds of a boss's game: 10 hits (doubled to 20 taps in the tapping game) in 6 s, then 4
 * more and a second less; taps of a third finger do not count; each game darkens the world.
 */
public class QteRulesTest extends BattleTest {
	private <T> T part(String name) {
		return field(play.tierQTE, name);
	}

	/**
	 * Waits for a game to start, then checks that at least one live ActorBlack is fully opaque and
	 * that the title's time and hit numbers and the counter's needHit all match secs and hits.
	 */
	private void nextGame(int secs, int hits) {
		until(() -> qteState() == TierQTE.STATE_PLAYING);
		boolean dark = false;
		for (ActorBlack actor : actors(ActorBlack.class)) {
			dark |= !actor.isDeaded() && actor.getColor().a == 1;
		}
		assertTrue(dark);
		assertEquals(secs, ((NumberLabel) field((Object) part("title"), "numTime")).getNumber());
		assertEquals(hits, ((NumberLabel) field((Object) part("title"), "numHit")).getNumber());
		assertEquals(hits, (int) field((Object) part("hit"), "needHit"));
	}

	private void tap() {
		press(400, 240);
		release(400, 240);
	}

	@Test
	public void roundsGetHarder() {
		openBoss(1);
		startArmed(5, 3);
		play = playLevel(1, 8);
		fire(true);
		waitZombie(-1);
		fire(false);
		nextGame(6, 20);
		assertTrue(play.tierQTE instanceof QTEb);
		// Pointer 2 is the third finger, so this touch must leave nowHit at 0.
		Gdx.input.getInputProcessor().touchDown(400, 240, 2, 0);
		Gdx.input.getInputProcessor().touchUp(400, 240, 2, 0);
		frames(1);
		assertEquals(0, (int) field((Object) part("hit"), "nowHit"));
		for (int i = 0; i < 19; i++) {
			tap();
		}
		assertEquals(19, (int) field((Object) part("hit"), "nowHit"));
		assertFalse((boolean) part("stoped"));
		tap();
		assertTrue((boolean) part("success"));
		until(() -> qteState() == TierQTE.STATE_UNSTART);

		// Second round: 28 taps in 5 s; the stop is checked on either side of 5 s, at 4.8 and 5.2.
		nextGame(5, 28);
		seconds(4.8f);
		assertFalse((boolean) part("stoped"));
		seconds(0.4f);
		assertTrue((boolean) part("stoped"));
		assertFalse((boolean) part("success"));
	}
}
