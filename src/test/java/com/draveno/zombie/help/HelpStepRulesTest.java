/*
 * Drives one run from saved step 13 through the stage screen, the shop, the main menu and the map
 * by tapping screen points. At each stop it compares the step in memory, read from DataProfile,
 * with the step saved in the profile preferences, because the two differ for a while: the map
 * holds 15 in memory while 14 stays saved. Each control is then used a second time to show that a
 * repeat leaves the step where it is. The run ends in level 2 of set 0, where a grenade thrown at
 * once leaves no hint behind.
 */
package com.draveno.zombie.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.scenes.SceneShop;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

import java.util.Collections;

/**
 * The rules the tutorial steps rest on: a control moves the tutorial on only from its own step;
 * which steps are saved; the daily bonus waits for step 14 and the map's limited offer for step 16;
 * a grenade thrown before the grenade hint's time keeps the hint away.
 */
public class HelpStepRulesTest extends HelpGameTest {
	@Test
	public void stepsMoveOnlyFromTheirOwnStepAndOpenTheDialogsInTurn() {
		// Unlike startAt, this leaves nextDailyDate and specialSellingShowed unset, so the daily
		// bonus and the offer can open once their steps allow.
		saved("profile").putInt("helpLevel", 13).putInt("grenadeNum", 1).putInt("majorGun", 0).commit();
		saved("gun").putBoolean("owned0", true).putInt("bullet0", 300).commit();
		openLevel(0, 2);
		start();
		SceneMain main = waitFor(SceneMain.class);
		// At step 13 the daily bonus stays shut.
		assertFalse(((Actor) field(main, "dialogDaily")).isVisible());
		tap(400, 57);
		waitFor(SceneStage.class);
		assertEquals(Collections.emptyList(), hint());
		tap(150, 50);
		waitFor(SceneShop.class);
		assertEquals(Collections.singletonList("Go back to choose Stage"), hint());
		tap(80, 440);
		waitFor(SceneStage.class);
		// Coming back from the shop at step 13 saves 14.
		assertEquals(14, savedStep());
		tap(80, 440);
		main = waitFor(SceneMain.class);
		// Now that step 14 is reached, the main menu shows the daily bonus; back closes it.
		assertTrue(((Actor) field(main, "dialogDaily")).isVisible());
		back();

		tap(400, 57);
		waitFor(SceneStage.class);
		tap(150, 50);
		waitFor(SceneShop.class);
		// A second trip to the shop, now past step 13, shows no hint and leaves both steps at 14.
		assertEquals(Collections.emptyList(), hint());
		tap(80, 440);
		waitFor(SceneStage.class);
		assertEquals(14, DataProfile.getProfile().getHelpLevel());
		assertEquals(14, savedStep());

		tap(650, 50);
		SceneLevel map = waitFor(SceneLevel.class);
		assertFalse(((Actor) field(map, "dialogSelling")).isVisible());
		seconds(1);
		// Opening the map raises the step in memory to 15 but does not save it.
		assertEquals(15, DataProfile.getProfile().getHelpLevel());
		assertEquals(14, savedStep());
		tap(101, 202);
		// Tapping the first level's sign saves 17 at once, so 15 and 16 are never saved.
		assertEquals(17, savedStep());
		back();
		tap(101, 202);
		assertEquals(17, DataProfile.getProfile().getHelpLevel());
		assertEquals(17, savedStep());
		back();
		back();
		waitFor(SceneStage.class);
		tap(650, 50);
		map = waitFor(SceneLevel.class);
		// At step 17 the reopened map shows the offer it held back at step 15.
		assertTrue(((Actor) field(map, "dialogSelling")).isVisible());

		tap(735, 420);
		seconds(6);
		ScenePlay play = playFromMap(map, 0, 2);
		// The grenade is thrown before any hint, so the fight runs until 25 s of level time or
		// until any hint shows, and neither a hint nor a pause may follow.
		tap(GRENADE);
		assertEquals(0, DataProfile.getProfile().getGrenadeNum());
		fight(play, () -> (float) field(play.levelManager, "totalTime") > 25 || !hint().isEmpty());
		assertEquals(Collections.emptyList(), hint());
		assertFalse(play.root.getPaused());
	}
}
