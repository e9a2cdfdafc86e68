package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.data.DataItem;

import org.junit.Test;

/**
 * The back key does nothing while placing items; paused, the battle stands still; with a dialog
 * open the back key closes the dialog (once it is fully shown) and the app leaving the screen
 * opens no pause menu over it.
 */
public class PauseRulesTest extends BattleTest {
	@Test
	public void pauseMenuBranches() {
		equip(0, DataItem.ITEM_LAMP, 1);
		battle(0, 0);
		back();
		assertFalse(play.tierPause.isVisible());
		tap(START);
		Actor resume = field(play.tierPause, "resume");

		Zombie zombie = zombie();
		tap(PAUSE);
		float z = zombie.getWorldZ();
		seconds(1);
		assertEquals(z, zombie.getWorldZ(), 0);
		tap(RESUME);

		touch(HP_PLUS);
		back();
		assertNotNull(field(play.tierPause, "dialog"));
		controller.pause();
		controller.resume();
		frames(30);
		assertNull(resume.getStage());
		back();
		assertNull(field(play.tierPause, "dialog"));
		assertNull(resume.getStage());
		assertFalse(play.root.getPaused());
		assertTrue(zombie.getWorldZ() < z);
	}
}
