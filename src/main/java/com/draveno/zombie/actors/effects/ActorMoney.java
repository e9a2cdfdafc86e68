/*
 * A pooled coin pops up from a screen position, spins once, lies on the ground briefly, fades out
 * and marks itself dead. reset stores the node position and scale factor and starts the sprite's
 * action sequence. setWorld converts that position to world coordinates and sets the ground
 * height. act moves the coin upward and toward negative z with decelerating speeds until it
 * reaches the ground.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.BaseActor;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;

public class ActorMoney extends BaseActor {

	private SpriteZ pic;
	
	private float speedY;
	private float speedZ;
	
	private static final float MAX_SPEED_Y = 1500;
	private static final float MAX_SPEED_Z = -400;
	
	private static final float REDUCE_Y = -5000;
	private static final float REDUCE_Z = 600.0f;

	private float minY;
	
	private ActorMoney() {
		initSprite();
	}
	
	@Override
	protected void initWorldSize() {
		worldWidth = 100;
		worldHeight = 87.5f;
	}

	private void initSprite() {
		TextureAtlas atlas = Director.getAssetManager().get("effect.pack", TextureAtlas.class);
		pic = atlas.createSpriteZ("money");
	}
	
	public void reset(float nodeX, float nodeY, float factor) {
		super.reset();
		this.nodeX = nodeX;
		this.nodeY = nodeY;
		this.factor = factor;
		restartAnimation();
	}
	
	private void restartAnimation() {
		speedY = MAX_SPEED_Y;
		speedZ = MAX_SPEED_Z;
		sprite.setAnchorPoint(0.5f, 0.5f);
		sprite.setSprite(pic);
		sprite.setRotation(0);
		sprite.setScale(1);
		sprite.getColor().a = 1;
		
		// Lasts 1.5 s in all: a 0.8 s spin, a 0.5 s hold and a 0.2 s fade, then the death
		// callback.
		sprite.addAction(Actions.sequence(
				Actions.rotateBy(360, 0.8f),
				Actions.delay(0.5f),
				Actions.alpha(0, 0.2f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						setDeaded();
					}
				})
			));
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Once on the ground the coin stops moving, so the landing sound plays only once.
		if(worldY <= minY)
			return;
		worldY += speedY*delta;
		worldZ += speedZ*delta;
		// For example, speedY reaches zero after 1500/5000 = 0.3 s, a rise of 225; in that time z
		// moves by -400*0.3 + 600*0.09/2 = -93.
		speedY += REDUCE_Y*delta;
		speedZ += REDUCE_Z*delta;
		if(worldY <= minY) {
			worldY = minY;
			DataSoundManager.getData().playSound(24);
		}
	}
	
	@Override
	public void setWorld(ResourceValue.A3DWorld a3dWorld) {
		super.setWorld(a3dWorld);
		reverseTransformFactor();
		minY = -a3dWorld.vptHeight;
		// Places the sprite before the first act so it does not appear at a stale position.
		transform();
	}
	
	public static ActorMoney getInstance(float nodeX, float nodeY, float factor) {
		ActorMoney actor = Pools.obtain(ActorMoney.class);
		actor.reset(nodeX, nodeY, factor);
		return actor;
	}
}
