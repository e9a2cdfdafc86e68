/*
 * Kills with grenades from 10 saved ones, throwing one at a zombie's node and waiting 2 s on each
 * pass. The level must not pause before the fifth kill.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/** A kill level is won at its target of kills, and the results come next. */
public class WinTest extends BattleTest {
	@Test
	public void killLevelIsWonAtItsTargetOfKills() {
		saved("profile").putInt("grenadeNum", 10).commit();
		battle(0, 0);
		assertEquals(5, DataUI.getInstance().getCurLevel().target);
		// Ten grenades leave room for misses before five kills.
		while (DataResult.getResult().getKilled() < 5) {
			assertFalse(play.root.getPaused());
			Zombie zombie = zombie();
			aimAt(zombie.getNodeX(), zombie.getNodeY());
			tap(GRENADE);
			seconds(2);
		}
		waitFor(SceneOver.class);
		assertTrue(DataResult.getResult().getSuccess());
	}
}
