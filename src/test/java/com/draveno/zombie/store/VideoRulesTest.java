package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.doodlemobile.helper.DoodleAds;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.menu.MenuTest;
import com.draveno.zombie.scenes.SceneStore;

import org.junit.Test;

/**
 * The day's last gem video turns the gem button into a money one; with no video ready the button
 * is greyed and a tap says so; the video counts come back on the next day.
 */
public class VideoRulesTest extends MenuTest {
	@Test
	public void gemLimitNoVideoAndNextDay() {
		saved("profile").putInt("videoGem", 1).putLong("lastGameDate", midnight(0)).commit();
		startAfterTutorial();
		SceneStore store = toStore(true);
		DataProfile profile = DataProfile.getProfile();
		tap(717, 380);
		assertEquals(11, profile.getgem());
		assertEquals(0, prefs("profile").getInt("videoGem", 1));
		tap(400, 110);
		tap(717, 380);
		assertEquals(11, profile.getgem());
		assertEquals(2400, profile.getmoney());
		assertTrue(((Actor) field(store, "dialogVideoMoney")).isVisible());
		tap(400, 110);

		DoodleAds.onDestroy();
		frames(2);
		ButtonVideo button = find(ButtonVideo.class);
		assertSame(field(button, "buttonVideoMoneyUn"), field(field(button, "background"), "sprite"));
		tap(717, 380);
		assertTrue(((Actor) field(store, "dialogVideoUnActive")).isVisible());
		assertEquals(2400, profile.getmoney());

		saved("profile").putLong("lastGameDate", midnight(-1)).commit();
		DataProfile.loadData();
		assertTrue(DataProfile.getProfile().canVideoGem());
		assertTrue(DataProfile.getProfile().canVideoSpin());
		assertEquals(6, prefs("profile").getInt("videoGem", 0));
	}
}
