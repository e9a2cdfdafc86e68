package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.menu.MenuTest;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.Test;

/** The stage carousel's video button: a watched video gives 400 money and a dialog says so. */
public class VideoMoneyTest extends MenuTest {
	@Test
	public void watchedVideoGivesMoney() {
		startAfterTutorial();
		SceneStage carousel = toStage();
		tap(717, 380);
		assertEquals(2400, DataProfile.getProfile().getmoney());
		assertEquals(2400, prefs("profile").getInt("money", 0));
		assertTrue(((Actor) field(carousel, "dialogVideoMoney")).isVisible());
	}
}
