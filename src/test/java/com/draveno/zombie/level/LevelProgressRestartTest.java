package com.draveno.zombie.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

/**
 * A finished set, as LevelProgressTest's wins save it, still shows after a restart: full skulls,
 * the next set open, every level's sign on the map; with none left to play the camera goes to
 * the first level.
 */
public class LevelProgressRestartTest extends LevelTest {
	@Test
	public void savedProgressShowsAfterStart() {
		finished(0, 9);
		startAfterTutorial();
		SceneStage stage = toStage();
		Object[] cards = field(field(stage, "list"), "stages");
		Actor[] skulls = field(cards[0], "skulls");
		assertEquals("stageSkull1", shown(skulls[2]));
		assertNull(field(cards[1], "lock"));
		assertNotNull(field(cards[2], "lock"));

		tap(650, 50);
		SceneLevel map = waitFor(SceneLevel.class);
		seconds(4);
		Group signs = field(map, "signGroup");
		assertEquals(9, signs.getChildren().size);
		assertEquals(0, signs.getX(), 0.5f);
		assertEquals(0, signs.getY(), 0.5f);
		tapSign(map, DataLevel.getData().getLevelSet(0).getCurLevels()[0]);
		Group dialog = field(map, "dialogLevel");
		assertEquals("1", ((Label) field(dialog, "numLevel")).getText().toString());
		assertEquals("  5  Kills", ((Label) field(dialog, "numTarget")).getText().toString());
		assertEquals("levelIcon3", shown((Actor) field(dialog, "mode")));
	}
}
