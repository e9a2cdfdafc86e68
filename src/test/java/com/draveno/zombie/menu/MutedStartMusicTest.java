/*
 * Starts with the sound saved off and swaps the menu music for an ungated RecordingMusic that is
 * not playing. The test opens the gear dialog and switches sound on, and each open() waits for the
 * sound thread to drain its queue before the checks.
 */
package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** With the sound saved off, switching it on in the gear's dialog plays the menu's music. */
public class MutedStartMusicTest extends MenuTest {
	@Test
	public void switchingOnPlaysTheMenuMusic() {
		saved("sound").putBoolean("on", false).commit();
		startAfterTutorial();
		waitFor(SceneMain.class);
		RecordingMusic music = recordMusic(false, false);
		tap(746, 446);
		music.open();
		// Opening the settings while the sound is off must not start the music.
		assertFalse(music.isPlaying());

		tap(513, 190);
		music.open();
		assertTrue(DataSoundManager.getData().getSwitch());
		assertTrue(music.isPlaying());
		// The last volume handed to the track must equal the current music volume setting.
		assertEquals(DataSoundManager.getData().getMusicVolume(), music.volumes.get(music.volumes.size() - 1), 0);
	}
}
