package com.draveno.zombie.menu;

import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draveno.zombie.GameTest;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.BaseScene;
import com.dm.doodlestorelibrary.Goods;
import com.draveno.zombie.scenes.SceneSpin;
import com.draveno.zombie.scenes.SceneStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Seeds for the daily dates, the ways from the main menu to the wheel and the store, paid
 * purchases, and the menu music as the sound thread plays it.
 */
public abstract class MenuTest extends GameTest {
	/** Local midnight of today plus the given days, in millis, as the profile keeps its dates. */
	protected static long midnight(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.add(Calendar.DATE, days);
		return calendar.getTimeInMillis();
	}

	/** Seeds a profile past the tutorial whose daily bonus of the given day is due since today. */
	protected void seedDailyDue(int day) {
		saved("profile").putInt("helpLevel", 25).putBoolean("specialSellingShowed", true)
				.putLong("nextDailyDate", midnight(0)).putInt("nextDailyNum", day).commit();
	}

	/** From the main menu over the map's wheel button to the lucky wheel. */
	protected SceneSpin toWheel() {
		toMap();
		tap(760, 385);
		return waitFor(SceneSpin.class);
	}

	/** From the main menu over the stage carousel's money (or gem) button to the store. */
	protected SceneStore toStore(boolean gems) {
		toStage();
		tap(gems ? 642 : 459, 438);
		return waitFor(SceneStore.class);
	}

	/** A paid purchase of the activity's goods at this index, as the store reports one. */
	protected void pay(int index) {
		Goods[] goods = field(activity, "goodsArray");
		goods[index].onPurchaseSuccess(new Purchase());
		frames(2);
	}

	/** The first actor of the given class on the shown scene's stage. */
	protected <T extends Actor> T find(Class<T> type) {
		return find(((BaseScene) scene()).getStage().getRoot(), type);
	}

	private static <T extends Actor> T find(Group group, Class<T> type) {
		for (Actor actor : group.getChildren()) {
			T found = type.isInstance(actor) ? type.cast(actor) : actor instanceof Group ? find((Group) actor, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The menu's music track, recording the game's play, stop and volume calls. While closed, the
	 * sound thread waits in the first of them, so the tasks queued behind it pile up.
	 */
	protected static class RecordingMusic extends MockMusic {
		final List<Float> volumes = Collections.synchronizedList(new ArrayList<Float>());
		final CountDownLatch gate;
		volatile boolean playing;

		RecordingMusic(boolean playing, boolean closed) {
			this.playing = playing;
			gate = new CountDownLatch(closed ? 1 : 0);
		}

		private void pass() {
			try {
				gate.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}

		public void play() {
			pass();
			playing = true;
		}

		public void stop() {
			pass();
			playing = false;
		}

		public boolean isPlaying() {
			return playing;
		}

		public void setVolume(float volume) {
			pass();
			volumes.add(volume);
		}

		/** Lets the sound thread go on and waits until it has run every queued task. */
		void open() {
			gate.countDown();
			settle(() -> Director.getSoundTask().noTask());
		}
	}

	/** Puts a recording track in place of the menu's music. */
	protected RecordingMusic recordMusic(boolean playing, boolean closed) {
		RecordingMusic music = new RecordingMusic(playing, closed);
		DataSoundManager.getMusics()[DataSoundManager.MUSIC_UI].music = music;
		return music;
	}
}
