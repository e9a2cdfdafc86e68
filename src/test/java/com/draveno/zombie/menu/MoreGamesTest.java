package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.doodlemobile.platformmini.MoreGamesActivity;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** MORE GAME on the main menu and in the exit dialog start the more-games screen. */
public class MoreGamesTest extends MenuTest {
	@Test
	public void bothMoreGameButtonsStartIt() {
		startAfterTutorial();
		waitFor(SceneMain.class);
		tap(150, 50);
		assertEquals(MoreGamesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		back();
		tap(400, 117);
		assertEquals(MoreGamesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
