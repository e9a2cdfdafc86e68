/*
 * Draws an optional sprite as a scene2d actor, placed by an anchor point given as fractions of its
 * size. On every frame, draw() copies the actor's colour, scale, rotation and position onto the
 * sprite. hit() tests points against the anchored box, which addSize enlarges.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class SpriteActor extends Actor {
	private Sprite sprite;
	private float anchorX, anchorY;
	private float addWidth, addHeight;

	public SpriteActor() {
		this(null);
	}

	public SpriteActor(Sprite sprite) {
		setSprite(sprite);
		setAnchorPoint(0, 0);
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
		if (sprite != null) {
			setSize(sprite.getWidth(), sprite.getHeight());
		}
	}

	public void setAnchorPoint(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setFlip(boolean x, boolean y) {
		if (sprite != null) {
			sprite.flip(x, y);
		}
	}

	public void addSize(float x, float y) {
		addWidth = x;
		addHeight = y;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (!isVisible()) return null;
		if (touchable && getTouchable() != Touchable.enabled)
			return null;

		// On each axis the hit box runs from -anchor to 1-anchor times the enlarged size, with
		// both ends excluded. For example, anchorX 0.5, width 40 and addWidth 10 accept x strictly
		// between -25 and 25.
		if (x > -anchorX * (getWidth() + addWidth)
				&& x < (1f - anchorX) * (getWidth() + addWidth)
				&& y > -anchorY * (getHeight() + addHeight)
				&& y < (1f - anchorY) * (getHeight() + addHeight))
			return this;
		return null;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (sprite != null) {
			Color color = getColor();
			sprite.setColor(color.r, color.g, color.b, color.a * parentAlpha);

			float scaleX = getScaleX();
			float scaleY = getScaleY();
			float rotation = getRotation();
			float width = getWidth();
			float height = getHeight();

			// The origin is the anchor in pixels, truncated to whole numbers. Subtracting it from
			// the actor position puts the anchor at getX/getY.
			float originX = (int) (anchorX * width);
			float originY = (int) (anchorY * height);
			float x = getX() - originX;
			float y = getY() - originY;
			// If the actor was resized away from the sprite's own size, the ratio is folded into
			// the scale. For example, width 64 over a 32-wide sprite doubles scaleX.
			if (width != sprite.getWidth() || height != sprite.getHeight()) {
				scaleX *= width / sprite.getWidth();
				scaleY *= height / sprite.getHeight();
			}
			if (scaleX != sprite.getScaleX() || scaleY != sprite.getScaleY()) {
				sprite.setScale(scaleX, scaleY);
			}
			if (rotation != sprite.getRotation()) {
				sprite.setRotation(rotation);
			}
			if (originX != sprite.getOriginX() || originY != sprite.getOriginY()) {
				sprite.setOrigin(originX, originY);
			}
			if (x != sprite.getX() || y != sprite.getY()) {
				// The position is truncated to whole pixels before it is stored on the sprite.
				sprite.setPosition((int) x, (int) y);
			}

			sprite.draw(batch);
		}
	}
}
