/*
 * Wins the timed level twice with the gem draw forced through ResultTest.fight. A draw of 0.19
 * pays the level's rewardGem into the profile, while 0.2 pays none and leaves the total unchanged,
 * which pins the threshold at 0.2.
 */
package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;

import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/** A won level gives its gems when the chance draws under 0.2, and none from 0.2 on. */
public class GemChanceTest extends ResultTest {
	@Test
	public void gemsComeOnlyUnderTheChance() {
		startWith(999);
		SceneOver over = fight(0.19f);
		seconds(4);
		int gems = DataUI.getInstance().getCurLevel().rewardGem;
		assertEquals(gems, number(over, "numGem"));
		assertEquals(DataProfile.INITIAL_GEM + gems, DataProfile.getProfile().getgem());

		tapContinue();
		waitFor(SceneLevel.class);
		// Two backs lead from the map to the main menu, where fight starts the level again.
		back();
		back();
		over = fight(0.2f);
		seconds(4);
		assertEquals(0, number(over, "numGem"));
		assertEquals(DataProfile.INITIAL_GEM + gems, DataProfile.getProfile().getgem());
	}
}
