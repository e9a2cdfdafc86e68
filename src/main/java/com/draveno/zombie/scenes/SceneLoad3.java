/*
 * Loading screen that releases the assets of the level just played and queues the menu backgrounds
 * and UI atlases in their place. The constructor first does the unloading and queuing, then builds
 * a spinner stage from atlases already held by the shared AssetManager. Each frame, render
 * advances the asynchronous queue; once update reports nothing left, the scene returns to the
 * previous one and starts the UI music. The level's data is cleared only after every path derived
 * from it has been unloaded, because those paths are built from stageId, zombieTypes and boss.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;

public class SceneLoad3 extends BaseScene {
    /**
     * Shared manager from Director; it is the same instance the level loader filled, so unloading
     * here releases those assets.
     */
    private AssetManager manager; // 资源管理器

    public SceneLoad3() {
        // Must precede initStage, which reads this field.
        initLoading();
        initStage();
    }

    // 初始化舞台
    private void initStage() {
        // 图片
        TextureAtlas.AtlasRegion toAdd = manager.get("loading1", TextureAtlas.class).findRegion("loading");
        // loading1 and loading2.pack are not queued in this class; get throws unless an earlier
        // scene already loaded them into the shared manager.
        Image imageLoading = new Image(toAdd);
        stage.addActor(imageLoading);

        Sprite sheet = manager.get("loading2.pack", TextureAtlas.class).createSprite("loading", 0);
        SpriteActor actorLoading = new SpriteActor(sheet);
        actorLoading.setAnchorPoint(.5f, .5f);
        actorLoading.setPosition(765, 25);
        actorLoading.setColor(Color.RED);
        // A repeat count of -1 loops forever, giving one full clockwise turn every 5 seconds.
        actorLoading.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 5)));
        stage.addActor(actorLoading);

        // Keeps the Android back key from reaching the system while assets load.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // 加载完成
        if (manager.update()) {
            // update loads part of the queue and returns true only when nothing is queued or
            // running, including assets added by loaded callbacks.
            loadFinish();
        }

    }

    // 加载完成
    private void loadFinish() {
        // 返回上一场景
        TransformScene.toBack();
        // 播放UI音乐
        DataSoundManager.playUIMusic();
    }

    // 初始化数据
    private void initLoading() {
        // 初始化资源管理器
        manager = Director.getAssetManager();
        // 卸载动画
        AnimationCache.getCache().unloadAnimations();
        // 资源目录
        String path;

        // 卸载资源
        manager.unload("control.pack");
        // Each unload drops one reference added by the matching load in the level loader; the
        // manager disposes an asset when its count reaches zero.
        manager.unload("uiOver.pack");
        manager.unload("property.pack");
        manager.unload("effect.pack");
        manager.unload("fire.pack");
        manager.unload("qteUI.pack");
        manager.unload("other.pack");

        // 枪械图集
        if (DataProfile.getProfile().getMajorGun() != null){
            // The gun id indexes ATLAS_GUNFIRE; an empty slot skips its atlas, matching the null
            // checks when loading.
            path = ResourcePath.ATLAS_GUNFIRE[DataProfile.getProfile().getMajorGun().getId()];
            manager.unload(path);
        }

        if (DataProfile.getProfile().getMinorGun() != null){
            path = ResourcePath.ATLAS_GUNFIRE[DataProfile.getProfile().getMinorGun().getId()];
            manager.unload(path);
        }

        // 卸载背景图片
        DataLevel.Level level = DataUI.getInstance().getCurLevel();

        // The stage background is split into blockNum JPEG tiles; with blockNum 3 the paths are
        // the stage prefix plus 0.jpg, 1.jpg and 2.jpg.
        for (int i = 0; i < ResourceValue.stages[level.stageId].blockNum; i++) {
            path = ResourcePath.TEX_STAGE[level.stageId] + i + ".jpg";
            manager.unload(path);
        }

        // 卸载小怪资源
        int[] zombieTypes = level.zombieTypes;

        // One unload per array entry, so a repeated type is released as many times as it was
        // loaded.
        for (int i = 0; i < zombieTypes.length; i++) {
            path = ResourcePath.ATLAS_ZOMBIES[zombieTypes[i]];
            manager.unload(path);
        }

        // 卸载大Boss
        if (level.boss != -1) {
            // A boss of -1 skips both boss atlases.
            path = ResourcePath.ATLAS_ZOMBIES[level.boss];
            manager.unload(path);
        }

        if (level.boss != -1) {
            // The QTE index is the boss id minus 9, so boss 9 maps to index 0 and boss 10 to index
            // 1.
            path = ResourcePath.ATLAS_QTE[level.boss - 9];
            manager.unload(path);
        }

        // 清空关卡数据
        level.clear();

        // 加载资源
        manager.load("background1", TextureAtlas.class);
        // These are only queued here; render drives the actual loading.
        manager.load("backgroundMap", TextureAtlas.class);

        // 加载UI资源
        manager.load("ui.pack", TextureAtlas.class);
        manager.load("uiGun.pack", TextureAtlas.class);
        manager.load("uiItem.pack", TextureAtlas.class);
        manager.load("uiSpin.pack", TextureAtlas.class);

        // 加载UI资源并加载UI动画
        manager.load("uiStage.pack", TextureAtlas.class, getUILoader());
    }

    // 加载完成后初始化UI动画
    private TextureAtlasLoader.TextureAtlasParameter getUILoader() {
        // Used only for its loaded callback; the atlas itself loads with default settings.
        TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();
        parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {

            @Override
            public void finishedLoading(AssetManager assetManager, String fileName, Class type) {
                // Builds the UI animations once uiStage.pack is loaded, so they exist before
                // update reports completion.
                AnimationCache.getCache().loadUIAnimations(manager);
            }
        };

        return parameter;
    }

}
