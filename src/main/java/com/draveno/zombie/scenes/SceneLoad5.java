/*
 * Loading screen that detaches two loaded UI textures and queues the ui.pack and uiGun.pack
 * atlases. Before it unloads effect.png and uiOver.png, it saves their Texture objects in DataUI,
 * where SceneLoad6 uses them as the targets when reloading. The spinner stage and the render loop
 * work as in the other loading scenes, returning to the previous scene once the queue is empty.
 */
package com.draveno.zombie.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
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

// 记录编辑前的资源
public class SceneLoad5 extends BaseScene {
    private AssetManager manager; // 资源管理器
    
    public SceneLoad5() {
    	// Must run first, because initStage gets loading1 and loading2.pack from the manager set
    	// here.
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
        actorLoading.setAnchorPoint(.5f,.5f);
        actorLoading.setPosition(765, 25);
        actorLoading.setColor(Color.RED);
        // A repeat count of -1 keeps the spinner turning for as long as the scene is shown.
        actorLoading.addAction(Actions.repeat(-1,Actions.rotateBy(-360, 5)));
        stage.addActor(actorLoading);
        
		// Keeps the Android back key from reaching the system during loading.
		Gdx.input.setCatchBackKey(true);
    }
    
    @Override
    public void render(float delta) {
    	super.render(delta);
    	
    	//加载完成
    	if (manager.update()) {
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

        // UI背景资源
    	Texture texture = manager.get("effect.png", Texture.class);
        // The reference must be taken before unloading, since get throws once the asset has left
        // the manager.
        DataUI.getInstance().unloadedTexture = texture;
    	texture = manager.get("uiOver.png", Texture.class);
        DataUI.getInstance().unloadedTexture2 = texture;

        //　卸载资源。
    	manager.unload("effect.png");
    	// Unload drops a reference; at zero the manager disposes the texture while the DataUI
    	// field still holds the object.
    	manager.unload("uiOver.png");
    	
    	// 加载UI资源
        manager.load("ui.pack", TextureAtlas.class);
        // Only queued; render completes these loads.
        manager.load("uiGun.pack", TextureAtlas.class);
    }

}
