package com.draveno.zombie.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.QTE.QTEb;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.ScenePlay;

import org.junit.Test;

/**
 * A start from saved step 23: the second set's boss game (tapping) stops its clock and shows a
 * tapping hand in the middle until the first counted tap; then the last step, 25, is saved.
 */
public class TutorialBossTapTest extends HelpGameTest {
	@Test
	public void bossGameWaitsForTheFirstTap() {
		startAt(23);
		openBoss(1);
		ScenePlay play = playBossGame(1);
		assertTrue(play.tierQTE instanceof QTEb);
		Actor hand = bossHand(play);
		assertEquals(400, hand.getX(), 0);
		assertEquals(240, hand.getY(), 0);
		float left = timeLeft(play);
		seconds(2);
		assertEquals(left, timeLeft(play), 0);

		tap(400, 240);
		assertFalse(play.help.isVisible());
		assertEquals(25, savedStep());
		assertTrue(timeLeft(play) < left);
		tap(400, 240);
		assertEquals(25, DataProfile.getProfile().getHelpLevel());
	}
}
