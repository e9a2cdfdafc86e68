/*
 * Second loading screen, for a battle: it frees the UI atlases and queues the battle atlases
 * behind the same spinner as the first load. The control.pack callback prepares the current level
 * and queues its stage images and zombie atlases, and the fire.pack callback builds the
 * animations. render steps the AssetManager each frame and leaves the scene once the queue drains.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;

/**
 * 加载B（关卡和动画），进度条
 */

public class SceneLoad2 extends BaseScene {
	private AssetManager manager;

	public SceneLoad2() {
		// initLoading runs first because initStage reads the manager it sets; initStage uses
		// loading1 and loading2.pack, which are not among the atlases freed here.
		initLoading();

		initStage();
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
		spriteActor.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 5)));
		stage.addActor(spriteActor);

		// android返回键监听
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// update loads a little more each frame and returns true only when every queued file is
		// done, including ones queued by callbacks.
		if (manager.update()) {
			loadFinish();
		}
	}

	private void loadFinish() {
		TransformScene.toBack();
	}

	/**
	 * 释放背景s层资源，载入战斗资源
	 */

	private void initLoading() {
		manager = Director.getAssetManager();

		// 1，释放背景资源
		AnimationCache.getCache().unloadUIAnimations();
		// background2, particle.pack, font.pack and the loading atlases stay loaded.
		manager.unload("ui.pack");
		manager.unload("uiGun.pack");
		manager.unload("uiItem.pack");
		manager.unload("uiStage.pack");
		manager.unload("uiSpin.pack");
		manager.unload("backgroundMap");
		manager.unload("background1");

		// 2，游戏图集
		manager.load("control.pack", TextureAtlas.class, getLevelLoader());

		manager.load("uiOver.pack", TextureAtlas.class);

		manager.load("property.pack", TextureAtlas.class);

		// 3，实体动画集
		manager.load("effect.pack", TextureAtlas.class);

		manager.load("qteUI.pack", TextureAtlas.class);

		manager.load("other.pack", TextureAtlas.class);

		// A gunfire atlas is queued for each equipped gun, looked up by gun id; an empty slot
		// queues nothing.
		if (DataProfile.getProfile().getMajorGun() != null) {
			manager.load(ResourcePath.ATLAS_GUNFIRE[DataProfile.getProfile()
					.getMajorGun().getId()], TextureAtlas.class);
		}

		if (DataProfile.getProfile().getMinorGun() != null) {
			manager.load(ResourcePath.ATLAS_GUNFIRE[DataProfile.getProfile()
					.getMinorGun().getId()], TextureAtlas.class);
		}

		manager.load("fire.pack", TextureAtlas.class, getAnimationLoader());
	}

	private TextureAtlasLoader.TextureAtlasParameter getLevelLoader() {
		TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();
		parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
			@Override
			public void finishedLoading(AssetManager assetManager,
					String fileName, Class type) {
				DataLevel.Level level = DataUI.getInstance().getCurLevel();
				level.initLevel();
				DataResult.getResult().init();

				// Stage images come in blockNum parts: a stage with 3 blocks queues the path
				// prefix followed by 0.jpg, 1.jpg and 2.jpg.
				for (int i = 0; i < ResourceValue.stages[level.stageId].blockNum; ++i) {
					manager.load(ResourcePath.TEX_STAGE[level.stageId] + i
							+ ".jpg", Texture.class);
				}

				int[] zis = level.zombieTypes;
				for (int i = 0; i < zis.length; ++i) {
					manager.load(ResourcePath.ATLAS_ZOMBIES[zis[i]],
							TextureAtlas.class);
				}

				// A boss of -1 means no boss; otherwise the boss's zombie atlas is queued, and its
				// QTE atlas is taken at index boss - 9.
				if (level.boss != -1) {
					manager.load(ResourcePath.ATLAS_ZOMBIES[level.boss],
							TextureAtlas.class);
				}
				
				if (level.boss != -1) {
					manager.load(ResourcePath.ATLAS_QTE[level.boss - 9],
							TextureAtlas.class);
				}
			}
		};
		return parameter;
	}

	private TextureAtlasLoader.TextureAtlasParameter getAnimationLoader() {
		TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();
		parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
			@Override
			public void finishedLoading(AssetManager assetManager,
					String fileName, Class type) {
				// Builds the animation cache from the manager once fire.pack, queued last in
				// initLoading, has loaded.
				AnimationCache.getCache().loadAnimations(assetManager);
			}
		};
		return parameter;
	}
}
