/*
 * Gives an actor one sprite that follows the bounds worked out by the inherited 3D tier. transform
 * stretches the sprite over those bounds. act steps the sprite's actions before the parent's. draw
 * paints the sprite first, faded by this actor's alpha, then lets the parent draw on top.
 */
package com.draveno.zombie.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.z3d.Actor3DTier;

// 抽象的类
public abstract class BaseActor extends Actor3DTier {

	protected ScenePlay scene;

	public void setScene(ScenePlay scene) {
		this.scene = scene;
	}

	// actor的精灵
	protected SpriteActorZ sprite = new SpriteActorZ();

	@Override
	public void reset() {
		super.reset();

		sprite.setSprite(null);
		sprite.clearActions();
	}

	@Override
	public void act(float delta) {
		sprite.act(delta);
		super.act(delta);
	}

	@Override
	public void transform() {// 变形时的精灵和父类一致
		super.transform();

		sprite.setBounds(boundLeft, boundDown, boundRight - boundLeft, boundUp - boundDown);

	}

	/**
	 * Turns a point given as fractions of the picture (0..1 per axis) into stage coordinates, in
	 * place, so it needs bounds from a prior transform. For example, x 0.5 with bounds 100..300
	 * gives 200.
	 */
	public void transformFromPicToStage(Vector2 v2) {
		v2.x = (boundRight - boundLeft) * v2.x + boundLeft;
		v2.y = (boundUp - boundDown) * v2.y + boundDown;
	}

	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		sprite.draw(batch, getColor().a * parentAlpha);

		super.draw(batch, parentAlpha);
	}

}
