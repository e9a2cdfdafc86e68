package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.SceneSpin;

import org.junit.Test;

/**
 * The dialog waits for the tutorial's step 14; day 5's SPIN gives a free spin, opens the wheel and
 * starts the streak over; a missed day restarts it at day 1.
 */
public class DailyRulesTest extends MenuTest {
	@Test
	public void tutorialGateDayFiveAndMissedDay() {
		seedDailyDue(5);
		saved("profile").putInt("helpLevel", 13).commit();
		start();
		Actor dialog = field(waitFor(SceneMain.class), "dialogDaily");
		assertFalse(dialog.isVisible());

		DataProfile.getProfile().setHelpLevel(14);
		toStage();
		back();
		dialog = field(waitFor(SceneMain.class), "dialogDaily");
		assertTrue(dialog.isVisible());
		tap(136 + 4 * 132, 102);
		waitFor(SceneSpin.class);
		DataProfile profile = DataProfile.getProfile();
		assertEquals(-1, profile.getSpinId());
		assertEquals(2000, profile.getmoney());
		SharedPreferences saved = prefs("profile");
		assertEquals(1, saved.getInt("nextDailyNum", 0));
		assertEquals(midnight(1), saved.getLong("nextDailyDate", 0));

		saved("profile").putLong("nextDailyDate", midnight(-1)).putInt("nextDailyNum", 4).commit();
		DataProfile.loadData();
		assertEquals(1, DataProfile.getProfile().getDay());
	}
}
