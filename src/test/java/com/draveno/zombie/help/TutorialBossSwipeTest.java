package com.draveno.zombie.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.QTE.QTEa;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.ScenePlay;

import org.junit.Test;

/**
 * A start from saved step 21: the first set's boss game (slash across the mark) stops its clock
 * and shows a swiping hand until the first counted slash; then step 23 is saved, and later slashes
 * move the tutorial no further.
 */
public class TutorialBossSwipeTest extends HelpGameTest {
	@Test
	public void bossGameWaitsForTheFirstSlash() {
		startAt(21);
		openBoss(0);
		ScenePlay play = playBossGame(0);
		assertTrue(play.tierQTE instanceof QTEa);
		Actor hand = bossHand(play);
		float left = timeLeft(play);
		float x = hand.getX();
		seconds(2);
		assertEquals(left, timeLeft(play), 0);
		assertTrue(hand.getX() != x);

		slash();
		assertFalse(play.help.isVisible());
		assertEquals(23, savedStep());
		seconds(0.5f);
		assertTrue(timeLeft(play) < left);
		slash();
		slash();
		assertEquals(23, DataProfile.getProfile().getHelpLevel());
		assertEquals(23, savedStep());
	}

	/** Drags across the mark (centred at 424, 231, radius 70). */
	private void slash() {
		press(300, 231);
		for (int i = 1; i <= 10; i++) {
			drag(300 + 25 * i, 231);
		}
		release(550, 231);
	}
}
