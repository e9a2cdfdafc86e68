/*
 * Launches the game with nothing saved beforehand, waits through the loading screen to the main
 * menu, and checks the values a first run begins with.
 */
package com.draveno.zombie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneLoad1;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** The start: MainActivity runs through the loading screen to the main menu. */
public class LaunchTest extends GameTest {
	@Test
	public void launchShowsLoadingThenMainMenu() {
		start();
		waitFor(SceneLoad1.class);
		waitFor(SceneMain.class);
		assertNotNull(DataLevel.getData());
		// With no saved values, the current set is the first one and the profile holds its
		// starting level, money and gems.
		assertEquals(0, DataUI.getInstance().getCurLevelSetId());
		DataProfile profile = DataProfile.getProfile();
		assertEquals(1, profile.getLevel());
		assertEquals(2000, profile.getmoney());
		assertEquals(10, profile.getgem());
	}
}
