package com.draveno.zombie.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/**
 * The back key closes the open dialog (daily, settings) before it opens the exit dialog, is
 * ignored while the exit dialog fades in and during the first tutorial step, and YES waits for a
 * pending save.
 */
public class BackKeyRulesTest extends MenuTest {
	@Test
	public void backClosesDialogsFirstAndYesWaitsForTheSave() {
		seedDailyDue(2);
		start();
		SceneMain main = waitFor(SceneMain.class);
		Actor daily = field(main, "dialogDaily");
		Actor setting = field(main, "dialogSetting");
		Actor exit = field(main, "dialogExit2");
		back();
		assertFalse(daily.isVisible());
		assertFalse(exit.isVisible());
		tap(746, 446);
		back();
		assertFalse(setting.isVisible());
		assertFalse(exit.isVisible());

		DataProfile.getProfile().setHelpLevel(0);
		back();
		assertFalse(exit.isVisible());
		DataProfile.getProfile().setHelpLevel(25);

		Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
		Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
		frames(30);
		assertTrue(exit.isVisible());

		synchronized (Director.getGameTask()) {
			DataProfile.getProfile().increaseAndSaveMoney(1);
			tap(185, 110);
			frames(2);
			assertFalse(activity.isFinishing());
		}
		prefs("profile");
		tap(185, 110);
		frames(2);
		assertTrue(activity.isFinishing());
	}
}
