package com.draveno.zombie.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneOver;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

/**
 * Winning levels: each win finishes the level, opens the next and raises the set's completion;
 * the set's last win opens the next set, and the carousel shows its lock vanish.
 */
public class LevelProgressTest extends LevelTest {
	@Test
	public void winsOpenTheNextLevelThenTheNextSet() {
		finished(0, 7);
		startAfterTutorial();
		SceneLevel map = win(toMap(), 7);
		DataLevel.LevelSet set = DataLevel.getData().getLevelSet(0);
		assertEquals(88, set.getComplete());
		SharedPreferences saved = prefs("level");
		assertTrue(saved.getBoolean("finished0_7", false));
		assertTrue(saved.getBoolean("unlocked0_8", false));
		assertEquals(88, saved.getInt("complete0", 0));
		assertEquals(9, ((Group) field(map, "signGroup")).getChildren().size);

		win(map, 8);
		SceneStage stage = waitFor(SceneStage.class);
		assertEquals(100, set.getComplete());
		assertTrue(DataLevel.getData().getLevelSet(1).getUnlocked());
		saved = prefs("level");
		assertTrue(saved.getBoolean("finished0_8", false));
		assertEquals(100, saved.getInt("complete0", 0));
		assertTrue(saved.getBoolean("setUnlocked1", false));
		assertNull(DataUI.getInstance().getUnlockedSet());
		Object list = field(stage, "list");
		assertEquals(1, (int) field(list, "curId"));
		Actor lock = field(((Object[]) field(list, "stages"))[1], "lock");
		assertTrue(lock.isVisible());
		seconds(2);
		assertFalse(lock.isVisible());
	}

	/**
	 * Plays the map's next level (the camera's target) and wins it as a battle does, then goes on
	 * from the results; returns the map when the game comes back to it.
	 */
	private SceneLevel win(SceneLevel map, int index) {
		DataLevel.Level level = DataLevel.getData().getLevelSet(0).getCurLevels()[0];
		assertEquals(index, level.index);
		ScenePlay play = playFromMap(map, 0, index);
		play.tierPause.doSuccess();
		waitFor(SceneOver.class);
		seconds(8);
		tap(650, 50);
		assertTrue(level.getFinished());
		if (index == 8) {
			return null;
		}
		map = waitFor(SceneLevel.class);
		seconds(4);
		return map;
	}
}
