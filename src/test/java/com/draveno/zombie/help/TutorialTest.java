/*
 * Walks one run from saved step 8 through every tutorial control in order. At each hinted screen
 * the step helper checks the hint, presses back and checks that the scene and the hint stay. The
 * saved step stays 8 through the shop and the equip screen, then becomes 14 on leaving the shop,
 * 17 on tapping the first level's sign and 21 on tapping Start in level 1. Battles are played with
 * fight until the scene changes, and leaveResults brings back the map. Level 2 is fought until the
 * grenade hint pauses it, and then the one grenade is thrown.
 */
package com.draveno.zombie.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneEquip;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.scenes.SceneShop;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The tutorial after the demo (a start from the step the demo saves): each step shows its hint,
 * holds the back key and waits for its control: the shop, buying and equipping the first gun, the
 * first mission, placing an item, and on level 2 the grenade. Some steps are saved on the way.
 */
public class TutorialTest extends HelpGameTest {
	@Test
	public void stepsShowTheirHintsAndWaitForTheirControls() {
		// One grenade is given so that level 2's grenade step has one to throw and count down to
		// 0.
		saved("profile").putInt("helpLevel", 8).putInt("grenadeNum", 1).commit();
		start();
		waitFor(SceneMain.class);
		assertEquals(Collections.emptyList(), hint());
		tap(400, 57);
		step(SceneStage.class, "Click to enter the shop");
		tap(150, 50);
		step(SceneShop.class, "Click to buy your first weapon");
		// Buying marks the first gun owned before the equip hint appears.
		tap(641, 50);
		assertTrue(DataGun.getGun(0).getOwned());
		step(SceneShop.class, "Click to equip your weapon");
		tap(726, 391);
		step(SceneEquip.class, "Tap to equip this weapon");
		tap(403, 215);
		assertSame(DataGun.getGun(0), DataProfile.getProfile().getMajorGun());
		step(SceneEquip.class, "Go back to shop");
		tap(80, 440);
		step(SceneShop.class, "Go back to choose Stage");
		// Every step so far is held only in memory, so the saved step is still 8.
		assertEquals(8, savedStep());
		tap(80, 440);
		waitFor(SceneStage.class);
		// Leaving the shop saves 14, and the stage screen shows no further hint.
		assertEquals(14, savedStep());
		assertEquals(Collections.emptyList(), hint());

		tap(650, 50);
		SceneLevel map = waitFor(SceneLevel.class);
		// The first-mission hint shows only after the map's first second, and no offer opens
		// before the first win.
		assertFalse(((Actor) field(map, "dialogSelling")).isVisible());
		seconds(1);
		step(SceneLevel.class, "Click to start your first mission");
		tap(101, 202);
		assertEquals(17, savedStep());
		assertEquals(Collections.emptyList(), hint());
		// Starts the first mission from the level dialog; fight with a condition that is never
		// true plays until the scene changes or 180 s pass.
		tap(600, 130);
		ScenePlay play = waitFor(ScenePlay.class);
		assertEquals(Collections.emptyList(), hint());
		fight(play, () -> false);

		map = leaveResults();
		// After the first win the map opens the limited offer; the tap closes it, and six seconds
		// pass before the next level is picked.
		assertTrue(((Actor) field(map, "dialogSelling")).isVisible());
		tap(735, 420);
		seconds(6);
		play = playFromMap(map, 0, 1);
		// Level 1 starts with two of item 0, and placing one leaves one.
		assertEquals(2, DataItem.getItem(0).getAmount());
		assertEquals(Collections.singletonList("Press and Move the item to the scene"), hint());
		// Ten drag steps of 33.5 by 15.2 carry the item from 65, 54 to 400, 206 in the field.
		press(65, 54);
		for (int i = 1; i <= 10; i++) {
			drag(65 + 33.5f * i, 54 + 15.2f * i);
		}
		release(400, 206);
		seconds(1);
		assertEquals(1, DataItem.getItem(0).getAmount());
		assertEquals(Collections.singletonList("Tap Start to begin"), hint());
		assertEquals(17, savedStep());
		tap(START);
		// Start saves 21 and clears the hint.
		assertEquals(21, savedStep());
		assertEquals(Collections.emptyList(), hint());
		fight(play, () -> false);

		map = leaveResults();
		seconds(6);
		play = playFromMap(map, 0, 2);
		tap(START);
		seconds(1);
		final ScenePlay level2 = play;
		// Fights until any hint shows; the next assertion requires that this took more than 22.5 s
		// of level time.
		fight(play, () -> !hint().isEmpty());
		float time = field(play.levelManager, "totalTime");
		assertTrue(time > 22.5f);
		assertEquals(Collections.singletonList("Grenade"), hint());
		assertTrue(play.root.getPaused());
		// While the grenade hint holds, back neither unpauses the game nor opens the pause tier.
		back();
		assertFalse(play.tierPause.isVisible());
		// The grenade tap spends the only grenade, saves grenUsed and resumes the game.
		tap(643, 148);
		assertEquals(0, DataProfile.getProfile().getGrenadeNum());
		assertTrue(prefs("profile").getBoolean("grenUsed", false));
		assertEquals(Collections.emptyList(), hint());
		assertFalse(level2.root.getPaused());
	}

	/** The scene shows the step's hint and keeps it when the back key is pressed. */
	private void step(Class<? extends Screen> type, String text) {
		Screen shown = waitFor(type);
		List<String> hint = Collections.singletonList(text);
		assertEquals(hint, hint());
		// Back must leave the same Screen instance shown with its hint unchanged, which proves the
		// step holds the back key.
		back();
		assertSame(shown, scene());
		assertEquals(hint, hint());
	}
}
