package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/**
 * Saved sound settings are read back at start; held steps stop at 0 and 1; the mute switch only
 * turns when the press is let go on it.
 */
public class VolumeRulesTest extends MenuTest {
	@Test
	public void savedSettingsStepsBoundsAndSwitch() {
		saved("sound").putBoolean("on", false).putFloat("soundVolume", 0.96f).putFloat("musicVolume", 0.04f).commit();
		startAfterTutorial();
		waitFor(SceneMain.class);
		DataSoundManager sound = DataSoundManager.getData();
		assertFalse(sound.getSwitch());
		assertEquals(0.96f, sound.getSoundVolume(), 0);
		assertEquals(0.04f, sound.getMusicVolume(), 0);
		tap(746, 446);

		hold(677, 312, 1);
		assertTrue(sound.getSoundVolume() <= 1 && sound.getSoundVolume() > 0.985f);
		hold(350, 247, 1);
		assertTrue(sound.getMusicVolume() >= 0 && sound.getMusicVolume() < 0.015f);

		press(513, 190);
		drag(513, 60);
		release(513, 60);
		frames(10);
		assertFalse(sound.getSwitch());
		tap(513, 190);
		assertTrue(sound.getSwitch());
	}
}
