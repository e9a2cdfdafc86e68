package com.draveno.zombie.over;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneLevel;

import org.junit.Test;

/** CONTINUE after a won level goes back to the level map of its set. */
public class ContinueToMapTest extends ResultTest {
	@Test
	public void continueGoesBackToTheMap() {
		startWith(999);
		fight();
		seconds(4);
		DataLevel.Level level = DataUI.getInstance().getCurLevel();
		tapContinue();
		waitFor(SceneLevel.class);
		assertTrue(level.getFinished());
		assertNull(DataUI.getInstance().getUnlockedSet());
	}
}
