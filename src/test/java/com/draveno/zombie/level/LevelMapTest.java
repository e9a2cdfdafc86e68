package com.draveno.zombie.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneLevel;

import org.junit.Test;

/** The level map: a sign per open level, the glide to the next level, panning, the level dialog. */
public class LevelMapTest extends LevelTest {
	@Test
	public void mapShowsSignsAndOpensTheLevelDialog() {
		finished(0, 4);
		startAfterTutorial();
		SceneLevel map = toMap();
		Group signs = field(map, "signGroup");
		assertEquals(5, signs.getChildren().size);
		assertEquals(330, signs.getChildren().get(2).getX(), 0);
		assertEquals(150, signs.getChildren().get(2).getY(), 0);
		// the camera has glided to level 5 (1050, 220), as near as the map's edge lets it
		assertEquals(400 - 1050, signs.getX(), 0.5f);
		assertEquals(0, signs.getY(), 0.5f);

		// a drag pans the map against the finger, 1.5 times as far
		press(600, 350);
		drag(580, 350);
		drag(500, 310);
		release(500, 310);
		assertEquals(400 - 1050 - 150, signs.getX(), 0.5f);
		assertEquals(-60, signs.getY(), 0.5f);
		assertEquals(signs.getX(), ((Actor) field(map, "map")).getX(), 0);

		DataLevel.Level level = DataLevel.getData().getLevelSet(0).getCurLevels()[0];
		assertEquals(4, level.index);
		tapSign(map, level);
		Group dialog = field(map, "dialogLevel");
		assertTrue(dialog.isVisible());
		assertSame(level, DataUI.getInstance().getCurLevel());
		assertEquals("5", ((Label) field(dialog, "numLevel")).getText().toString());
		assertEquals("" + level.rewardMoney, ((Label) field(dialog, "numMoney")).getText().toString());
		assertEquals("  " + level.target + "  Secs", ((Label) field(dialog, "numTarget")).getText().toString());
		assertEquals("levelIcon4", shown((Actor) field(dialog, "mode")));
		Actor[] skulls = field(dialog, "skulls");
		assertEquals("stageSkull1", shown(skulls[1]));
		assertEquals("stageSkull0", shown(skulls[2]));

		back();
		assertFalse(dialog.isVisible());
		assertSame(map, scene());
	}
}
