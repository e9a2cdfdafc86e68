/*
 * Floating "fatal" label placed above a parent and recycled through libGDX Pools. Calling fatal()
 * makes it opaque at offset (0,0). It rises 20 units over one second, holds full alpha for 0.3 s,
 * then fades over 0.7 s, and only then reports itself dead. transform re-derives the label's box
 * from the parent on each call, scaled by the parent's factor.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.z3d.Actor3DOn;

public class ActorFatal extends Actor3DOn {
	private static final float SHOT_WIDTH = 256;
	private static final float SHOT_HEIGHT = 86;
	private SpriteActorZ actor;

	private boolean deaded;

	private float nowWidth, nowHeight;

	public ActorFatal() {
		initSprite();
	}

	private void initSprite() {
		TextureAtlas atlas = (TextureAtlas) Director.getAssetManager().get("qteUI.pack", TextureAtlas.class);

		actor = new SpriteActorZ();
		actor.setSprite(atlas.createSpriteZ("fatal"));
		actor.setAnchorPoint(0.5f, 0);
	}

	public void fatal() {
		deaded = false;
		getColor().a = 1;
		setPosition(0, 0);
		// Clears old actions so a repeat call restarts the rise and fade from the start.
		clearActions();
		addAction(Actions.sequence(
				Actions.parallel(Actions.moveTo(0, 20, 1f),
						Actions.sequence(Actions.delay(0.3f), Actions.alpha(0, 0.7f))),
				Actions.run(new Runnable() {
					public void run() {
						deaded = true;
					}
				})));

		// Places the sprite straight away, so it has bounds before the first draw.
		transform();
	}

	@Override
	public boolean isDead() {
		return deaded;
	}

	@Override
	public void free() {
		Pools.free(this);
	}

	@Override
	public void reset() {
		// A pooled instance counts as dead until fatal() is called.
		deaded = true;
	}

	@Override
	public void act(float delta) {
		// super.act runs this actor's move and alpha actions, and the label sprite's own actions
		// run after.
		super.act(delta);

		actor.act(delta);
	}

	@Override
	public void transform() {
		nodeX = parent.getNodeX();
		// Puts nodeY 7 units above the parent's top edge (nodeY plus its height).
		nodeY = parent.getNodeY() + parent.getNodeHeight() + 5 + 2;

		// For example, a factor of 0.5 gives a 128x43 label.
		nowWidth = parent.getFactor() * SHOT_WIDTH;
		nowHeight = parent.getFactor() * SHOT_HEIGHT;

		// Centred on the parent's nodeX, spanning from nodeY minus its height up to nodeY, shifted
		// by the rise offset from getX and getY.
		actor.setBounds(getX() + nodeX - nowWidth / 2, getY() + nodeY - nowHeight, nowWidth, nowHeight);
	}

	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {

		actor.draw(batch, parentAlpha * getColor().a);

	}

}
