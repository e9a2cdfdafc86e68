/*
 * First loading screen: it loads its own two atlases at once to show a background and a spinner,
 * then queues the UI atlases, whose load callbacks read the data tables and queue all music and
 * sounds. render starts the game and sound threads on the first frame and steps the AssetManager
 * on later frames. It sets up sound data when the queue drains and moves on only once MIN_LOADING
 * seconds have passed since construction.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataStage;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;

import java.util.Calendar;

/**
 * 加载A，进度条，加载音乐和dataValue
 */

public class SceneLoad1 extends BaseScene {
	private AssetManager manager;
	private boolean loadFirst;
	private boolean loadFinished;
	/**
	 * Minimum number of seconds the screen stays up, even when loading ends sooner.
	 */
	private static final int MIN_LOADING = 5;
	private Calendar targetTime;

	public SceneLoad1() {
		loadFirst = true;
		loadFinished = false;

		initLoading();

		initStage();

		initTime();
	}

	private void initTime() {
		targetTime = Calendar.getInstance();
		targetTime.add(Calendar.SECOND, MIN_LOADING);
	}

	private void initStage() {
		TextureAtlas.AtlasRegion backRegion = manager.get("loading1", TextureAtlas.class)
				.findRegion("loading");
		Image background = new Image(backRegion);
		stage.addActor(background);

		Sprite loadingCircle = manager.get("loading2.pack", TextureAtlas.class)
				.createSprite("loading", 0);
		SpriteActor spriteActor = new SpriteActor(loadingCircle);
		spriteActor.setAnchorPoint(0.5f, 0.5f);
		spriteActor.setPosition(800 - 35, 25);
		spriteActor.setColor(Color.RED);
		// A repeat count of -1 spins forever, one full turn every 5 seconds, centered near the
		// bottom-right corner.
		spriteActor.addAction(Actions.repeat(-1,
				Actions.rotateBy(-360, 5)));
		stage.addActor(spriteActor);

		// android返回键监听
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// 读取第一个场景的所有资源，加载过程开始前的初始化
		if (loadFirst) {
			beforeLoading();
			loadFirst = false;
		} else if (!loadFinished) {
			// update loads a little more each frame and returns true once the whole queue is
			// loaded, including files queued by callbacks.
			if (manager.update()) {
				loadFinish();
			}
		}

		// Loading can finish before the minimum time, so startGame waits for both conditions.
		if (loadFinished && allowFinish()) {
			startGame();
		}
	}

	private void loadFinish() {
		afterLoading();
		loadFinished = true;
	}

	private boolean allowFinish() {
		// Example: if loading ends 2 seconds after construction, the screen stays up about 3
		// seconds longer.
		return Calendar.getInstance().after(targetTime);
	}

	private void startGame() {
		TransformScene.toBack();
	}

	/**
	 * 载入加载界面资源，再排队载入第一波资源
	 */

	private void initLoading() {
		manager = Director.getAssetManager();
		manager.load("loading1", TextureAtlas.class);
		manager.load("loading2.pack", TextureAtlas.class);

		// Blocks until both loading atlases are in, because initStage reads them right after the
		// constructor calls this.
		manager.finishLoading();
		manager.load("ui.pack", TextureAtlas.class, getDataLoader());
		manager.load("uiGun.pack", TextureAtlas.class);
		manager.load("uiItem.pack", TextureAtlas.class);
		manager.load("uiStage.pack", TextureAtlas.class);
		manager.load("uiSpin.pack", TextureAtlas.class);
		manager.load("backgroundMap", TextureAtlas.class);
		manager.load("background1", TextureAtlas.class);
		manager.load("background2", TextureAtlas.class);
		manager.load("particle.pack", TextureAtlas.class);
		manager.load("font.pack", TextureAtlas.class, getUILoader());
	}

	private TextureAtlasLoader.TextureAtlasParameter getDataLoader() {
		TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();
		parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
			@Override
			public void finishedLoading(AssetManager assetManager,
					String fileName, Class type) {
				// The data tables load before the music and sound lists are read, since those
				// lists come from the sound data loaded here.
				ResourceValue.loadValue();
				DataSoundManager.loadData();
				DataGun.loadData();
				DataItem.loadData();
				DataStage.loadData();
				DataProfile.loadData();
				DataZombie.loadData();
				DataLevel.loadData();
				DataUI.loadData();
				DataResult.loadData();

				DataSoundManager.DataMusic[] musics = DataSoundManager.getMusics();
				for (int i = 0; i < musics.length; ++i) {
					// Files queued here join the current queue, so manager.update keeps returning
					// false until they have loaded too.
					manager.load(musics[i].fileName, Music.class);
				}
				DataSoundManager.DataSound[] sounds = DataSoundManager.getSounds();
				for (int i = 0; i < sounds.length; ++i) {
					manager.load(sounds[i].fileName, Sound.class);
				}
			}
		};
		return parameter;
	}

	private TextureAtlasLoader.TextureAtlasParameter getUILoader() {
		TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();
		parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
			@Override
			public void finishedLoading(AssetManager assetManager,
					String fileName, Class type) {
				// Runs once font.pack, queued after the other UI atlases, has loaded, and builds
				// UI animations and fonts from the manager.
				AnimationCache.getCache().loadUIAnimations(manager);
				AnimationCache.getCache().loadFonts(manager);
			}
		};
		return parameter;
	}

	private void beforeLoading() {
		// 载入场景的第二次初始化工作
		// 启动gameTask和soundTask
		Thread thread1 = new Thread(Director.getGameTask());
		// The Director tasks run on their own threads, started once on the first render.
		thread1.start();

		Thread thread2 = new Thread(Director.getSoundTask());
		thread2.start();
	}

	private void afterLoading() {
		// 音效集初始化
		DataSoundManager.getData().initMusicData();
		DataSoundManager.getData().initSoundData();
	}
}
