package com.draveno.zombie.over;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.scenes.SceneOver;

import org.junit.Test;

/**
 * Enough experience raises the level: its dialog tells the new level, the life, money and gems it
 * gives and the gun it unlocks, and the profile holds and saves them; BACK in it closes it.
 */
public class LevelUpDialogTest extends ResultTest {
	@Test
	public void levelUpShowsItsDialogAndRewards() {
		saved("profile").putInt("exp", 495).commit();
		startWith(999);
		SceneOver over = fight();
		seconds(4);
		DataProfile profile = DataProfile.getProfile();
		Actor dialog = field(over, "dialog");
		assertTrue(dialog.isVisible());
		assertEquals("Lv.2", text(dialog, "labelLevel"));
		assertEquals("+ 20", text(dialog, "numLife"));
		assertEquals("x 1000", text(dialog, "numMoney"));
		assertEquals("x 1", text(dialog, "numGem"));
		assertTrue(((Actor) field(dialog, "labelUnlock")).isVisible());
		assertTrue(((Actor) field(dialog, "gun")).isVisible());
		assertEquals("Lv.2", text(over, "labelExp"));

		assertEquals(2, profile.getLevel());
		assertEquals(495 + (int) DataResult.getResult().getExp() - 500, profile.getExp());
		assertEquals(999 + 20, profile.getLife());
		assertEquals(DataProfile.INITIAL_MONEY + number(over, "numMoney") + 1000, profile.getmoney());
		assertEquals(DataProfile.INITIAL_GEM + number(over, "numGem") + 1, profile.getgem());
		SharedPreferences saved = prefs("profile");
		assertEquals(2, saved.getInt("level", 0));
		assertEquals(999 + 20, saved.getInt("life", 0));
		assertEquals(profile.getmoney(), saved.getInt("money", 0));

		tap(125, 380);
		assertFalse(dialog.isVisible());
	}
}
