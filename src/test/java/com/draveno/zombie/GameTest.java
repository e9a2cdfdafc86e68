package com.draveno.zombie;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.SceneLevel;
import com.draveno.zombie.scenes.SceneLoad1;
import com.draveno.zombie.scenes.SceneMain;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.scenes.SceneStage;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as Android starts it, runs its frames on the main looper, taps at stage
 * coordinates (800x480, y up) and reads what the game shows. The game keeps its state in statics,
 * so each test class starts it once, in a fresh JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	private Screen shown;

	protected void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.windowFocusChanged(true);
		activity = controller.get();
	}

	/** Runs n frames of 16 ms, printing each screen the game comes to. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			if (scene() != shown) {
				shown = scene();
				System.out.println("Screen: " + (shown == null ? null : shown.getClass().getSimpleName()));
			}
		}
	}

	protected void seconds(float s) {
		frames((int) (s * 1000 / 16) + 1);
	}

	protected Screen scene() {
		return Director.getInstance().getScreen();
	}

	/** Runs frames until the game shows a scene of the given class; loading takes real time. */
	protected <T extends Screen> T waitFor(Class<T> type) {
		long end = System.currentTimeMillis() + 60000;
		while (!type.isInstance(scene())) {
			if (System.currentTimeMillis() > end) {
				fail("no " + type.getSimpleName() + ", still " + scene());
			}
			if (scene() instanceof SceneLoad1) {
				// It shows for at least 5 s of real time (read off Calendar): sleep between its frames
				// rather than spin through thousands of them.
				sleep(15);
			}
			frames(1);
		}
		frames(30);
		return type.cast(scene());
	}

	private InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	protected void press(float x, float y) {
		input().touchDown((int) x, (int) (480 - y), 0, 0);
		frames(1);
	}

	protected void release(float x, float y) {
		input().touchUp((int) x, (int) (480 - y), 0, 0);
		frames(1);
	}

	protected void drag(float x, float y) {
		input().touchDragged((int) x, (int) (480 - y), 0);
		frames(1);
	}

	/** Taps at stage coordinates and lets the button's click and its dialog settle. */
	protected void tap(float x, float y) {
		press(x, y);
		release(x, y);
		frames(30);
	}

	protected void back() {
		input().keyDown(Input.Keys.BACK);
		input().keyUp(Input.Keys.BACK);
		frames(30);
	}

	/** Saved values the game finds when it starts: call before start(). */
	protected SharedPreferences.Editor saved(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit();
	}

	/**
	 * A start past the first-run tutorial (the last of its 25 steps), with the first gun bought
	 * and equipped with 100 rounds, today's daily bonus taken and the map's limited offer already
	 * shown once.
	 */
	protected void startAfterTutorial() {
		saved("profile").putInt("helpLevel", 25).putInt("majorGun", 0).putLong("nextDailyDate", System.currentTimeMillis() + 86400000L)
				.putBoolean("specialSellingShowed", true).commit();
		saved("gun").putBoolean("unlocked0", true).putBoolean("owned0", true).putInt("bullet0", 100).commit();
		start();
	}

	/** Opens a level set and one of its levels for the next start. */
	protected void openLevel(int set, int index) {
		saved("level").putBoolean("setUnlocked" + set, true).putBoolean("unlocked" + set + "_" + index, true).commit();
		saved("ui").putInt("curLevelSetId", set).commit();
	}

	/** From the main menu to the stage carousel (PLAY). */
	protected SceneStage toStage() {
		waitFor(SceneMain.class);
		tap(400, 57);
		return waitFor(SceneStage.class);
	}

	/** From the main menu to the level map (PLAY, NEXT on the carousel's set), once its camera has come to rest. */
	protected SceneLevel toMap() {
		toStage();
		tap(650, 50);
		SceneLevel map = waitFor(SceneLevel.class);
		seconds(6);
		return map;
	}

	/** Taps a level's sign where the map shows it. */
	protected void tapSign(SceneLevel map, DataLevel.Level level) {
		Actor signs = field(map, "signGroup");
		tap(signs.getX() + level.x, signs.getY() + level.y);
	}

	/**
	 * On the level map, its camera at rest: the sign of the set's open level of this index (the
	 * map's first, if that one is not open) and PLAY in its dialog, up to the battle.
	 */
	protected ScenePlay playFromMap(SceneLevel map, int set, int index) {
		DataLevel.Level level = DataLevel.getData().getLevelSet(set).getCurLevels()[0];
		for (DataLevel.Level open : DataLevel.getData().getLevelSet(set).getCurLevels()) {
			if (open.index == index) {
				level = open;
			}
		}
		tapSign(map, level);
		tap(600, 130);
		return waitFor(ScenePlay.class);
	}

	/**
	 * From the main menu: PLAY, NEXT on the carousel's current set, the level's sign on the map,
	 * and PLAY in its dialog, up to the battle.
	 */
	protected ScenePlay playLevel(int set, int index) {
		return playFromMap(toMap(), set, index);
	}

	/** Opens a set's boss level for the next start, with level 0 won so the map glides to the boss. */
	protected void openBoss(int set) {
		openLevel(set, 8);
		saved("level").putBoolean("finished" + set + "_0", true).commit();
	}

	/** Holds a press at stage coordinates for the given time, then lets go. */
	protected void hold(float x, float y, float s) {
		press(x, y);
		seconds(s);
		release(x, y);
	}

	/** Reads a field of the game's objects, whatever its visibility. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** The game's saved values, once its writer thread has stored them. */
	protected SharedPreferences prefs(String name) {
		settle(() -> Director.getGameTask().noTask());
		return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Waits until a task thread of the game has taken every queued task, and for the last one to run. */
	protected static void settle(BooleanSupplier noTask) {
		long end = System.currentTimeMillis() + 5000;
		while (!noTask.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		sleep(100);
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
