/*
 * Child actor tied to a parent Actor3D that shows one sprite only while its own visible flag is
 * set. Hidden instances skip transform and draw, but act still advances the sprite's actions, so a
 * running animation can finish and clear the flag itself.
 */
package com.draveno.zombie.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.z3d.Actor3D;
import com.draveno.zombie.z3d.Actor3DOn;

public class BaseOnActor extends Actor3DOn {
	protected SpriteActorZ sprite = new SpriteActorZ();

	protected boolean visible;

	public BaseOnActor(Actor3D parent) {
		super(parent);
	}

	@Override
	public void reset() {
		// Clears the sprite and hides without calling super.reset.
		sprite.setSprite(null);
		sprite.clearActions();

		visible = false;
	}

	@Override
	public void setVisible(boolean visible) {
		// Keeps the flag in this class without calling super, so only this class's transform and
		// draw act on it.
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	@Override
	public void act(float delta) {
		sprite.act(delta);
	}

	@Override
	public void transform() {
		if (visible) {
			super.transform();
			sprite.setBounds(boundLeft, boundDown, boundRight - boundLeft, boundUp - boundDown);
		}
	}

	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		if (visible) {
			sprite.draw(batch, parentAlpha * getColor().a);
		}
	}
}
