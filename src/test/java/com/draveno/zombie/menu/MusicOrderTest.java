package com.draveno.zombie.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.scenes.SceneMain;

import org.junit.Test;

/** The sound thread runs the music's volume steps and a mute in the order they were asked for. */
public class MusicOrderTest extends MenuTest {
	@Test
	public void volumeStepsThenMuteRunInOrder() {
		startAfterTutorial();
		waitFor(SceneMain.class);
		tap(746, 446);
		RecordingMusic music = recordMusic(true, true);
		hold(350, 247, 0.5f);
		tap(513, 190);
		music.open();

		Float[] volumes = music.volumes.toArray(new Float[0]);
		assertTrue(volumes.length > 2);
		for (int i = 1; i < volumes.length; i++) {
			assertTrue(volumes[i] <= volumes[i - 1]);
		}
		assertEquals(DataSoundManager.getData().getMusicVolume(), volumes[volumes.length - 1], 0);
		assertFalse(music.isPlaying());
	}
}
