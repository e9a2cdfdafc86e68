/*
 * Seeds a level-8 profile five experience short of exps[8], sets up a second gun and wins the
 * timed level with it. The test then checks that exactly one level is gained and that its rewards
 * reach the profile, the saved preferences and the dialog.
 */
package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/**
 * Passing level 8 (85000 experience) gives 20 life, 1000 money and one gem times the level
 * passed; level 9 unlocks no gun, so the dialog notes none.
 */
public class LevelUpRewardsTest extends ResultTest {
	@Test
	public void rewardsGrowWithTheLevelPassed() {
		saved("profile").putInt("level", 8).putInt("exp", DataProfile.exps[8] - 5).commit();
		secondGun(11, 300, 0);
		startWith(999);
		// Passing -1 leaves the gem draw to the game's own randomness.
		SceneOver over = fight(playWithSecondGun(), -1);
		seconds(4);
		DataProfile profile = DataProfile.getProfile();
		assertEquals(9, profile.getLevel());
		assertEquals(999 + 20, profile.getLife());
		// The money reward is 1000 per level passed (8 × 1000 = 8000), and the gems one per level
		// passed (8), both on top of what the battle itself paid.
		assertEquals(DataProfile.INITIAL_MONEY + number(over, "numMoney") + 8000, profile.getmoney());
		assertEquals(DataProfile.INITIAL_GEM + number(over, "numGem") + 8, profile.getgem());
		assertEquals(profile.getgem(), prefs("profile").getInt("gem", 0));

		Actor dialog = field(over, "dialog");
		assertTrue(dialog.isVisible());
		assertEquals("Lv.9", text(dialog, "labelLevel"));
		assertEquals("x 8000", text(dialog, "numMoney"));
		assertEquals("x 8", text(dialog, "numGem"));
		// Level 9 unlocks no gun, so the unlock label and the gun icon both stay hidden.
		assertFalse(((Actor) field(dialog, "labelUnlock")).isVisible());
		assertFalse(((Actor) field(dialog, "gun")).isVisible());
	}
}
