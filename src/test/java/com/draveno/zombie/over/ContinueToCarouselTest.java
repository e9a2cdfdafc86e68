package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;

import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

/** CONTINUE after the win that finishes a set (and opens the next) goes to the carousel. */
public class ContinueToCarouselTest extends ResultTest {
	@Test
	public void continueAfterTheSetsLastWinGoesToTheCarousel() {
		for (int i = 0; i < DataLevel.LEVEL_NUM; i++) {
			if (i != LEVEL) {
				saved("level").putBoolean("unlocked0_" + i, true).putBoolean("finished0_" + i, true).commit();
			}
		}
		startWith(999);
		fight();
		seconds(4);
		tapContinue();
		waitFor(SceneStage.class);
		assertEquals(100, DataLevel.getData().getLevelSet(SET).getComplete());
	}
}
