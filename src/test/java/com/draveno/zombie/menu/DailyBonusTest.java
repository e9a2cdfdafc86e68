/*
 * Seeds a profile whose day-3 daily bonus is due and checks that the main menu opens the daily
 * dialog by itself. Claiming must pay and save the reward and move the next date to tomorrow, and
 * X closes the dialog.
 */
package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** On a later day the daily dialog opens by itself; CLAIM on day 3 pays 3000; X closes it. */
public class DailyBonusTest extends MenuTest {
	@Test
	public void claimPaysTheDayAndMovesTheDateToTomorrow() {
		seedDailyDue(3);
		start();
		Actor dialog = field(waitFor(SceneMain.class), "dialogDaily");
		DataProfile profile = DataProfile.getProfile();
		assertTrue(dialog.isVisible());

		// Day cells sit 132 px apart from x 136, so day 3 (index 2) is tapped at x 400.
		tap(136 + 2 * 132, 102);
		// The day-3 reward of 3000 on top of the starting money gives 5000, and getDay turns -1
		// once today is claimed.
		assertEquals(5000, profile.getmoney());
		assertEquals(-1, profile.getDay());
		SharedPreferences saved = prefs("profile");
		assertEquals(5000, saved.getInt("money", 0));
		// The saved streak moves on to day 4, and the next date becomes tomorrow's local midnight.
		assertEquals(4, saved.getInt("nextDailyNum", 0));
		assertEquals(midnight(1), saved.getLong("nextDailyDate", 0));

		tap(735, 420);
		assertFalse(dialog.isVisible());
	}
}
