package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/**
 * PAUSE, the back key or the app leaving the screen open the pause menu; RESUME goes on, RETRY
 * goes back to placing items, QUIT ends the level as lost.
 */
public class PauseTest extends BattleTest {
	@Test
	public void pauseMenuResumesRetriesAndQuits() {
		battle(0, 0);
		tap(PAUSE);
		assertTrue(play.root.getPaused());
		assertTrue(play.tierPause.isVisible());
		tap(RESUME);
		assertFalse(play.root.getPaused());
		assertFalse(play.tierPause.isVisible());

		back();
		assertTrue(play.root.getPaused());
		back();
		assertFalse(play.root.getPaused());

		controller.pause();
		controller.resume();
		frames(30);
		assertTrue(play.root.getPaused());
		tap(RETRY);
		seconds(1);
		assertNotNull(play.tierBuild.getStage());
		assertNull(play.root.getStage());
		tap(START);
		seconds(1);
		assertNotNull(play.root.getStage());
		assertFalse(play.root.getPaused());

		tap(PAUSE);
		tap(QUIT);
		waitFor(SceneOver.class);
		assertFalse(DataResult.getResult().getSuccess());
	}
}
