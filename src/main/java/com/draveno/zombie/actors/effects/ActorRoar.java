package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3D;
import com.draveno.zombie.z3d.Actor3DOn;

/**
 * Shows a roar sprite above its parent actor that grows and fades in and out each time roar is
 * called. While it is hidden, act, transform and draw do nothing, so the sprite's actions advance
 * only while it shows. The end of the sequence hides it again. transform places it above the
 * parent's life bar, at the same height as the headshot label, sized by the parent's factor.
 */
public class ActorRoar extends Actor3DOn {

	//flag
	private boolean visible = false;
	
	//绘制对象
	private float nowWidth;
	private float nowHeight;
	
	private SpriteActorZ actor;
	
	private static final float ROAR_WIDTH = 276f;
	private static final float ROAR_HEIGHT = 96f;
	
	public ActorRoar(Actor3D actor) {
		super(actor);
		initSprite();
	}

	private void initSprite() {
		TextureAtlas atlas = Director.getAssetManager().get("effect.pack", TextureAtlas.class);
		actor = new SpriteActorZ();
		actor.setSprite(atlas.createSpriteZ("roar"));
		actor.setAnchorPoint(0.5f, 0.5f);
	}
	
	/**
	 * Fades in over 0.2 s and out over 0.8 s while scaling to 2 over 1 s, then hides itself.
	 * Calling it again while running restarts it from the beginning.
	 */
	public void roar() {
		visible = true;
		actor.clearActions();
		// Starts transparent at scale 1, so a restart does not carry over the previous alpha or
		// scale.
		actor.getColor().a = 0;
		actor.setScale(1);
		actor.addAction(Actions.sequence(
			Actions.parallel(
				Actions.scaleTo(2, 2.0f, 1),
				Actions.sequence(
					Actions.alpha(1.0f, 0.2f),//显现
					Actions.alpha(0, 0.8f)//减弱
				)
			),
			Actions.run(new Runnable() {
				@Override
				public void run() {
					visible = false;
				}
			})
		));
	}
	
	@Override
	public void reset() {
		// Hides without clearing the actions; they stay paused until the next roar replaces them.
		visible = false;
	}

	@Override
	public void act(float delta) {
		if(!visible)
			return;
		actor.act(delta);
	}
	
	@Override
	public void transform() {
		if(!visible)
			return;
		nodeX = parent.getNodeX();
		nodeY = parent.getNodeY() + parent.getNodeHeight() + ActorLifeShow.FIXED_HEIGHT + 2;
		nowWidth = ROAR_WIDTH*parent.getFactor();
		nowHeight = ROAR_HEIGHT*parent.getFactor();
		// The box is centred horizontally on the parent, with its bottom edge at nodeY.
		actor.setBounds(nodeX - nowWidth/2, nodeY, nowWidth, nowHeight);
	}
	
	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		if(!visible)
			return;
		actor.draw(batch, parentAlpha);
	}

	
}
