/*
 * Builds the same stacked, centred button as ButtonC, without the extra actor. On press it scales
 * each child individually instead of the group, keeping under2 mirrored. It also forwards
 * first-pointer touch-downs to an overridable touchDown(x, y) hook. A release inside the centred
 * width-by-height box queues the overridable clicked() hook for the next act(), and the title
 * actor is exposed so callers can change it.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ButtonD extends Group {
	private SpriteActor main;// 主按钮
	private SpriteActor title;// 主标题

	private SpriteActor under1, under2;// 主标题下方的鹅绒毛

	public ButtonD(Sprite buttonSprite, Sprite buttonTitleSprite) {
		this(buttonSprite, buttonTitleSprite, null, null);
	}

	public ButtonD(Sprite buttonSprite, Sprite buttonTitleSprite,
				   Sprite buttonTitleUnSprite, Sprite buttonUnSprite) {
		main = new SpriteActor(buttonSprite);
		main.setAnchorPoint(0.5f, 0.5f);
		main.setTouchable(Touchable.disabled);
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
			under1.setAnchorPoint(1f, 0.5f);
			under1.setTouchable(Touchable.disabled);
			under1.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(0, 0.6f), Actions.alpha(1, 0.6f))));
			addActor(under1);

			under2 = new SpriteActor(buttonUnSprite);
			under2.setAnchorPoint(1f, 0.5f);
			under2.setScaleX(-1);
			under2.setTouchable(Touchable.disabled);
			under2.addAction(Actions.repeat(-1, Actions.sequence(Actions.alpha(0, 0.6f), Actions.alpha(1, 0.6f))));
			addActor(under2);
		}

		setSize(main.getWidth(), main.getHeight());

		ClickListener cl = new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer reaches the hook, with coordinates local to this group;
				// super still runs so the press-in state and click tracking start.
				if (pointer == 0) {
					ButtonD.this.touchDown(x, y);
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchIn() {
				setMyScale(1.1f);
			}

			@Override
			public void touchOut() {
				setMyScale(1f);
			}

			@Override
			public void clicked() {
				addAction(Actions.run(new Runnable() {
					@Override
					public void run() {
						ButtonD.this.clicked();
					}
				}));
			}
		};
		addListener(cl);
	}

	/**
	 * Scales main, title and any decoration sprites in place while the group's own scale stays
	 * untouched; under2 gets a negative x scale so its mirroring survives, e.g. 1.1 sets it to
	 * (-1.1, 1.1).
	 */
	public void setMyScale(float scale){
		main.setScale(scale);
		title.setScale(scale);
		if(under1 != null){
			under1.setScale(scale);
		}
		if(under2 != null){
			under2.setScale(-scale, scale);
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Ignores the touchable flag and all children: any point strictly inside a width-by-height
		// box centred on the origin returns this group, e.g. 100x40 accepts x in (-50, 50) and y
		// in (-20, 20).
		if (!isVisible()) return null;
		if (x > -getWidth() / 2 && x < getWidth() / 2 && y > -getHeight() / 2
				&& y < getHeight() / 2)
			return this;
		return null;
	}


	/**
	 * Grows only the hit box; children keep their size.
	 */
	public void addWidth(float width) {
		setSize(getWidth() + width, getHeight());
	}

	public void addHeight(float height) {
		setSize(getWidth(), getHeight() + height);
	}

	public void addSize(float width, float height) {
		setSize(getWidth() + width, getHeight() + height);
	}

	public SpriteActor getTitle(){
		return title;
	}

	public void clicked() {

	}

	public void touchDown(float x, float y) {

	}

}
