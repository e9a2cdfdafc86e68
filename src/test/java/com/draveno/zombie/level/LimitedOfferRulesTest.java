/*
 * Starts past the tutorial with 9 gems and the daily bonus put off, so the map opens the offer by
 * itself. BUY then goes to the store's gem tab without spending gems. After back, the map keeps
 * the offer shut until its button is tapped. The test then moves the profile's startSellingTime so
 * that the offer's two-day window has a set time left, reads that time from the digits' atlas
 * names, and finally moves the start past the window.
 */
package com.draveno.zombie.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneStore;

import org.junit.Test;

import java.util.Calendar;

/**
 * The offer's branches: short of gems BUY opens the store's gem tab; it opens by itself only
 * once; its timer shows the time left and closes it, for good, at 0.
 */
public class LimitedOfferRulesTest extends LevelTest {
	/**
	 * 48 hours in milliseconds, the window the test winds startSellingTime back against.
	 */
	private static final long TWO_DAYS = 2 * 86400000L;

	@Test
	public void fewGemsOnceTimerAndEnd() {
		saved("profile").putInt("helpLevel", 25).putInt("gem", 9).putLong("nextDailyDate", System.currentTimeMillis() + 86400000L)
				.commit();
		start();
		SceneLevel map = toMap();
		Actor dialog = field(map, "dialogSelling");
		assertTrue(dialog.isVisible());
		tap(658, 92);
		SceneStore store = waitFor(SceneStore.class);
		assertNotNull(((Actor) field(store, "shopGem")).getStage());
		assertEquals(9, DataProfile.getProfile().getgem());
		back();
		map = waitFor(SceneLevel.class);
		dialog = field(map, "dialogSelling");
		assertFalse(dialog.isVisible());

		tap(60, 390);
		assertTrue(dialog.isVisible());
		Calendar start = field(DataProfile.getProfile(), "startSellingTime");
		// A start 3725900 ms later than two days ago leaves 3725.9 s, which shows as 01:02:05 once
		// the part second is dropped.
		start.setTimeInMillis(System.currentTimeMillis() - TWO_DAYS + 3725900);
		frames(2);
		Actor[] digits = field(dialog, "timeNums");
		StringBuilder time = new StringBuilder();
		for (Actor digit : digits) {
			time.append(shown(digit).replace("sellNumber", "").replace("colon", ":"));
		}
		assertEquals("01:02:05", time.toString());

		// One second past the window the offer closes, its map button leaves the stage and
		// specialSelling is saved as false.
		start.setTimeInMillis(System.currentTimeMillis() - TWO_DAYS - 1000);
		frames(30);
		assertFalse(dialog.isVisible());
		assertNull(((Actor) field(map, "buttonSell")).getStage());
		assertFalse(prefs("profile").getBoolean("specialSelling", true));
	}
}
