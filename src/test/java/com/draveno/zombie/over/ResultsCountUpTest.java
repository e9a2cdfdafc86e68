/*
 * Runs a won battle to the results screen, then follows the money label frame by frame from zero
 * up to what the battle earned, while checking that the profile was credited in full before the
 * count began. The shown kills, headshots, gems and experience must match the battle's result, and
 * the same figures must reach the saved preferences.
 */
package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/** After a won battle the results count up what it earned; the profile holds and saves it. */
public class ResultsCountUpTest extends ResultTest {
	@Test
	public void resultsCountUpAndAreSaved() {
		// The same start as the skip test: 999 is handed to startWith before the fight.
		startWith(999);
		SceneOver over = fight();
		DataResult result = DataResult.getResult();
		DataProfile profile = DataProfile.getProfile();
		int earned = (int) result.getMoney() + DataUI.getInstance().getCurLevel().rewardMoney;
		assertTrue(result.getKilled() > 0);
		// The label still reads 0, yet the profile already holds the earnings, so the count only
		// shows a sum that was granted up front.
		assertEquals(0, number(over, "numMoney"));
		assertEquals(DataProfile.INITIAL_MONEY + earned, profile.getmoney());

		boolean between = false;
		// Up to 300 single frames, stopping once the label reaches the total. A value strictly
		// between 0 and the total proves the label counted up rather than jumped.
		for (int i = 0; i < 300 && number(over, "numMoney") < earned; i++) {
			frames(1);
			between |= number(over, "numMoney") > 0 && number(over, "numMoney") < earned;
		}
		assertTrue(between);
		// Two more seconds let every label finish its count.
		seconds(2);
		assertEquals(earned, number(over, "numMoney"));
		assertEquals(result.getKilled(), number(over, "numKill"));
		assertEquals(result.getHead(), number(over, "numHead"));
		// The gem label gives the gems won, so the profile must hold the starting gems plus that
		// figure.
		assertEquals(DataProfile.INITIAL_GEM + number(over, "numGem"), profile.getgem());
		assertEquals((int) result.getExp(), profile.getExp());
		assertTrue(profile.getExp() > 0);

		SharedPreferences saved = prefs("profile");
		assertEquals(profile.getmoney(), saved.getInt("money", 0));
		assertEquals(profile.getgem(), saved.getInt("gem", 0));
		assertEquals(profile.getExp(), saved.getInt("exp", 0));
	}
}
