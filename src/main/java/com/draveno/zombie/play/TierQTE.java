/*
 * Runs a boss quick-time event as a scene2d group whose steps are driven by setState. start
 * records the boss, and the next act call moves the camera to that boss, plays the boss's first
 * attack with the world dimmed, and then waits. Setting STATE_SHOW_QTE pops the QTE image in over
 * a darkened backdrop and pauses the world, after which startGame hands control to a subclass. end
 * fades everything out, and once the image animation has run it releases the boss according to
 * success and restores the world, camera and controls.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.QTE.QTEa;
import com.draveno.zombie.QTE.QTEb;
import com.draveno.zombie.QTE.QTEc;
import com.draveno.zombie.QTE.QTEd;
import com.draveno.zombie.actors.effects.ActorBlack;
import com.draveno.zombie.actors.zombies.ZombieBoss;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.ScenePlay;

public abstract class TierQTE extends Group {
	public final static int STATE_UNSTART = 0;
	public final static int STATE_START = 1;
	public final static int STATE_CAMERAMOVE = 2;
	public final static int STATE_ATT_ANI = 3;
	public final static int STATE_SHOW_QTE = 4;
	public final static int STATE_PLAYING = 5;
	public final static int STATE_END_BEGIN = 6;
	public final static int STATE_END_OVER = 7;
	private SpriteActor black;
	protected int state;



	protected ScenePlay parent;
	protected SpriteActor img;
	protected SpriteActor imgShadow;
	protected boolean success;
	private int bossId;
	private ZombieBoss sourceBoss;
	
	private ActorBlack worldBlack;
	
	public TierQTE(ScenePlay parent,int bossid){
		this.parent = parent;
		this.bossId = bossid;
		initSprite();
		setVisible(false);
		state=STATE_UNSTART;
	}
	
	/**
	 * The QTE atlas for bossId and uiOver.pack must already be loaded in the Director's asset
	 * manager. Both sprites are placed around x 400, the centre of an 800 by 480 view.
	 */
	private void initSprite(){
		AssetManager am =Director.getAssetManager();
		TextureAtlas atlas = am.get(ResourcePath.ATLAS_QTE[bossId], TextureAtlas.class);
		Sprite mine = atlas.createSprite("qte");
		img = new SpriteActor(mine);
		img.setAnchorPoint(0.5f, 0.f);
		img.setPosition(400f, 0);
		imgShadow = new SpriteActor(atlas.createSprite("qte"));
		imgShadow.setAnchorPoint(0.5f, 0.5f);
		imgShadow.setPosition(400f, 240f);
		imgShadow.setVisible(false);
		TextureAtlas uiatlas = am.get("uiOver.pack", TextureAtlas.class);
		Sprite bg = uiatlas.createSprite("dialog");
		black = new SpriteActor(bg);
		black.setAnchorPoint(0.5f, 0.5f);
		black.setScale(1.4f);
		black.setPosition(400f, 240f);
		worldBlack = new ActorBlack();
	}
	
	/**
	 * This only records the boss. The camera move starts on the next act call, so sourceBoss is
	 * set before setState reads it.
	 */
	public void start(ZombieBoss source){
		state = STATE_START;
		sourceBoss = source;
	}
	public void end(){
		setState(STATE_END_BEGIN);
	}
	
	@Override
	public void act(float delta) {
		// setState(STATE_START) switches the state to STATE_CAMERAMOVE at once, so this branch
		// fires on a single frame.
		if(state==STATE_START){
			setState(STATE_START);
		}
		super.act(delta);
	}
	
	public void setState(int state){
		this.state = state;
		switch (state) {
		case STATE_END_BEGIN:{
			black.addAction(Actions.sequence(Actions.alpha(0, 0.1f),Actions.removeActor()));
			parent.addWorld();
			parent.endQTE();
			// The image grows after 0.3 s and snaps to 0.95. Only then does it enter
			// STATE_END_OVER, before it is reset to scale 1 and removed.
			img.addAction(Actions.sequence(Actions.delay(0.3f),Actions.scaleTo(1.3f, 1.3f, 0.4f),Actions.scaleTo(0.95f, 0.95f, 0.05f),Actions.run(new Runnable() {
				public void run() {
					setState(STATE_END_OVER);
				}
			}),Actions.scaleTo(1, 1, 0),Actions.removeActor()));
			img.setScale(1);
		}break;
		case STATE_END_OVER:{
			if(success){
				sourceBoss.setBackWalking();
			}else{
				sourceBoss.setAttacking2();
			}
			
			setVisible(false);
			parent.tierWorld.setPaused(false);
			// Centres the view on the boss's mid-height plus 240, the same point the opening
			// camera move aimed at.
			parent.tierWorld.setCoordTo(sourceBoss.getNodeX(), sourceBoss.getNodeY()+sourceBoss.getNodeHeight()*0.5f+240f);
			parent.tierControl.setTouchable(Touchable.enabled);
			worldBlack.hide(0);
			parent.tierZombies.setLastDrawActor(null);
		}break;
		case STATE_START:{
			parent.tierWorld.endBossShake();
			this.state = STATE_CAMERAMOVE;
			setVisible(true);
			// setFastMoveTo1 returns the travel time, so STATE_ATT_ANI begins just before the
			// camera arrives. For a zero-length move the delay is negative, and the step fires on
			// the next update.
			addAction(Actions.sequence(Actions.delay(parent.tierWorld.setFastMoveTo1(sourceBoss.getNodeX(), sourceBoss.getNodeY()+sourceBoss.getNodeHeight()*0.5f+240f)-0.01f),Actions.run(new Runnable() {
				public void run() {
					setState(STATE_ATT_ANI);
				}
			})));
		}break;
		case STATE_ATT_ANI:{
			sourceBoss.setAttacking1(this);
			// Each run adds a fresh dimming actor at the bottom of the zombie tier, and
			// setLastDrawActor keeps the boss drawn above it.
			parent.tierZombies.add3DActor(worldBlack = new ActorBlack(),0);
			worldBlack.show(0.01f);
			parent.tierZombies.setLastDrawActor(sourceBoss);
		}break;
		case STATE_SHOW_QTE:{
			img.setScale(0.95f);
			img.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.01f),Actions.scaleTo(1.0f, 1.0f, 0.1f),Actions.run(new Runnable() {
				public void run() {
					setState(STATE_PLAYING);
				}
			})));
			// Both actors go in at index 0 with black added last, so the backdrop sits under the
			// image while it fades to 0.8 alpha.
			addActorAt(0, img);
			black.getColor().a = 0;
			black.addAction(Actions.alpha(0.8f, 0.5f));
			addActorAt(0, black);
			parent.tierWorld.setPaused(true);
		}break;
		case STATE_PLAYING:{
			parent.removeWorld();
			startGame();
				}break;
		default:
			break;
		}
	}
	
	
	
	/**
	 * dispose, startGame, resumeTiming and stopTiming are empty here and are filled in by
	 * subclasses.
	 */
	public void dispose(){
		
	}
	
	protected void startGame(){
		
	}
	
	public void resumeTiming(){
		
	}
	public void stopTiming(){
		
	}
	
	/**
	 * Ids 9 to 12 map to the four subclasses, and each receives the id minus 9. Any other id
	 * returns null.
	 */
	public static TierQTE getQTE(ScenePlay parent,int id){
		switch (id-9) {
		case 0:
			return new QTEa(parent, id-9);
		case 1:
			return new QTEb(parent, id-9);
		case 2:
			return new QTEc(parent, id-9);
		case 3:
			return new QTEd(parent, id-9);
		default:
			break;
		}
		return null;
	}
}
