/*
 * Checks that choosing a level on the map and pressing PLAY loads that level's battle. The seeded
 * progress makes index 8 the first current level of set 1, and the test taps its sign. It goes
 * through EQUIP and back to confirm that the level dialog and the chosen level in DataUI survive
 * the round trip. Then PLAY passes through the loading scene into the battle, whose assets and
 * tiers are checked against that level's data.
 */
package com.draveno.zombie.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneLoad2;
import com.draveno.zombie.scenes.ScenePlay;

import org.junit.Test;

/** The level dialog's EQUIP and back to it, then PLAY: the battle loads for that level and comes up. */
public class MissionStartTest extends LevelTest {
	@Test
	public void playLoadsTheChosenLevel() {
		finished(1, 8);
		startAfterTutorial();
		SceneLevel map = toMap();
		DataLevel.Level level = DataLevel.getData().getLevelSet(1).getCurLevels()[0];
		assertEquals(8, level.index);
		tapSign(map, level);
		Group dialog = field(map, "dialogLevel");
		assertEquals("", ((Label) field(dialog, "numTarget")).getText().toString());
		assertEquals("levelIcon2", shown((Actor) field(dialog, "mode")));
		tap(205, 130);
		waitFor(SceneEquip.class);
		back();
		map = waitFor(SceneLevel.class);
		assertTrue(((Group) field(map, "dialogLevel")).isVisible());
		// assertSame, not equals: the map must hand back the very Level object chosen before
		// EQUIP.
		assertSame(level, DataUI.getInstance().getCurLevel());

		tap(600, 130);
		waitFor(SceneLoad2.class);
		ScenePlay play = waitFor(ScenePlay.class);
		AssetManager assets = Director.getAssetManager();
		assertTrue(assets.isLoaded(ResourcePath.TEX_STAGE[level.stageId] + "1.jpg"));
		assertEquals(3, level.zombieTypes.length);
		for (int kind : level.zombieTypes) {
			assertTrue(assets.isLoaded(ResourcePath.ATLAS_ZOMBIES[kind]));
		}
		assertTrue(assets.isLoaded(ResourcePath.ATLAS_ZOMBIES[level.boss]));
		// The QTE atlas index is the boss kind minus 9, so a boss kind of 10 reads ATLAS_QTE[1].
		assertTrue(assets.isLoaded(ResourcePath.ATLAS_QTE[level.boss - 9]));
		assertNotNull(play.tierQTE);
		// Because this level has snow, the battle must have built its particle tier.
		assertTrue(level.snow);
		assertNotNull(play.tierParticle);
		assertNotNull(field(level, "monsters"));
	}
}
