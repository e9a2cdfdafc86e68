/*
 * Fires the second gun at will in a level whose target is 45. It waits for six kills and then for
 * the shown clock to drop below 1, checking the level still runs before it ends as a win.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/** A time level is won when its time runs out, not by kills. */
public class TimeLevelTest extends BattleTest {
	@Test
	public void timeLevelIsWonWhenItsTimeRunsOut() {
		secondGun(11, 2000, 3);
		battle(0, 2);
		assertEquals(45, DataUI.getInstance().getCurLevel().target);
		tap(SWITCH);
		press(FIRE[0], FIRE[1]);
		until(() -> DataResult.getResult().getKilled() >= 6);
		Object clock = field(play.tierControl, "targetShow");
		until(() -> (Float) field(clock, "target") < 1);
		assertFalse(play.root.getPaused());
		waitFor(SceneOver.class);
		assertTrue(DataResult.getResult().getSuccess());
	}
}
