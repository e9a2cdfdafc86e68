package com.draveno.zombie.level;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

import java.util.BitSet;

/** The rules of the level data: the spawn timeline, the levels' content, finish and unlock, completion. */
public class DataLevelRulesTest extends LevelTest {
	@Test
	public void timelineContentFinishAndUnlock() {
		finished(9, 8);
		finished(2, 8);
		start();
		waitFor(SceneMain.class);
		DataLevel data = DataLevel.getData();

		// the timeline: nothing before 3 s, then each spawn once, one per call, in time order
		DataLevel.Level first = data.getLevelSet(0).getCurLevels()[0];
		first.initLevel();
		assertNull(first.getMonster(2.9f));
		DataLevel.DataMonster monster = first.getMonster(3);
		assertEquals(1, monster.wave);
		assertNull(first.getMonster(3));
		int sent = 1;
		while ((monster = first.getMonster(1000)) != null) {
			sent++;
			assertTrue(monster.type == 0 || monster.type == 1);
			assertArrayEquals(new int[] {-1, -1, -1}, monster.skills);
		}
		assertEquals(6, sent);
		assertEquals(2, first.zombieTypes.length);
		first.initLevel();
		assertEquals(1, first.getMonster(3).wave);
		first.clear();
		assertNull(first.getMonster(1000));

		// every level can be won: kill targets within the zombies sent, the boss sent once after
		// the WARNING, spawns where the zombies can walk; all stages, kinds, bosses, weathers and
		// modes are played somewhere
		BitSet kinds = new BitSet();
		BitSet stages = new BitSet();
		BitSet modes = new BitSet();
		boolean rain = false;
		boolean snow = false;
		boolean fog = false;
		for (int s = 0; s < DataLevel.SET_NUM; s++) {
			for (int i = 0; i < DataLevel.LEVEL_NUM; i++) {
				DataLevel.Level level = level(s, i);
				level.initLevel();
				int zombies = 0;
				int bosses = 0;
				boolean warned = false;
				while ((monster = level.getMonster(10000)) != null) {
					if (monster.type == -1) {
						warned = true;
						continue;
					}
					kinds.set(monster.type);
					if (monster.type >= 9) {
						assertTrue(warned);
						assertEquals(level.boss, monster.type);
						bosses++;
					} else {
						zombies++;
					}
					assertTrue(monster.world < ResourceValue.stages[level.stageId].worlds.length);
					assertTrue(monster.levelX >= 0 && monster.levelX <= 1 && monster.lineLevel <= 4 && monster.widthLevel <= 4);
				}
				level.clear();
				assertEquals(level.mode == 0 ? 1 : 0, bosses);
				if (level.mode == 1) {
					assertTrue(level.target <= zombies);
				}
				stages.set(level.stageId);
				modes.set(level.mode);
				rain |= level.rain;
				snow |= level.snow;
				fog |= level.fog[0] + level.fog[1] + level.fog[2] > 0;
			}
		}
		assertEquals(13, kinds.cardinality());
		assertEquals(6, stages.cardinality());
		assertEquals(3, modes.cardinality());
		assertTrue(rain && snow && fog);
		DataLevel.Level demo = data.getDemoLevel();
		assertTrue(demo.demo);
		assertEquals(1, demo.mode);
		assertArrayEquals(new int[] {0}, demo.zombieTypes);

		// finishing: the saved progress is loaded; a replay changes nothing, the set's last level
		// opens the next set and tells DataUI
		DataLevel.LevelSet set = data.getLevelSet(2);
		assertEquals(88, set.getComplete());
		assertEquals(8, set.getCurLevels()[0].index);
		assertEquals(0, set.getCurLevels()[1].index);
		level(2, 3).finish();
		assertEquals(88, set.getComplete());
		assertNull(DataUI.getInstance().getUnlockedSet());
		DataLevel.LevelSet next = data.getLevelSet(3);
		assertFalse(next.getUnlocked());
		level(2, 8).finish();
		assertEquals(100, set.getComplete());
		assertTrue(next.getUnlocked());
		assertSame(next, DataUI.getInstance().getUnlockedSet());
		assertEquals(1, next.getCurLevels().length);

		// a first level's win opens the second, which comes first on the map
		DataUI.getInstance().setUnlockedSet(null);
		level(3, 0).finish();
		assertEquals(11, next.getComplete());
		assertEquals(1, next.getCurLevels()[0].index);
		assertEquals(0, next.getCurLevels()[1].index);
		assertNull(DataUI.getInstance().getUnlockedSet());

		// the last set has no next one; the demo is no level of set 0
		level(9, 8).finish();
		assertEquals(100, data.getLevelSet(9).getComplete());
		assertNull(DataUI.getInstance().getUnlockedSet());
		demo.finish();
		assertFalse(level(0, 0).getFinished());

		SharedPreferences saved = prefs("level");
		assertTrue(saved.getBoolean("finished2_8", false));
		assertEquals(100, saved.getInt("complete2", 0));
		assertTrue(saved.getBoolean("setUnlocked3", false));
		assertTrue(saved.getBoolean("finished3_0", false));
		assertTrue(saved.getBoolean("unlocked3_1", false));
		assertEquals(11, saved.getInt("complete3", 0));
		assertEquals(100, saved.getInt("complete9", 0));
		assertFalse(saved.contains("finished0_0"));
	}

	/** Level i of set s, open or not. */
	private static DataLevel.Level level(int s, int i) {
		DataLevel.Level[] levels = field(DataLevel.getData().getLevelSet(s), "levels");
		return levels[i];
	}
}
