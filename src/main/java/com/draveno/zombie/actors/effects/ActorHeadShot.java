/*
 * Shows a headshot label above its parent actor, which rises and fades out once per shotHead call.
 * The label counts as dead until shotHead starts the animation, and free returns it to the pool.
 * transform positions it just above the parent's life bar, scaled by the parent's factor, with the
 * animated offset added.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3DOn;

public class ActorHeadShot extends Actor3DOn{

	//flag
	private boolean deaded;
	
	//绘制对象
	private float nowWidth;
	private float nowHeight;
	
	private SpriteActorZ actor;
	
	private static final float SHOT_WIDTH = 366;
	private static final float SHOT_HEIGHT = 64;

	public ActorHeadShot() {
		initSprite();
	}
	
	private void initSprite() {
		TextureAtlas atlas = Director.getAssetManager().get("effect.pack", TextureAtlas.class);
		actor = new SpriteActorZ();
		actor.setSprite(atlas.createSpriteZ("headshot"));
		actor.setAnchorPoint(0.5f, 0);
	}
	
	public void shotHead() {
		// Restores full alpha and the start position, and clears actions so a repeat call restarts
		// the whole sequence.
		this.deaded = false;
		getColor().a = 1;
		setPosition(0, 0);
		clearActions();
		addAction(Actions.sequence(
			Actions.parallel(
				Actions.moveTo(0, 20, 1),
				Actions.sequence(
					Actions.delay(0.3f),
					Actions.alpha(0, 0.7f)
				)
			),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					deaded = true;
				}
			})
		));
		// Places the sprite now so it is in position on its first frame; this reads parent, so the
		// parent must be set before shotHead.
		transform();
	}
	
	@Override
	public void free() {
		Pools.free(this);
	}
	
	@Override
	public void reset() {
		// A new or pooled label counts as dead until shotHead runs.
		this.deaded = true;
	}
	
	@Override
	public boolean isDead() {
		return deaded;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		actor.act(delta);
	}
	
	@Override
	public void transform() {
		nodeX = parent.getNodeX();
		nodeY = parent.getNodeY() + parent.getNodeHeight() + ActorLifeShow.FIXED_HEIGHT + 2;
		nowWidth = SHOT_WIDTH*parent.getFactor();
		nowHeight = SHOT_HEIGHT*parent.getFactor();
		// getX and getY carry the 0-to-20 rise from moveTo; the label is centred horizontally on
		// the parent.
		actor.setBounds(nodeX + getX() - nowWidth/2, nodeY + getY(), nowWidth, nowHeight);
	}
	
	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		// The fade acts on this object's colour, not the inner sprite's, so its alpha is applied
		// here.
		actor.draw(batch, parentAlpha * getColor().a);
	}
}
