package com.draveno.zombie.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

/** The carousel of level sets: drag and fling turn it, an open set opens its map, a shut one stays. */
public class LevelSetPickTest extends LevelTest {
	@Test
	public void carouselOpensOnlyOpenSets() {
		saved("level").putBoolean("setUnlocked1", true).putInt("complete0", 66).commit();
		startAfterTutorial();
		SceneStage stage = toStage();
		Object list = field(stage, "list");
		Object[] cards = field(list, "stages");
		assertEquals(10, cards.length);
		assertEquals("stage7", shown((Actor) field(cards[7], "pic")));
		assertNull(field(cards[1], "lock"));
		assertNotNull(field(cards[2], "lock"));
		Actor[] skulls = field(cards[0], "skulls");
		assertEquals("stageSkull1 stageSkull1 stageSkull0", shown(skulls[0]) + " " + shown(skulls[1]) + " " + shown(skulls[2]));

		// a drag of one card turns the carousel to set 1; its card opens its map
		press(500, 217);
		for (int x = 480; x >= 300; x -= 20) {
			drag(x, 217);
		}
		release(300, 217);
		frames(30);
		assertEquals(1, (int) field(list, "curId"));
		tap(405, 217);
		waitFor(SceneLevel.class);
		assertEquals(1, prefs("ui").getInt("curLevelSetId", -1));
		assertEquals(1, DataUI.getInstance().getCurLevelSet().getIndex());

		// back on the carousel, a quick flick flings it on to the shut set 4: NEXT refuses it
		back();
		stage = waitFor(SceneStage.class);
		list = field(stage, "list");
		press(600, 217);
		drag(560, 217);
		drag(520, 217);
		drag(480, 217);
		release(480, 217);
		frames(120);
		assertEquals(4, (int) field(list, "curId"));
		press(650, 50);
		release(650, 50);
		Object[] sounds = field(DataSoundManager.getData(), "dataSounds");
		assertEquals(1, (int) field(sounds[2], "playNow"));
		frames(30);
		assertSame(stage, scene());
		assertEquals(1, DataUI.getInstance().getCurLevelSetId());

		tap(80, 440);
		waitFor(SceneMain.class);
	}
}
