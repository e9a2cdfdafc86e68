/*
 * Builds a button from a background sprite, a title sprite, optional blinking decoration sprites
 * and an optional extra actor, all stacked at the group's origin. The group's own width and
 * height, seeded from the background sprite, form a hit box centred on that origin, so touches
 * inside it hit the group itself and never its children. A ClickListener scales the whole group to
 * 1.1 while the first pointer is held over it and calls the overridable clicked() hook when the
 * touch is released inside.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ButtonC extends Group{
	// 可点击的带副titile的button，点击时整体变大
	private SpriteActor main;// 主按钮
	private SpriteActor title;// 主标题

	private SpriteActor under1, under2;// 主标题下方的鹅绒毛

	public ButtonC (Sprite buttonSprite, Sprite buttonTitleSprite) {
		this(buttonSprite, buttonTitleSprite, null, null, null);
	}

	public ButtonC (Sprite buttonSprite, Sprite buttonTitleSprite, Sprite buttonTitleUnSprite, Sprite buttonUnSprite, Actor dir) {
		main = new SpriteActor(buttonSprite);
		main.setAnchorPoint(0.5f, 0.5f);
		main.setTouchable(Touchable.disabled);
		main.setFlip(false, true);
		addActor(main);

		title = new SpriteActor(buttonTitleSprite);
		title.setAnchorPoint(0.5f, 0.5f);
		title.setTouchable(Touchable.disabled);
		addActor(title);

		if (buttonTitleUnSprite == null) {// 单鹅绒毛
			under2 = new SpriteActor(buttonUnSprite);
			under2.setAnchorPoint(0.5f, 0.5f);
			under2.setScaleX(-1);
			under2.setTouchable(Touchable.disabled);
			// Fades to fully transparent over 0.6 s and back over 0.6 s, repeating forever (-1),
			// giving a 1.2 s blink cycle.
			under2.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(0, 0.6f), Actions.alpha(1, 0.6f))));
			addActor(under2);
		} else if (buttonUnSprite == null) {// 单鹅绒毛
			under1 = new SpriteActor(buttonTitleUnSprite);
			under1.setAnchorPoint(0.5f, 0.5f);
			under1.setTouchable(Touchable.disabled);
			under1.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(0, 0.6f), Actions.alpha(1, 0.6f))));
			addActor(under1);
		} else if (buttonTitleUnSprite != null && buttonUnSprite != null) {// 双鹅绒毛
			under1 = new SpriteActor(buttonTitleUnSprite);
			under1.setAnchorPoint(1, 0.5f);
			under1.setTouchable(Touchable.disabled);
			under1.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(0, 0.6f), Actions.alpha(1, 0.6f))));
			addActor(under1);

			under2 = new SpriteActor(buttonUnSprite);
			under2.setAnchorPoint(1, 0.5f);
			under2.setScaleX(-1);
			under2.setTouchable(Touchable.disabled);
			under2.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(0, 0.6f), Actions.alpha(1, 0.6f))));
			addActor(under2);
		}

		// Added last so it draws above the other children.
		if (dir != null) {
			dir.setTouchable(Touchable.disabled);
			addActor(dir);
		}

		// The hit box starts as the background sprite's size; the add methods below widen it
		// without resizing any child, e.g. width 100 plus addWidth(20) accepts x from -60 to 60.
		setSize(main.getWidth(), main.getHeight());

		addListener(new ClickListener() {
			@Override
			public void touchIn () {
				setScale(1.1f);
			}

			@Override
			public void touchOut () {
				setScale(1f);
			}

			@Override
			public void clicked () {
				// Queued as an action so the hook runs during this group's next act() rather than
				// inside input handling.
				addAction(Actions.run(new Runnable() {
					@Override
					public void run () {
						ButtonC.this.clicked();
					}
				}));
			}
		});
	}

	@Override
	public Actor hit (float x, float y, boolean touchable) {
		if (!isVisible()) return null;
		if (x > -getWidth() / 2 && x < getWidth() / 2 && y > -getHeight() / 2 && y < getHeight() / 2) return this;
		return null;
	}

	public void addWidth (float width) {
		setSize(getWidth() + width, getHeight());
	}

	public void addHeight (float height) {
		setSize(getWidth(), getHeight() + height);
	}

	public void addSize (float width, float height) {
		setSize(getWidth() + width, getHeight() + height);
	}

	public void clicked () {

	}
}
