/*
 * Plays an AnimationZ on a SpriteActorZ, swapping the actor's sprite only when the frame index
 * derived from the accumulated time changes. It finishes once that time reaches the animation's
 * duration.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class AnimationActionZ extends Action {
	private float totalTime;
	private int nowFrameNum=-1,tmpFrameNum;
	private SpriteZ tmpSprite;
	
	private AnimationZ animation;
	
	public void setAnimation(AnimationZ animation) {
		this.animation=animation;
	}
	
	public AnimationZ getAnimation() {
		return animation;
	}
	
	public int getFrameNum() {
		int frameNum=nowFrameNum;
		// Before the first act() no frame has been shown; the error is logged and frame 0 is
		// reported.
		if(frameNum==-1) {
			Gdx.app.error("AnimationActionZ","nowFrameNum == -1");
			frameNum=0;
		}
		return frameNum;
	}
	
	@Override
	public boolean act(float delta) {
		totalTime+=delta;
		// An animation must be set before the first act(); there is no null check here.
		tmpFrameNum=animation.getFrameNum(totalTime);
		if(tmpFrameNum!=nowFrameNum) {
			tmpSprite=animation.getFrame(tmpFrameNum);
			((SpriteActorZ) actor).setSprite(tmpSprite);
			nowFrameNum=tmpFrameNum;
		}

		if(animation.isFinished(totalTime)) return true;

		return false;
	}
	
	@Override
	public void restart() {
		// Resets time and index so a pooled instance replays from the first frame.
		totalTime=0;
		nowFrameNum=-1;
	}
	
	public static AnimationActionZ getAction(AnimationZ animation) {
		AnimationActionZ ani=Actions.action(AnimationActionZ.class);
		ani.setAnimation(animation);
		return ani;
	}
}
