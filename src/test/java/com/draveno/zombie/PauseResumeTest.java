/*
 * Checks that the game logic halts when the app pauses and loses focus, stays halted on resume
 * until focus returns, then runs again, with a stage action serving as a clock.
 */
package com.draveno.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** The game logic stops with the app and goes on once it is resumed and focused again. */
public class PauseResumeTest extends GameTest {
	@Test
	public void pauseStopsTheGameUntilResumedWithFocus() {
		start();
		SceneMain main = waitFor(SceneMain.class);
		// An actor moving 1000 px over 10 s shows whether stage actions advance; after 10 frames
		// it has moved.
		Actor mover = new Actor();
		mover.addAction(Actions.moveBy(1000, 0, 10));
		main.getStage().addActor(mover);
		frames(10);
		float x = mover.getX();
		assertTrue(x > 0);

		controller.pause();
		controller.windowFocusChanged(false);
		assertFalse(Director.getInstance().getRealRunning());
		controller.resume();
		frames(20);
		// Resume without focus is not enough: 20 frames pass and the actor stays exactly where it
		// was.
		assertFalse(Director.getInstance().getRealRunning());
		assertEquals(x, mover.getX(), 0);

		controller.windowFocusChanged(true);
		frames(20);
		assertTrue(Director.getInstance().getRealRunning());
		assertFalse(Director.getInstance().getRealResume());
		assertTrue(mover.getX() > x);
	}
}
