package com.draveno.zombie.data;

import com.badlogic.gdx.Gdx;

/**
 * The ten level sets, their nine levels each, the tutorial's demo level and each level's spawn
 * timeline. The tables are in code; progress lives in the "level" preferences: "setUnlocked<s>",
 * "complete<s>" (0..100), and per level "unlocked<s>_<i>" and "finished<s>_<i>".
 */
public class DataLevel extends Data {
	public static final int SET_NUM = 10;
	public static final int LEVEL_NUM = 9;

	private static final int MODE_BOSS = 0;
	private static final int MODE_KILL = 1;
	private static final int MODE_TIME = 2;

	private static final String[] SET_NAMES = {
		"Factory", "Snowfield", "Park", "Night", "City",
		"Field", "Dark Factory", "Blizzard", "Storm Park", "Ruined City"
	};
	private static final int[] SET_STAGES = {
		DataStage.STAGE_FACTORY, DataStage.STAGE_SNOW, DataStage.STAGE_PARK, DataStage.STAGE_NIGHT,
		DataStage.STAGE_CITY, DataStage.STAGE_FIELD, DataStage.STAGE_FACTORY, DataStage.STAGE_SNOW,
		DataStage.STAGE_PARK, DataStage.STAGE_CITY
	};
	/**
	 * Ordinary zombie kinds (0..8) of each set. Level i uses the first i + 2 of them, so a set's
	 * later kinds come in with its later levels.
	 */
	private static final int[][] SET_KINDS = {
		{0, 1},
		{0, 1, 2},
		{0, 1, 2, 3},
		{1, 2, 3, 4},
		{2, 3, 4, 5},
		{3, 4, 5, 6},
		{4, 5, 6, 7},
		{5, 6, 7, 8},
		{2, 4, 6, 7, 8},
		{3, 5, 6, 7, 8}
	};
	private static final boolean[] SET_RAIN = {false, false, true, false, true, false, false, false, true, true};
	private static final boolean[] SET_SNOW = {false, true, false, false, false, false, false, true, false, false};
	/**
	 * Fog banks in each world of the set's stage; worlds the stage lacks get none.
	 */
	private static final int[] SET_FOG = {0, 0, 0, 2, 0, 2, 1, 1, 1, 2};

	/**
	 * Mode of level i in every set: the last level of a set is its boss.
	 */
	private static final int[] LEVEL_MODES = {
		MODE_KILL, MODE_KILL, MODE_TIME, MODE_KILL, MODE_TIME, MODE_KILL, MODE_TIME, MODE_KILL, MODE_BOSS
	};
	/**
	 * Sign places on the 1600x960 map, a path from the lower left to the top. Level 0 sits where
	 * the tutorial's "first mission" hole is while the camera rests at the lower-left corner.
	 */
	private static final float[] LEVEL_X = {100, 330, 560, 800, 1050, 1300, 1480, 1200, 900};
	private static final float[] LEVEL_Y = {190, 150, 230, 160, 220, 300, 500, 650, 800};

	/**
	 * Spawn places across a world (levelX), taken in turn.
	 */
	private static final float[] LANES = {0.5f, 0.25f, 0.75f, 0.4f, 0.6f, 0.15f, 0.85f};
	private static final float FIRST_TIME = 3.0f;	// first spawn
	private static final float WAVE_PAUSE = 8.0f;	// quiet time between waves
	private static final float BOSS_DELAY = 3.0f;	// WARNING to boss
	private static final float BOSS_PAUSE = 5.0f;	// boss to the wave that follows him

	private static DataLevel instance;

	private LevelSet[] levelSets;
	private Level demoLevel;

	/**
	 * One spawn of the timeline. type -1 is the WARNING banner, which carries nothing else.
	 */
	public static class DataMonster {
		public int type;
		public int world;
		public float levelX;
		public int lineLevel;
		public int widthLevel;
		public int[] skills = {DataZombie.SKILL_NONE, DataZombie.SKILL_NONE, DataZombie.SKILL_NONE};
		public float factor = 1;
		public int wave;
		public int waveTotal;
		private float time;
	}

	public class LevelSet {
		private int index;
		private String name;
		private boolean unlocked;
		private int complete;
		private Level[] levels;

		public int getIndex() {return index;}
		public String getName() {return name;}
		public int getPicIndex() {return index;}
		public boolean getUnlocked() {return unlocked;}
		public int getComplete() {return complete;}

		/**
		 * The open levels, not yet finished, come first, then the finished ones, which can be
		 * played again. Level 0 is always open, so the array is never empty.
		 */
		public Level[] getCurLevels() {
			int num = 0;
			for (int i = 0; i < levels.length; i++) {
				if (levels[i].unlocked) num++;
			}
			Level[] curLevels = new Level[num];
			num = 0;
			for (int i = 0; i < levels.length; i++) {
				if (levels[i].unlocked && !levels[i].finished) curLevels[num++] = levels[i];
			}
			for (int i = 0; i < levels.length; i++) {
				if (levels[i].finished) curLevels[num++] = levels[i];
			}
			return curLevels;
		}

		/**
		 * Completion counts finished levels: 3 of 9 gives 33, 6 gives 66 and 9 gives 100.
		 */
		private void updateComplete() {
			int num = 0;
			for (int i = 0; i < levels.length; i++) {
				if (levels[i].finished) num++;
			}
			complete = num * 100 / levels.length;
		}

		private void load() {
			unlocked = preferences.getBoolean("setUnlocked" + index, index == 0);
			complete = preferences.getInteger("complete" + index, 0);
			for (int i = 0; i < levels.length; i++) {
				levels[i].load();
			}
		}
	}

	public class Level {
		public int index;
		public boolean demo;
		public float x, y;
		public int mode;
		public int target;
		public int rewardMoney;
		public int rewardGem;
		public int stageId;
		public int[] zombieTypes;
		public int boss;
		public boolean rain;
		public boolean snow;
		public int[] fog = new int[3];

		private LevelSet levelSet;	// null for the demo
		private int setIndex;
		private int waveNum;
		private int waveSize;
		private float gap;			// seconds between two spawns of a wave
		private boolean unlocked;
		private boolean finished;
		private DataMonster[] monsters;
		private int next;

		/**
		 * Everything grows with the set and the level: set 0 level 0 sends 2 waves of 3, set 9
		 * level 7 sends 7 waves of 9, a spawn every 2 s in set 0 and every 1.28 s in set 9.
		 */
		private Level(LevelSet levelSet, int setIndex, int index) {
			this.levelSet = levelSet;
			this.setIndex = setIndex;
			this.index = index;
			x = LEVEL_X[index];
			y = LEVEL_Y[index];
			mode = LEVEL_MODES[index];
			stageId = SET_STAGES[setIndex];
			int[] kinds = SET_KINDS[setIndex];
			zombieTypes = new int[Math.min(kinds.length, index + 2)];
			System.arraycopy(kinds, 0, zombieTypes, 0, zombieTypes.length);
			boss = (mode == MODE_BOSS) ? DataZombie.ZOMBIE_BOSS + setIndex % 4 : -1;
			rain = SET_RAIN[setIndex];
			snow = SET_SNOW[setIndex];
			// Fog only in the worlds the stage has; ResourceValue must be loaded first.
			int worldNum = ResourceValue.stages[stageId].worlds.length;
			for (int i = 0; i < fog.length; i++) {
				fog[i] = (i < worldNum) ? SET_FOG[setIndex] : 0;
			}
			waveSize = 3 + setIndex / 2 + index / 3;
			waveNum = 2 + (setIndex + index) / 3;
			if (mode == MODE_TIME) waveNum++;
			gap = 2.0f - 0.08f * setIndex;
			rewardMoney = 200 + 100 * setIndex + 20 * index;
			rewardGem = 1 + setIndex / 3;
			if (mode == MODE_BOSS) {
				rewardMoney *= 2;
				rewardGem += 2;
			}
			setTarget();
		}

		/**
		 * Kill mode asks for all but a fifth of the zombies the waves bring (6 sent, 5 to kill);
		 * time mode lasts until the gap after the last wave has passed (3 waves of 3 in set 0:
		 * 3 + 3 * (3 * 2 + 8) = 45 s); boss mode has the one boss.
		 */
		public int setTarget() {
			if (mode == MODE_KILL) {
				int total = waveNum * waveSize;
				target = total - total / 5;
			} else if (mode == MODE_TIME) {
				target = (int) (FIRST_TIME + waveNum * (waveSize * gap + WAVE_PAUSE));
			} else {
				target = 1;
			}
			return target;
		}

		/**
		 * Builds the timeline afresh and starts it from 0 s: waves of zombies with a pause
		 * between them; a boss level puts the WARNING and then the boss before its last wave.
		 */
		public void initLevel() {
			ResourceValue.Stage stage = ResourceValue.stages[stageId];
			int worldNum = stage.worlds.length;
			int[] skillIds = getSkillIds();
			// Skills go to every other zombie: one each in sets 1-3, two in sets 4-6, three from
			// set 7.
			int skillNum = Math.min(3, (setIndex + 2) / 3);

			monsters = new DataMonster[waveNum * waveSize + (mode == MODE_BOSS ? 2 : 0)];
			int m = 0;
			int k = 0;
			float time = FIRST_TIME;
			for (int w = 0; w < waveNum; w++) {
				int total = waveSize;
				if (mode == MODE_BOSS && w == waveNum - 1) {
					total++;
					DataMonster warning = new DataMonster();
					warning.type = DataZombie.ZOMBIE_WARNING;
					warning.time = time;
					warning.wave = w + 1;
					warning.waveTotal = total;
					monsters[m++] = warning;

					// The boss comes in the world the camera starts on, in the middle.
					DataMonster monster = new DataMonster();
					monster.type = boss;
					monster.world = (worldNum + 1) / 2 - 1;
					monster.levelX = 0.5f;
					monster.lineLevel = 2;
					monster.widthLevel = 0;
					monster.factor = 1.0f + 0.25f * setIndex;
					monster.wave = w + 1;
					monster.waveTotal = total;
					monster.time = time + BOSS_DELAY;
					monsters[m++] = monster;
					time += BOSS_DELAY + BOSS_PAUSE;
				}
				for (int j = 0; j < waveSize; j++) {
					DataMonster monster = new DataMonster();
					monster.type = zombieTypes[k % zombieTypes.length];
					monster.world = k % worldNum;
					monster.levelX = LANES[k % LANES.length];
					monster.lineLevel = k % 5;
					monster.widthLevel = k % (1 + setIndex / 2);
					if (k % 2 == 1) {
						for (int s = 0; s < skillNum && s < skillIds.length; s++) {
							monster.skills[s] = skillIds[(k / 2 + s) % skillIds.length];
						}
					}
					monster.wave = w + 1;
					monster.waveTotal = total;
					monster.time = time;
					monsters[m++] = monster;
					time += gap;
					k++;
				}
				time += WAVE_PAUSE;
			}
			next = 0;
		}

		/**
		 * Zombie skills whose SKILL_LEVEL is reached by 2 + 2 * set: none in set 0, life up in
		 * set 1, all ten from set 5.
		 */
		private int[] getSkillIds() {
			int level = Math.min(2 + 2 * setIndex, 20);
			int num = 0;
			for (int i = 0; i < DataZombie.SKILL_NUM; i++) {
				if (DataZombie.SKILL_LEVEL[i] <= level) num++;
			}
			int[] ids = new int[num];
			num = 0;
			for (int i = 0; i < DataZombie.SKILL_NUM; i++) {
				if (DataZombie.SKILL_LEVEL[i] <= level) ids[num++] = i;
			}
			return ids;
		}

		/**
		 * Hands out the next spawn once its time has come, one per call and each only once;
		 * null while it is not due, after the last one, and before initLevel or after clear.
		 */
		public DataMonster getMonster(float elapsed) {
			if (monsters == null || next >= monsters.length) return null;
			if (monsters[next].time > elapsed) return null;
			return monsters[next++];
		}

		public void clear() {
			monsters = null;
			next = 0;
		}

		public boolean getFinished() {return finished;}

		/**
		 * A won level: it is finished, the next one opens and the set's completion follows. The
		 * set's last finish opens the next set and its first level, and tells DataUI, so the
		 * results go back to the stage screen to show it. The demo is no part of any set.
		 */
		public void finish() {
			if (demo) return;
			finished = true;
			putBoolean("finished" + setIndex + "_" + index, true);
			Level[] levels = levelSet.levels;
			if (index + 1 < levels.length && !levels[index + 1].unlocked) {
				levels[index + 1].unlocked = true;
				putBoolean("unlocked" + setIndex + "_" + (index + 1), true);
			}
			levelSet.updateComplete();
			putInteger("complete" + setIndex, levelSet.complete);
			LevelSet nextSet = null;
			if (levelSet.complete == 100 && setIndex + 1 < levelSets.length
					&& !levelSets[setIndex + 1].unlocked) {
				nextSet = levelSets[setIndex + 1];
				nextSet.unlocked = true;
				putBoolean("setUnlocked" + nextSet.index, true);
			}
			flush();
			if (nextSet != null) {
				DataUI.getInstance().setUnlockedSet(nextSet);
			}
		}

		/**
		 * Level 0 of a set is always open; the set's own lock keeps it from the player.
		 */
		private void load() {
			unlocked = preferences.getBoolean("unlocked" + setIndex + "_" + index, index == 0);
			finished = preferences.getBoolean("finished" + setIndex + "_" + index, false);
		}
	}

	private DataLevel() {

	}

	public static DataLevel getData() {
		return instance;
	}

	/**
	 * Valid only after loadData; sets run 0..SET_NUM-1.
	 */
	public LevelSet getLevelSet(int index) {
		return levelSets[index];
	}

	public Level getDemoLevel() {
		return demoLevel;
	}

	/**
	 * Builds the sets and levels from the tables, then reads the saved progress. ResourceValue
	 * must be loaded first, since the fog follows the stage's worlds.
	 */
	public static void loadData() {
		instance = new DataLevel();
		instance.preferences = Gdx.app.getPreferences("level");

		instance.levelSets = new LevelSet[SET_NUM];
		for (int s = 0; s < SET_NUM; s++) {
			LevelSet levelSet = instance.new LevelSet();
			levelSet.index = s;
			levelSet.name = SET_NAMES[s];
			levelSet.levels = new Level[LEVEL_NUM];
			for (int i = 0; i < LEVEL_NUM; i++) {
				levelSet.levels[i] = instance.new Level(levelSet, s, i);
			}
			levelSet.load();
			instance.levelSets[s] = levelSet;
		}

		// The demo: a short kill level of the first stage with man zombies only, 6 sent, 5 to
		// kill.
		Level level = instance.new Level(null, 0, 0);
		level.demo = true;
		level.zombieTypes = new int[] {DataZombie.ZOMBIE_MAN};
		level.rewardMoney = 0;
		level.rewardGem = 0;
		instance.demoLevel = level;
	}
}
