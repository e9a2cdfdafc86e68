package com.draveno.zombie.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** The back key opens the exit dialog; NO closes it; YES ends the app. */
public class QuitTest extends MenuTest {
	@Test
	public void backOpensExitNoClosesYesEnds() {
		startAfterTutorial();
		Actor exit = field(waitFor(SceneMain.class), "dialogExit2");
		back();
		assertTrue(exit.isVisible());
		tap(615, 110);
		assertFalse(exit.isVisible());
		assertFalse(activity.isFinishing());

		back();
		tap(185, 110);
		frames(2);
		assertTrue(activity.isFinishing());
	}
}
