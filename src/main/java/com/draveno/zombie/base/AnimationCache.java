/*
 * Holds the game's shared effect animations, UI arrow animations, particle effects and fonts in
 * one lazily created instance. Each load method builds its objects from texture atlases that must
 * already be loaded into the given AssetManager, which throws otherwise. The game effects and the
 * UI set are loaded separately, and the unload methods only drop the references.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AnimationCache {
	private static AnimationCache cache;
	
	public AnimationZ bloodFrontAni,bloodSideAni,groundHitAni,wallHitAni,explodeAni,grenadeAni,pitfallBloodAni;
	public ParticleEffectZ burnEffect;
	public Animation gunArrowLeft,gunArrowRight,itemArrowLeft,itemArrowRight,upgradeArrow;
	public ParticleEffect lvEffect,starsEffect,oneStarEffect;
	public BitmapFont font_1_32,font_1_24,font_1_20,font_1_16;
	
	public static AnimationCache getCache() {
		if(cache==null) cache=new AnimationCache();
		return cache;
	}
	
	public void loadAnimations(AssetManager manager) {
		TextureAtlas atlas=manager.get("effect.pack",TextureAtlas.class);
		int i;

		SpriteZ[] frames=new SpriteZ[10];
		for(i=0;i<frames.length;i++) {
			// Frames come from numbered regions with the same name in the atlas, in index order.
			frames[i]=atlas.createSpriteZ("front",i);
		}
		// Each frame lasts 0.5/14 s, so the 10 frames play in about 0.36 s.
		bloodFrontAni=new AnimationZ(0.5f/14,frames);
		
		frames=new SpriteZ[10];
		for(i=0;i<frames.length;i++) {
			frames[i]=atlas.createSpriteZ("side",i);
		}
		bloodSideAni=new AnimationZ(0.5f/14,frames);
		
		frames=new SpriteZ[8];
		for(i=0;i<frames.length;i++) {
			frames[i]=atlas.createSpriteZ("ground",i);
		}
		// Each frame lasts 0.5/12 s, so the 8 frames play in about 0.33 s.
		groundHitAni=new AnimationZ(0.5f/12,frames);
		
		frames=new SpriteZ[7];
		for(i=0;i<frames.length;i++) {
			frames[i]=atlas.createSpriteZ("groundcar",i);
		}
		wallHitAni=new AnimationZ(0.5f/12,frames);
		
		frames=new SpriteZ[9];
		for(i=0;i<frames.length;i++) {
			frames[i]=atlas.createSpriteZ("explode",i);
		}
		explodeAni=new AnimationZ(0.5f/9,frames);
		
		frames=new SpriteZ[5];
		// The grenade regions are numbered from 1, so index i is stored at slot i-1.
		for(i=1;i<=frames.length;i++) {
			frames[i-1]=atlas.createSpriteZ("grenade",i);
		}
		grenadeAni=new AnimationZ(0.5f/12,frames);
		
		frames=new SpriteZ[4];
		for(i=0;i<frames.length;i++) {
			frames[i]=atlas.createSpriteZ("pitfallBlood",i);
		}
		// Four frames at 0.1 s each give a 0.4 s animation.
		pitfallBloodAni=new AnimationZ(0.1f,frames);
		
		// The particle effects take their images from this atlas and their settings from the
		// internal files.
		atlas=manager.get("particle.pack",TextureAtlas.class);
		burnEffect=new ParticleEffectZ();
		burnEffect.load(Gdx.files.internal("par_fire"),atlas);
		lvEffect=new ParticleEffect();
		lvEffect.load(Gdx.files.internal("par_lv"),atlas);
	}
	
	public void unloadAnimations() {
		// Drops references only; the atlases stay owned by the AssetManager.
		bloodFrontAni=bloodSideAni=groundHitAni=wallHitAni=explodeAni=null;
		burnEffect=null;
		lvEffect=null;
	}
	
	public void loadUIAnimations(AssetManager manager) {
		TextureAtlas atlas=manager.get("uiGun.pack",TextureAtlas.class);
		Sprite[] sprites=new Sprite[3];
		for(int i=0;i<sprites.length;i++) {
			sprites[i]=atlas.createSprite("arrowLeft",i);
		}
		// 0.15*4/3 gives 0.2 s per frame, 0.6 s for the three frames.
		gunArrowLeft=new Animation(0.15f*4/3f,sprites);
		sprites=new Sprite[3];
		for(int i=0;i<sprites.length;i++) {
			// The right arrow reuses the left arrow regions, mirrored horizontally by flip().
			sprites[i]=atlas.createSprite("arrowLeft",i);
			sprites[i].flip(true,false);
		}
		gunArrowRight=new Animation(0.15f*4/3f,sprites);
		atlas=manager.get("uiItem.pack",TextureAtlas.class);
		sprites=new Sprite[3];
		for(int i=0;i<sprites.length;i++) {
			sprites[i]=atlas.createSprite("arrowLeft",i);
		}
		itemArrowLeft=new Animation(0.15f*4/3f,sprites);
		sprites=new Sprite[3];
		for(int i=0;i<sprites.length;i++) {
			sprites[i]=atlas.createSprite("arrowLeft",i);
			sprites[i].flip(true,false);
		}
		itemArrowRight=new Animation(0.15f*4/3f,sprites);
		
		atlas=manager.get("ui.pack",TextureAtlas.class);
		sprites=new Sprite[5];
		for(int i=0;i<sprites.length;i++) {
			sprites[i]=atlas.createSprite("upgradeArrow",i);
		}
		// Five frames at 0.125 s play in 0.625 s.
		upgradeArrow=new Animation(0.125f,sprites);
		
		atlas=manager.get("particle.pack",TextureAtlas.class);
		starsEffect=new ParticleEffect();
		starsEffect.load(Gdx.files.internal("par_star"),atlas);
		oneStarEffect=new ParticleEffect();
		oneStarEffect.load(Gdx.files.internal("par_one"),atlas);
	}
	
	public void loadFonts(AssetManager manager) {
		TextureAtlas atlas=manager.get("font.pack",TextureAtlas.class);
		// Each font pairs its internal .fnt file with the "fonta" region whose index equals the
		// font size.
		font_1_32=new BitmapFont(Gdx.files.internal("fonta32.fnt"),atlas.createSprite("fonta",32));
		font_1_24=new BitmapFont(Gdx.files.internal("fonta24.fnt"),atlas.createSprite("fonta",24));
		font_1_20=new BitmapFont(Gdx.files.internal("fonta20.fnt"),atlas.createSprite("fonta",20));
		font_1_16=new BitmapFont(Gdx.files.internal("fonta16.fnt"),atlas.createSprite("fonta",16));
	}
	
	public void unloadUIAnimations() {
		// Fonts are left in place.
		gunArrowLeft=gunArrowRight=itemArrowLeft=itemArrowRight=upgradeArrow=null;
		starsEffect=oneStarEffect=null;
	}
}
