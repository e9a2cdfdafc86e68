package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.menu.MenuTest;
import com.draveno.zombie.scenes.SceneSpin;
import com.draveno.zombie.scenes.SceneStore;

import org.junit.Test;

/**
 * Paid spins cost 2, then 4 gems, and their prize is saved; without the gems SPIN opens the
 * store's gem tab; the free spin comes back on the next day.
 */
public class WheelRulesTest extends MenuTest {
	@Test
	public void pricesSavedPrizeStoreAndNextDay() {
		saved("profile").putInt("spinId", 1).putLong("nextSpinDate", midnight(1)).putInt("gem", 7).commit();
		startAfterTutorial();
		toWheel();
		DataProfile profile = DataProfile.getProfile();
		// this seed stops the 2-gem spin on an item and the 4-gem spin on money
		Director.getRandom().setSeed(555);
		tap(400, 112);
		assertEquals(5, prefs("profile").getInt("gem", 0));
		seconds(9);
		tap(400, 112);
		assertEquals(1, prefs("profile").getInt("gem", 0));
		seconds(9);
		SharedPreferences saved = prefs("profile");
		assertEquals(profile.getmoney(), saved.getInt("money", 0));
		assertEquals(profile.getgem(), saved.getInt("gem", 0));
		assertEquals(profile.getGrenadeNum(), saved.getInt("grenadeNum", 0));

		tap(400, 112);
		SceneStore store = waitFor(SceneStore.class);
		assertNotNull(((Actor) field(store, "shopGem")).getStage());
		assertEquals(saved.getInt("gem", 0), profile.getgem());

		saved("profile").putLong("nextSpinDate", midnight(0)).commit();
		DataProfile.loadData();
		assertEquals(0, DataProfile.getProfile().getSpinId());
		assertEquals(midnight(1), prefs("profile").getLong("nextSpinDate", 0));
	}
}
