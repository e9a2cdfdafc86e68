/*
 * Loading screen that reverses SceneLoad5: it unloads the ui.pack and uiGun.pack atlases and
 * reloads effect.png and uiOver.png. Each reload passes the Texture object that SceneLoad5 saved
 * in DataUI as the loader's target and copies its format, filters and wrap modes, so the image
 * data goes back into that same object. As in the other loading scenes, the spinner is shown while
 * render advances the queue, and the scene returns to the previous one when loading ends.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;

// 重新加载编辑前的资源
public class SceneLoad6 extends BaseScene {

	private AssetManager manager; // 资源管理器

	public SceneLoad6() {
		// Sets manager, which initStage reads next.
		initLoading();
		// 初始化舞台
		initStage();
	}

	// 初始化舞台
	private void initStage() {
		// 图片
		TextureAtlas.AtlasRegion toAdd = manager.get("loading1", TextureAtlas.class)
				.findRegion("loading");
		Image imageLoading = new Image(toAdd);
		stage.addActor(imageLoading);

		Sprite sheet = manager.get("loading2.pack", TextureAtlas.class)
				.createSprite("loading", 0);
		SpriteActor actorLoading = new SpriteActor(sheet);
		actorLoading.setAnchorPoint(.5f, .5f);
		actorLoading.setPosition(765, 25);
		actorLoading.setColor(Color.RED);
		// A repeat count of -1 spins the icon clockwise indefinitely, one turn per 5 seconds.
		actorLoading.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 5)));
		stage.addActor(actorLoading);

		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// 加载完成
		if (manager.update()) {
			// Runs once update reports that both reloads have finished.
			loadFinish();
		}
	}

	// 加载完成
	private void loadFinish() {
		TransformScene.toBack();
	}

	// 初始化数据
	private void initLoading() {
		// 初始化资源管理器
		manager = Director.getAssetManager();

		// 卸载资源
		manager.unload("ui.pack");
		// Releases the references added when SceneLoad5 queued these atlases.
		manager.unload("uiGun.pack");

		// UI背景资源
		TextureLoader.TextureParameter parameter = new TextureLoader.TextureParameter();
		// Requires SceneLoad5 to have run; if the saved texture is null, the next line throws
		// NullPointerException.
		parameter.texture = DataUI.getInstance().unloadedTexture;
		// With parameter.texture set, the loader fills that existing Texture instead of creating
		// one; copying the format, filters and wrap modes keeps its previous settings.
		parameter.format = parameter.texture.getTextureData().getFormat();
		parameter.minFilter = parameter.texture.getMinFilter();
		parameter.magFilter = parameter.texture.getMagFilter();
		parameter.wrapU = parameter.texture.getUWrap();
		parameter.wrapV = parameter.texture.getVWrap();
		manager.load("effect.png", Texture.class, parameter);

		TextureLoader.TextureParameter parameter2 = new TextureLoader.TextureParameter();
		// Same steps for the second saved texture, loaded as uiOver.png.
		parameter2.texture = DataUI.getInstance().unloadedTexture2;
		parameter2.format = parameter2.texture.getTextureData().getFormat();
		parameter2.minFilter = parameter2.texture.getMinFilter();
		parameter2.magFilter = parameter2.texture.getMagFilter();
		parameter2.wrapU = parameter2.texture.getUWrap();
		parameter2.wrapV = parameter2.texture.getVWrap();
		manager.load("uiOver.png", Texture.class, parameter2);
	}

}
