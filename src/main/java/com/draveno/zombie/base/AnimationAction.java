/*
 * Plays an Animation on a SpriteActor by adding each frame's time to a running total and swapping
 * the actor's sprite only when the frame index changes. It finishes once the total reaches the
 * animation's duration, leaving the last frame shown.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class AnimationAction extends Action {
	private float totalTime;
	/**
	 * -1 means no frame has been shown yet, so the first act() always sets a sprite.
	 */
	private int nowFrameNum=-1,tmpFrameNum;
	private Sprite tmpSprite;
	
	private Animation animation;
	
	private AnimationAction() {
	}
	
	public void setAnimation(Animation animation) {
		this.animation=animation;
	}
	
	public Animation getAnimation() {
		return animation;
	}
	
	public int getFrameNum() {
		int frameNum=nowFrameNum;
		if(frameNum==-1) {
			Gdx.app.error("AnimationAction","nowFrameNum == -1");
			frameNum=0;
		}
		return frameNum;
	}
	
	@Override
	public boolean act(float delta) {
		// With no animation set, the action finishes at once without changing the actor.
		if(animation==null) return true;

		totalTime+=delta;
		tmpFrameNum=animation.getFrameNum(totalTime);
		if(tmpFrameNum!=nowFrameNum) {
			tmpSprite=animation.getFrame(tmpFrameNum);
			((SpriteActor) actor).setSprite(tmpSprite);
			nowFrameNum=tmpFrameNum;
		}

		if(animation.isFinished(totalTime)) return true;

		return false;
	}
	
	@Override
	public void restart() {
		totalTime=0;
		nowFrameNum=-1;
	}
	
	/**
	 * Actions.action takes the instance from a pool, so restart() must clear the time and frame
	 * index before reuse.
	 */
	public static AnimationAction getAction(Animation animation) {
		AnimationAction ani=Actions.action(AnimationAction.class);
		ani.setAnimation(animation);
		return ani;
	}
}
