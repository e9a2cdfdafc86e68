/*
 * Drives the wheel scene through one watched video, then checks the spin id and the video count
 * both in the live profile and in the saved "profile" preferences, so a change that updates only
 * one of them fails.
 */
package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.base.ButtonVideo;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.menu.MenuTest;
import com.draveno.zombie.scenes.SceneSpin;

import org.junit.Test;

/** The wheel's video button gives a free spin once a day, then hides. */
public class VideoSpinTest extends MenuTest {
	@Test
	public void watchedVideoGivesAFreeSpinOnce() {
		startAfterTutorial();
		SceneSpin wheel = toWheel();
		ButtonVideo button = find(ButtonVideo.class);
		assertEquals(0, DataProfile.getProfile().getSpinId());
		tap(722, 420);
		assertEquals(-1, DataProfile.getProfile().getSpinId());
		assertTrue(((Actor) field(wheel, "dialogVideoSpin")).isVisible());
		assertFalse(button.isVisible());
		// Each default differs from the expected value, so the check fails when the key was never
		// written.
		assertEquals(0, prefs("profile").getInt("videoSpin", 1));
		assertEquals(-1, prefs("profile").getInt("spinId", 0));
	}
}
