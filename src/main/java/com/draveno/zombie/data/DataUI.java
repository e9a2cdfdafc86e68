/*
 * Holds screen-level state: the selected level set, whose index is kept in the "ui" preferences
 * store, an unlocked set, the current and replay levels, the current set's level list, the store
 * tab labels and the store price tables. loadData creates the single instance and reads the saved
 * set index, defaulting to 0. Changing the set clears the cached levels, so createCurLevels must
 * run again before getNearsetLevel.
 */
package com.draveno.zombie.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.draveno.zombie.scenes.ScenePlay;

public class DataUI extends Data
{
	private static DataUI instance = null;
	
	public Texture unloadedTexture;
	public Texture unloadedTexture2;
	public ScenePlay scenePlay = null;
	
	/**
	 * Repeats the six money amounts and then the six gem amounts below.
	 */
	public static final int SKU_NUM[] =
	{
		5000, 13000, 30000, 65000, 170000, 350000,
		10, 27, 60, 130, 340, 700,
	};
	
	private DataLevel.LevelSet curLevelSet;
	private DataLevel.LevelSet unlockedSet;
	private DataLevel.Level curLevel;
	private DataLevel.Level againLevel;
	private DataLevel.Level curLevels[];
	
	/**
	 * Six prices, matching the six entries of money and gem.
	 */
	public float[] cost = new float[] {1.99f, 4.99f, 9.99f, 19.99f, 49.99f, 99.99f};
	public int[] money = new int[] {5000, 13000, 30000, 65000, 170000, 350000};
	public int[] gem = new int[] {10, 27, 60, 130, 340, 700};
	
	
	public static DataUI getInstance()
	{
		return instance;
	}
	
	private void saveCurLevelSet()
	{
		putInteger("curLevelSetId", curLevelSet.getIndex());
		flush();
	}
	
	private void loadCurLevelSet()
	{
		// Points the inherited preferences field at the "ui" store before reading.
		preferences = Gdx.app.getPreferences("ui");
		
		int index = preferences.getInteger("curLevelSetId", 0);
		curLevelSet = DataLevel.getData().getLevelSet(index);
	}
	
	public void setCurLevelSetAndSave(DataLevel.LevelSet levelSet)
	{
		// Compares by identity; choosing the same set keeps the cached levels.
		if (curLevelSet == levelSet) return;
		
		curLevelSet = levelSet;
		
		curLevels = null;
		curLevel = null;
		
		saveCurLevelSet();
	}
	
	public DataLevel.LevelSet getCurLevelSet()
	{
		return curLevelSet;
	}
	
	/**
	 * Falls back to set 0 when none was loaded.
	 */
	public int getCurLevelSetId()
	{
		if (curLevelSet == null)
			curLevelSet = DataLevel.getData().getLevelSet(0);
		return curLevelSet.getIndex();
	}

	public DataLevel.LevelSet getUnlockedSet()
	{
		return unlockedSet;
	}
	
	public void setUnlockedSet(DataLevel.LevelSet levelSet)
	{
		unlockedSet = levelSet;
	}
	
	public DataLevel.Level[] createCurLevels()
	{
		curLevels = curLevelSet.getCurLevels();
		return curLevels;
	}

	/**
	 * Uses the first entry of curLevels when no level is chosen or it is finished, so curLevels
	 * must already be filled by createCurLevels.
	 */
	public DataLevel.Level getNearsetLevel()
	{
		if (curLevel == null || curLevel.getFinished()) curLevel = curLevels[0];
		
		return curLevel;
	}
	
	public void setCurLevel(DataLevel.Level level)
	{
		curLevel = level;
	}
	
	public DataLevel.Level getCurLevel()
	{
		return curLevel;
	}
	
	public void playAgain(boolean play)
	{
		if (play)
		{
			// Remembers the current level for a replay; false clears it.
			againLevel = curLevel;
		}
		else
		{
			againLevel = null;
		}
	}

	public DataLevel.Level getAgainLevel()
	{
		return againLevel;
	}
	
	public static final int LABEL_NONE = 0;
	public static final int LABEL_WEAPON = 1;
	public static final int LABEL_ITEM = 2;
	public static final int LABEL_MONEY = 3;
	public static final int LABEL_GEM = 4;
	
	public int curLabel = LABEL_NONE;
	public int curStoreLabel = LABEL_NONE;
	
	public static void loadData()
	{
		instance = new DataUI();
		
		instance.loadCurLevelSet();
	}
}
