/*
 * Holds a fixed array of Sprite frames shown for equal time each, and maps elapsed time to a frame
 * index; animationDuration stays equal to frameDuration times the frame count.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Animation {
	private final Sprite[] keyFrames;
	private float frameDuration;
	public float animationDuration;
	
	public Animation(float frameDuration,Sprite... frames) {
		keyFrames=frames;
		this.frameDuration=frameDuration;
		animationDuration=frameDuration*frames.length;
	}
	
	public Animation(Animation another) {
		// Copies each Sprite, so the copy's frames can be moved or tinted without touching the
		// source's frames.
		keyFrames=new Sprite[another.keyFrames.length];
		for(int i=0;i<keyFrames.length;i++) {
			keyFrames[i]=new Sprite(another.keyFrames[i]);
		}
		this.frameDuration=another.frameDuration;
		animationDuration=another.animationDuration;
	}
	
	public void setFrameDuration(float frameDuration) {
		this.frameDuration=frameDuration;
		animationDuration=frameDuration*keyFrames.length;
	}
	
	public int getFrameNum(float time) {
		// Index is time divided by frame duration, held at the last frame: at 0.1 s per frame with
		// 3 frames, 0.25 s gives 2 and 0.5 s gives 5, clamped to 2.
		int frameNum=(int) (time/frameDuration);
		if(frameNum>=keyFrames.length) frameNum=keyFrames.length-1;
		
		return frameNum;
	}
	
	public Sprite getFrame(int frameNum) {
		return keyFrames[frameNum];
	}
	
	public Sprite getFrame(float time) {
		return getFrame(getFrameNum(time));
	}
	
	public boolean isFinished(float time) {
		return time>=animationDuration;
	}
}
