package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/**
 * A lost level (the zombies wear the player's life down) gives the money its kills earned, but
 * no prize, no gems even when the chance hits, and no experience.
 */
public class LostLevelTest extends ResultTest {
	@Test
	public void aLostLevelGivesOnlyWhatWasEarned() {
		saved("profile").putInt("exp", 499).commit();
		startWith(400);
		SceneOver over = fight(0.1f);
		seconds(4);
		DataResult result = DataResult.getResult();
		DataProfile profile = DataProfile.getProfile();
		assertFalse(result.getSuccess());
		assertTrue(result.getMoney() > 0);
		assertEquals((int) result.getMoney(), number(over, "numMoney"));
		assertEquals(DataProfile.INITIAL_MONEY + (int) result.getMoney(), profile.getmoney());
		assertEquals(0, number(over, "numGem"));
		assertEquals(DataProfile.INITIAL_GEM, profile.getgem());
		assertEquals(1, profile.getLevel());
		assertEquals(499, profile.getExp());
		assertFalse(((Actor) field(over, "dialog")).isVisible());
		assertEquals(profile.getmoney(), prefs("profile").getInt("money", 0));
	}
}
