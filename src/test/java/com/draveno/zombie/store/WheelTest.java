/*
 * Taps SPIN, then presses back and taps at (80, 440) while the wheel turns; the scene must stay
 * the same, and after 9 seconds the prize of the cell the wheel stopped on must be saved.
 */
package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.menu.MenuTest;
import com.draveno.zombie.scenes.SceneSpin;

import org.junit.Test;

/** A free SPIN turns the wheel, deaf to taps and the back key, and gives the prize it stops on. */
public class WheelTest extends MenuTest {
	@Test
	public void freeSpinGivesThePrizeItStopsOn() {
		startAfterTutorial();
		SceneSpin wheel = toWheel();
		DataProfile profile = DataProfile.getProfile();
		int money = profile.getmoney();
		tap(400, 112);
		back();
		tap(80, 440);
		assertSame(wheel, scene());
		seconds(9);

		int cell = field(find(SceneSpin.Spin.class), "curId");
		int prize = SceneSpin.prizeType[cell];
		SharedPreferences saved = prefs("profile");
		// Cells 0 and 8 pay money, 4 pays gems and 12 pays grenades; for any other cell the
		// prizeType entry is read as an item, expected at amount 2.
		if (cell == 0 || cell == 8) {
			assertEquals(money + prize, saved.getInt("money", 0));
		} else if (cell == 4) {
			assertEquals(10 + prize, saved.getInt("gem", 0));
		} else if (cell == 12) {
			assertEquals(prize, saved.getInt("grenadeNum", 0));
		} else {
			assertEquals(2, prefs("item").getInt("amount" + DataItem.getItem(prize).getId(), 0));
		}
		assertEquals(cell == 4 ? 10 + prize : 10, profile.getgem());
		assertEquals(1, saved.getInt("spinId", 0));
	}
}
