/*
 * Like the single-sprite child actor, but it holds an array of sprites. All of them share the same
 * bounds and are drawn in array order while visible. The constructor builds the array through
 * initSprite. Every sprite is advanced in act even when hidden, so queued actions keep running.
 */
package com.draveno.zombie.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.z3d.Actor3D;
import com.draveno.zombie.z3d.Actor3DOn;

public class BaseOnActorSprites extends Actor3DOn {
	// 多spriteActor使用
	protected SpriteActorZ[] sprites;
	protected boolean visible;

	public BaseOnActorSprites(Actor3D parent) {
		super(parent);

		initSprite();
	}

	/**
	 * Runs from the constructor, so a subclass override executes before that subclass's field
	 * initialisers and constructor body. By default it creates an array of length 1.
	 */
	protected void initSprite() {
		newSprite(1);
	}

	private void newSprite(int num) {
		sprites = new SpriteActorZ[num];
		for (int i = 0; i < num; i++) {
			sprites[i] = new SpriteActorZ();
		}
	}

	@Override
	public void reset() {
		// Loops over every slot, so each element must be non-null.
		for (int i = 0; i < sprites.length; i++) {
			SpriteActorZ sprite = sprites[i];
			sprite.setSprite(null);
			sprite.clearActions();
		}

		visible = false;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	@Override
	public void act(float delta) {
		for (int i = 0; i < sprites.length; i++) {
			sprites[i].act(delta);
		}
	}

	@Override
	public void transform() {
		if (visible) {
			super.transform();
			for (int i = 0; i < sprites.length; i++) {
				sprites[i].setBounds(boundLeft, boundDown, boundRight - boundLeft, boundUp - boundDown);
			}
		}
	}

	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		if (visible) {
			for (int i = 0; i < sprites.length; i++) {
				// Only parentAlpha is passed here; this actor's own colour alpha is not applied,
				// unlike the single-sprite variant.
				sprites[i].draw(batch, parentAlpha);
			}
		}
	}
}
