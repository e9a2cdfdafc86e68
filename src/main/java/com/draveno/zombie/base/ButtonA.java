/*
 * A button made of a main sprite and a title centered on the group's origin, with up to two
 * blinking sprites under them, one of them mirrored. The custom listener scales the whole button
 * to 1.1 while the pointer is inside and back to 1 when it leaves, forwards touch-down to an
 * overridable hook, and runs clicked() through an action on the group's next act rather than
 * inside the input handler.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ButtonA extends Group {
	private boolean in=false;
	private SpriteActor main,title,under1,under2;
	
	public ButtonA(Sprite main,Sprite title) {
		this(main,title,null,null);
	}
	
	public ButtonA(Sprite main,Sprite title,Sprite under1,Sprite under2) {
		// The group applies no transform of its own, so both setScale overrides pass the scale to
		// each child.
		setTransform(false);
		
		this.main=new SpriteActor(main);
		this.main.setAnchorPoint(0.5f,0.5f);
		this.main.setTouchable(Touchable.disabled);
		addActor(this.main);
		
		this.title=new SpriteActor(title);
		this.title.setAnchorPoint(0.5f,0.5f);
		this.title.setTouchable(Touchable.disabled);
		addActor(this.title);
		
		// -1 repeats the blinking forever
		if(under1==null) {
			this.under2=new SpriteActor(under2);
			this.under2.setAnchorPoint(0.5f,0.5f);
			// A negative X scale mirrors under2; both setScale overrides keep it negative.
			this.under2.setScaleX(-1);
			this.under2.setTouchable(Touchable.disabled);
			this.under2.addAction(Actions.repeat(-1,Actions.sequence(Actions.alpha(0,0.6f),Actions.alpha(1,0.6f))));
			addActor(this.under2);
		} else if(under2==null) {
			this.under1=new SpriteActor(under1);
			this.under1.setAnchorPoint(0.5f,0.5f);
			this.under1.setTouchable(Touchable.disabled);
			this.under1.addAction(Actions.repeat(-1,Actions.sequence(Actions.alpha(0,0.6f),Actions.alpha(1,0.6f))));
			addActor(this.under1);
		} else if(under1!=null&&under2!=null) {
			this.under1=new SpriteActor(under1);
			// Both halves share this anchor, and under2 is mirrored by its negative scale, so the
			// two face opposite ways from one point.
			this.under1.setAnchorPoint(1,0.5f);
			this.under1.setTouchable(Touchable.disabled);
			this.under1.addAction(Actions.repeat(-1,Actions.sequence(Actions.alpha(0,0.6f),Actions.alpha(1,0.6f))));
			addActor(this.under1);
			
			this.under2=new SpriteActor(under2);
			this.under2.setAnchorPoint(1,0.5f);
			this.under2.setScaleX(-1);
			this.under2.setTouchable(Touchable.disabled);
			this.under2.addAction(Actions.repeat(-1,Actions.sequence(Actions.alpha(0,0.6f),Actions.alpha(1,0.6f))));
			addActor(this.under2);
		}
		
		// Size follows the main sprite; hit() uses it as a box centered on the origin.
		setSize(this.main.getWidth(),this.main.getHeight());
		
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				ButtonA.this.touchDown(x,y);
				// The hook gets the local touch position before the listener handles the event.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchIn() {
				// in is set first, so the two-argument setScale ignores other scale changes while
				// the 1.1 hover scale holds.
				in=true;
				setScale(1.1f);
			}

			@Override
			public void touchOut() {
				in=false;
				setScale(1);
			}

			@Override
			public void clicked() {
				// Deferred through an action, so clicked() runs on the group's next act.
				addAction(Actions.run(new Runnable() {
					@Override
					public void run() {
						ButtonA.this.clicked();
					}
				}));
			}
		});
	}
	
	@Override
	public void setScale(float scale){
		super.setScale(scale);
		main.setScale(scale);
		title.setScale(scale);
		if(under1!=null) under1.setScale(scale);
		// under2 gets the negated X scale to stay mirrored.
		if(under2!=null) under2.setScale(-scale,scale);
	}
	
	@Override
	public void setScale(float scaleX,float scaleY) {
		// Ignored while the pointer is inside, so the hover scale is not overwritten.
		if(in) return;
		
		super.setScale(scaleX,scaleY);
		main.setScale(scaleX,scaleY);
		title.setScale(scaleX,scaleY);
		if(under1!=null) under1.setScale(scaleX,scaleY);
		if(under2!=null) under2.setScale(-scaleX,scaleY);
	}
	
	@Override
	public Actor hit(float px, float py, boolean touchable) {
		if(!isVisible()) return null;
		// The hit box is centered on the origin: with width 100, px must lie strictly between -50
		// and 50. The touchable flag is not checked.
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
	
	public SpriteActor getTitle() {
		return title;
	}
	
	/**
	 * Empty hook for subclasses; receives the touch-down position in local coordinates.
	 */
	public void touchDown(float x,float y) {
		
	}
	
	/**
	 * Empty hook for subclasses, run one act after the click.
	 */
	public void clicked() {
		
	}
}
