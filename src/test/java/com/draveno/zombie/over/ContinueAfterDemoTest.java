package com.draveno.zombie.over;

import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.ScenePlay;

import org.junit.Test;

/** CONTINUE after the demo of the first start goes back to the main menu. */
public class ContinueAfterDemoTest extends ResultTest {
	@Test
	public void continueAfterTheDemoGoesToTheMainMenu() {
		start();
		waitFor(SceneMain.class);
		tap(400, 57);
		ScenePlay play = waitFor(ScenePlay.class);
		assertTrue(DataUI.getInstance().getCurLevel().demo);
		until(play.root::getPaused);
		tap(400, 240);
		results();
		seconds(4);
		tap(205, 100);
		tapContinue();
		waitFor(SceneMain.class);
	}
}
