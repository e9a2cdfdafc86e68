/*
 * Loading screen that loads the game data and the assets of the currently selected level. It loads
 * the two spinner atlases synchronously so initStage can show them, then queues everything else
 * for render to load step by step each frame. Loaded callbacks chain the work: background2 reads
 * all the data tables, font.pack builds fonts, control.pack sets up the current level and queues
 * its stage tiles and its zombie, boss and gun-fire atlases, and fire.pack builds the cached
 * animations. When the queue is empty, including those late additions, the scene returns to the
 * previous one.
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
import com.draveno.zombie.data.DataGun;
import com.draveno.zombie.data.DataItem;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataStage;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.director.TransformScene;

// 加载资源
public class SceneLoad4 extends BaseScene {
    /**
     * Shared Director manager; assets loaded here stay in it for later scenes to get and unload.
     */
    private AssetManager manager; // 资源管理器

    public SceneLoad4() {
        // Runs first so loading1 and loading2.pack are present when initStage calls get.
        initLoading();
        // 初始化舞台
        initStage();
    }

    // 初始化舞台
    private void initStage() {
        // 图片
        TextureAtlas.AtlasRegion toAdd = manager.get("loading1", TextureAtlas.class)
                .findRegion("loading");
        // A full-screen image from loading1, followed by a red spinner made from frame 0 of
        // loading2.pack and rotated about its centre.
        Image imageLoading = new Image(toAdd);
        stage.addActor(imageLoading);

        Sprite sheet = manager.get("loading2.pack", TextureAtlas.class)
                .createSprite("loading", 0);
        SpriteActor actorLoading = new SpriteActor(sheet);
        actorLoading.setAnchorPoint(.5f, .5f);
        actorLoading.setPosition(765, 25);
        actorLoading.setColor(Color.RED);
        // A repeat count of -1 loops the 5-second clockwise turn forever.
        actorLoading.addAction(Actions.repeat(-1, Actions.rotateBy(-360, 5)));
        stage.addActor(actorLoading);

        // Keeps the Android back key from reaching the system during loading.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // 加载完成
        if (manager.update()) {
            // Reached only when update finds nothing queued and no task running.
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

        // 先加载小部分资源，拿来做过渡动画用
        manager.load("loading1", TextureAtlas.class);
        manager.load("loading2.pack", TextureAtlas.class);
        // Blocks until both spinner atlases are loaded; all loads below are only queued.
        manager.finishLoading();

        // background2 is queued ahead of control.pack, whose callback reads stage and profile data
        // that this atlas's callback fills.
        manager.load("background2", TextureAtlas.class, getDataLoader());
        manager.load("font.pack",TextureAtlas.class, getUILoader());

        // 加载控制图片
        manager.load("control.pack", TextureAtlas.class, getLevelLoader());
        // UI重要背景、图标资源
        manager.load("uiOver.pack", TextureAtlas.class);
        manager.load("property.pack", TextureAtlas.class);

        // 加载一般资源
        manager.load("effect.pack", TextureAtlas.class);
        // 加载动画资源
        manager.load("fire.pack", TextureAtlas.class, getAnimationLoader());
        //这里不加载其他的QTE图
        manager.load(ResourcePath.ATLAS_QTE[0],TextureAtlas.class);
        manager.load("uiItem.pack",TextureAtlas.class);
    }

    // 加载数据
    private TextureAtlasLoader.TextureAtlasParameter getDataLoader() {
        // Used only for its callback; the atlas loads with default settings.
        TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();

        parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {

            @Override
            public void finishedLoading(AssetManager assetManager, String fileName, Class type) {

                // Runs every data loader in one pass when background2 finishes, filling
                // ResourceValue, DataUI and DataProfile, which the control.pack callback reads.
                ResourceValue.loadValue();
                // 加载音乐数据
                DataSoundManager.loadData();
                // 加载UI数据
                DataUI.loadData();
                // 加载枪械数据
                DataGun.loadData();
                // 加载道具数据
                DataItem.loadData();
                // 加载档案数据
                DataProfile.loadData();
                // 加载关卡数据
                DataStage.loadData();
                // 加载结算数据
                DataResult.loadData();
            }
        };

        return parameter;
    }

    private TextureAtlasLoader.TextureAtlasParameter getUILoader(){
        TextureAtlasLoader.TextureAtlasParameter parameter=new TextureAtlasLoader.TextureAtlasParameter();

        parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {

            @Override
            public void finishedLoading(AssetManager assetManager, String fileName, Class type) {
                // Builds the fonts from the manager once font.pack is loaded.
                AnimationCache.getCache().loadFonts(manager);
            }
        };

        return parameter;
    }

    // 加载关卡资源
    private TextureAtlasLoader.TextureAtlasParameter getLevelLoader() {
        TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();

        parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {

            @Override
            public void finishedLoading(AssetManager assetManager, String fileName, Class type) {

                // Loads queued in this callback are added while update is running, so update keeps
                // returning false until they finish too.
                int i = 0;
                String path;

                // 初始化选中关卡
                DataLevel.Level level = DataUI.getInstance().getCurLevel();
                // Called before stageId, zombieTypes and boss are read below.
                level.initLevel();

                // 加载关卡图片
                for (i = 0; i < ResourceValue.stages[level.stageId].blockNum; i++) {
                    // Tile path is the stage prefix plus the index and .jpg; with blockNum 2 this
                    // gives prefix0.jpg and prefix1.jpg.
                    path = ResourcePath.TEX_STAGE[level.stageId] + i + ".jpg";
                    manager.load(path, Texture.class);
                }

                // 加载小怪纹理集
                int[] zombieTypes = level.zombieTypes;

                // A repeated zombie type queues another load, adding a reference that one matching
                // unload releases.
                for (i = 0; i < zombieTypes.length; i++) {
                    path = ResourcePath.ATLAS_ZOMBIES[zombieTypes[i]];
                    manager.load(path, TextureAtlas.class);
                }

                // 加载Boss纹理集
                if (level.boss != -1) {
                    // A boss of -1 queues no boss atlas.
                    manager.load(ResourcePath.ATLAS_ZOMBIES[level.boss],
                            TextureAtlas.class);
                }

                // 加载枪械火焰纹理集
                if (DataProfile.getProfile().getMajorGun() != null){
                    // The gun-fire atlas is indexed by gun id; an empty weapon slot queues
                    // nothing.
                    manager.load(
                            ResourcePath.ATLAS_GUNFIRE[DataProfile
                                    .getProfile().getMajorGun().getId()],
                            TextureAtlas.class);
                }

                if (DataProfile.getProfile().getMinorGun() != null){
                    manager.load(
                            ResourcePath.ATLAS_GUNFIRE[DataProfile
                                    .getProfile().getMinorGun().getId()],
                            TextureAtlas.class);
                }
            }
        };

        return parameter;

    }

    // 加载动画
    private TextureAtlasLoader.TextureAtlasParameter getAnimationLoader() {
        TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter();

        parameter.loadedCallback = new AssetLoaderParameters.LoadedCallback() {
            @Override
            public void finishedLoading(AssetManager assetManager, String fileName, Class type) {
                // 初始化静态动画
                AnimationCache.getCache().loadAnimations(assetManager);
            }
        };

        return parameter;

    }

}
