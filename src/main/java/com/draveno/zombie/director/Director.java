/*
 * Runs a libGDX Game as one shared instance that switches screens through a stack of ScreenCreator
 * factories. The stack methods only edit the stack and record nextScreen, and render performs the
 * switch on its next call by building the screen from that creator. Synchronized flags let other
 * threads pause rendering or request one realResume, and static getters lazily create shared
 * helpers.
 */
package com.draveno.zombie.director;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Array;
import com.draveno.zombie.scenes.BaseScene;

import java.util.Random;

public class Director extends Game {
	private static Director directorInstance = null;
	private Array<ScreenCreator> screenStack = new Array<ScreenCreator>();
	private ScreenCreator nextScreen = null;
	private boolean realRunning = true;
	private boolean needRealResume = false;
	private boolean transformLock = false;
	private static AssetManager manager;
	private static Random random;
	private static GameTask gameTask;
	private static SoundTask soundTask;

	public static Director getInstance() {
		if (directorInstance == null)
			directorInstance = new Director();
		return directorInstance;
	}

	private Director() {}

	/**
	 * Adding also makes this creator the pending screen, so nothing visible changes until render
	 * runs.
	 */
	public void pushScreen(ScreenCreator creator) {
		Gdx.app.debug("Director", "pushScreen");
		screenStack.add(creator);
		nextScreen = creator;
	}

	/**
	 * Never removes the last entry: with one creator on the stack the call does nothing.
	 */
	public void popScreen() {
		Gdx.app.debug("Director", "popScreen");
		if (screenStack.size == 1)
			return;
		screenStack.pop();
		nextScreen = screenStack.peek();
	}

	/**
	 * Replaces the top creator instead of stacking on it, e.g. [A, B] becomes [A, C].
	 */
	public void setScreen(ScreenCreator creator) {
		Gdx.app.debug("Director", "setScreen");
		screenStack.pop();
		pushScreen(creator);
	}
	
	public void clearScreen() {
		Gdx.app.debug("Director", "clearScreen");
		screenStack.clear();
	}

	@Override
	public void render() {
		if (!getRealRunning())
			return;
		// A requested resume goes to the current scene before any pending switch is applied.
		if (getRealResume()) {
			if (getScreen() != null)
				((BaseScene)getScreen()).realResume();
			setRealResume(false);
		}
		if (nextScreen != null) {
			if ((getScreen() != null) && (nextScreen.needDisposePrev()))
				getScreen().dispose();
			// This passes a Screen, so it calls Game.setScreen and not the ScreenCreator overload
			// above; clearing transformLock afterwards lets lock succeed again.
			setScreen(nextScreen.createScreen());
			nextScreen = null;
			transformLock = false;
		}
		super.render();
	}
	
	/**
	 * Needs at least two entries; for [A(type 1), B(type 2)] it returns 1.
	 */
	public int getPrevCreatorType() {
		return screenStack.get(screenStack.size - 2).getType();
	}
	
	public synchronized void setRealRunning(boolean running) {
		realRunning = running;
	}
	public synchronized boolean getRealRunning() {
		return realRunning;
	}
	public synchronized void setRealResume(boolean resume) {
		needRealResume = resume;
	}
	public synchronized boolean getRealResume() {
		return needRealResume;
	}
	
	/**
	 * Returns true to the first caller only; later calls get false until render completes the next
	 * screen switch.
	 */
	public boolean lock() {
		if (transformLock)
			return false;
		transformLock = true;
		return true;
	}

	public static AssetManager getAssetManager() {
		if (manager == null)
			manager = new AssetManager();
		return manager;
	}

	public static Random getRandom() {
		if (random == null)
			random = new Random();
		return random;
	}

	public static GameTask getGameTask() {
		if (gameTask == null)
			gameTask = new GameTask();
		return gameTask;
	}

	public static SoundTask getSoundTask() {
		if (soundTask == null) {
			soundTask = new SoundTask();
		}
		return soundTask;
	}

	@Override
	public void create() {
		// At this log level the Gdx.app.debug calls in these classes print nothing.
		Gdx.app.setLogLevel(Application.LOG_ERROR);
		TransformScene.startToMain();
	}

	public static abstract class ScreenCreator {
		private int screenType;

		public ScreenCreator(int type) {
			screenType = type;
		}
		public int getType() {
			return screenType;
		}
		public abstract BaseScene createScreen();
		/**
		 * Subclasses return false to keep the previous screen instead of disposing it on the
		 * switch.
		 */
		public boolean needDisposePrev() {
			return true;
		}
	}
}
