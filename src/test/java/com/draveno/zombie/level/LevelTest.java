package com.draveno.zombie.level;

import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.data.DataLevel;

/** Level progress as a previous run saved it, and what a picture on screen shows. */
public abstract class LevelTest extends GameTest {
	/**
	 * Saves for the next start what winning the first n levels of a set writes (the "level"
	 * preferences, as DataLevel.Level.finish() stores them), with the set chosen on the carousel.
	 */
	protected void finished(int set, int n) {
		SharedPreferences.Editor level = saved("level").putBoolean("setUnlocked" + set, true)
				.putInt("complete" + set, n * 100 / DataLevel.LEVEL_NUM);
		for (int i = 0; i < n; i++) {
			level.putBoolean("finished" + set + "_" + i, true);
			if (i + 1 < DataLevel.LEVEL_NUM) {
				level.putBoolean("unlocked" + set + "_" + (i + 1), true);
			}
		}
		if (n == DataLevel.LEVEL_NUM && set + 1 < DataLevel.SET_NUM) {
			level.putBoolean("setUnlocked" + (set + 1), true);
		}
		level.commit();
		saved("ui").putInt("curLevelSetId", set).commit();
	}

	/** The atlas region a SpriteActor shows: its name, followed by its index when it has one. */
	protected static String shown(Actor spriteActor) {
		TextureAtlas.AtlasRegion region = field(field(spriteActor, "sprite"), "region");
		return region.index < 0 ? region.name : region.name + region.index;
	}
}
