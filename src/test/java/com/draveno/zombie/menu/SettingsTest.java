/*
 * Opens the gear dialog and drives its controls by screen position: timed holds on the volume
 * buttons, then the mute switch, DEFAULTS and BACK. Each step is checked against the live values
 * in DataSoundManager, and the end against what BACK wrote to the sound preferences.
 */
package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** The gear's dialog: volumes held down, mute, DEFAULTS, and BACK saving the sound settings. */
public class SettingsTest extends MenuTest {
	@Test
	public void volumesMuteDefaultsAndBackSaves() {
		startAfterTutorial();
		Actor dialog = field(waitFor(SceneMain.class), "dialogSetting");
		DataSoundManager sound = DataSoundManager.getData();
		tap(746, 446);
		assertTrue(dialog.isVisible());

		// A half-second hold moves the sound volume down and the music volume up by about 0.11
		// from 0.8; the 0.015 tolerance absorbs frame timing.
		hold(350, 312, 0.5f);
		assertEquals(0.69f, sound.getSoundVolume(), 0.015f);
		hold(677, 247, 0.5f);
		assertEquals(0.91f, sound.getMusicVolume(), 0.015f);
		tap(513, 190);
		assertFalse(sound.getSwitch());

		tap(400, 111);
		assertEquals(0.8f, sound.getSoundVolume(), 0);
		assertEquals(0.8f, sound.getMusicVolume(), 0);
		assertTrue(sound.getSwitch());

		// After DEFAULTS, a quarter-second hold must lift the music above 0.82, and BACK must save
		// that value while the sound volume stays at 0.8.
		hold(677, 247, 0.25f);
		float music = sound.getMusicVolume();
		assertTrue(music > 0.82f);
		tap(125, 380);
		assertFalse(dialog.isVisible());
		SharedPreferences saved = prefs("sound");
		assertTrue(saved.getBoolean("on", false));
		assertEquals(0.8f, saved.getFloat("soundVolume", 0), 0);
		assertEquals(music, saved.getFloat("musicVolume", 0), 0);
	}
}
