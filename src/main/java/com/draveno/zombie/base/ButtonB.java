/*
 * A two-state button that shows sprite0 normally and sprite1 while the pointer is inside, swapping
 * the two child actors on the listener's in and out events. Clicks run clicked() through an action
 * on the group's next act.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ButtonB extends Group {
	private SpriteActor unset,set;
	
	public ButtonB(Sprite sprite0,Sprite sprite1) {
		setTransform(false);
		
		unset=new SpriteActor(sprite0);
		unset.setAnchorPoint(0.5f,0.5f);
		unset.setTouchable(Touchable.disabled);
		addActor(unset);
		
		set=new SpriteActor(sprite1);
		set.setAnchorPoint(0.5f,0.5f);
		// Not added yet; it becomes a child only on touchIn, replacing unset.
		set.setTouchable(Touchable.disabled);
		
		// Size follows the unset sprite and sets the centered hit box.
		setSize(unset.getWidth(),unset.getHeight());
		
		addListener(new ClickListener() {
			@Override
			public void touchIn() {
				unset.remove();
				addActor(set);
			}

			@Override
			public void touchOut() {
				set.remove();
				addActor(unset);
			}

			@Override
			public void clicked() {
				addAction(Actions.run(new Runnable() {
					@Override
					public void run() {
						ButtonB.this.clicked();
					}
				}));
			}
		});
	}
	
	@Override
	public Actor hit(float px, float py, boolean touchable) {
		if(!isVisible()) return null;
		// Box centered on the origin, matching the 0.5 anchors; the touchable flag is not checked.
		if(px>-getWidth()/2&&px<getWidth()/2&&py>-getHeight()/2&&py<getHeight()/2)
			return this;
		else return null;
	}
	
	public void addWidth(float w) {
		setSize(getWidth()+w,getHeight());
	}
	
	public void addHeight(float h) {
		setSize(getWidth(),getHeight()+h);
	}
	
	public void addSize(float w,float h) {
		setSize(getWidth()+w,getHeight()+h);
	}
	
	/**
	 * Empty hook for subclasses, run one act after the click.
	 */
	public void clicked() {
		
	}
}
