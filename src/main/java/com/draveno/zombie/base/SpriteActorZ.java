/*
 * A scene2d actor that draws a SpriteZ through a SpriteBatchZ. On each call it copies colour, an
 * anchor-based origin, rotation and scale, and can draw only a fraction of the region as set by
 * setScoll.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteActorZ extends Actor {
	private SpriteZ sprite;
	private float anchorX, anchorY;
	private float scoll = 1;

	public void setSprite(SpriteZ sprite) {
		this.sprite = sprite;
	}

	public void setAnchorPoint(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		// Bounds reach the sprite only if it was set first, and x and y are truncated to whole
		// pixels.
		if (sprite != null)
			sprite.setBounds((int) x, (int) y, width, height);
	}

	public void setScoll(float scoll) {
		this.scoll = scoll;
	}

	/**
	 * This overload takes a SpriteBatchZ rather than overriding Actor's draw(Batch, float).
	 */
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		if (sprite != null) {
			Color color = getColor();
			sprite.setColor(color.r, color.g, color.b, color.a);

			sprite.setOrigin(getWidth() * anchorX, getHeight() * anchorY);
			sprite.setRotation(getRotation());
			if (getScaleX() != 0 || getScaleY() != 0)
				sprite.setScale(getScaleX(), getScaleY());
			// A scoll below 1 is passed to cut between saveRegion and loadRegion, so the cut
			// applies to this draw only.
			if (scoll < 1) {
				sprite.saveRegion();
				sprite.cut(scoll);
			}
			// Alpha is combined with parentAlpha here instead of in setColor.
			sprite.draw(batch, parentAlpha * color.a);
			if (scoll < 1)
				sprite.loadRegion();
		}
	}
}
