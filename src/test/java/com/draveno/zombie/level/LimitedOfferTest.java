/*
 * Drives the map's limited-offer dialog end to end. A profile past the tutorial is seeded and the
 * map opened; the dialog must come up by itself and record that it was shown, and X hides it. The
 * map's sell button then reopens it, and BUY is checked against both the live profile and the
 * saved preferences.
 */
package com.draveno.zombie.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneLevel;

import org.junit.Test;

/** The map's limited offer: it opens by itself, X closes it, BUY trades 10 gems for 10 grenades for good. */
public class LimitedOfferTest extends LevelTest {
	@Test
	public void offerOpensByItselfAndBuyEndsIt() {
		// A next daily date one day (86400000 ms) ahead keeps the daily bonus from being due, so
		// the offer is the dialog this test sees.
		saved("profile").putInt("helpLevel", 25).putLong("nextDailyDate", System.currentTimeMillis() + 86400000L).commit();
		start();
		SceneLevel map = toMap();
		Actor dialog = field(map, "dialogSelling");
		assertTrue(dialog.isVisible());
		assertTrue(prefs("profile").getBoolean("specialSellingShowed", false));
		tap(735, 420);
		assertFalse(dialog.isVisible());

		tap(60, 390);
		assertTrue(dialog.isVisible());
		DataProfile profile = DataProfile.getProfile();
		// The profile holds exactly the 10 gems the offer costs, so after BUY the count must fall
		// to 0.
		assertEquals(10, profile.getgem());
		int grenades = profile.getGrenadeNum();
		tap(658, 92);
		assertFalse(dialog.isVisible());
		assertEquals(0, profile.getgem());
		assertEquals(grenades + 10, profile.getGrenadeNum());
		assertFalse(profile.getSpecialSelling());
		// A null stage means the sell button was removed from the map, not merely hidden.
		assertNull(((Actor) field(map, "buttonSell")).getStage());
		SharedPreferences saved = prefs("profile");
		assertEquals(0, saved.getInt("gem", -1));
		assertEquals(grenades + 10, saved.getInt("grenadeNum", -1));
		assertFalse(saved.getBoolean("specialSelling", true));
	}
}
