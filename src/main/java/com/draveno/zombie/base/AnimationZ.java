/*
 * Holds a fixed array of SpriteZ frames shown for equal time each, and maps elapsed time to a
 * frame index, held at the last frame. animationDuration is kept equal to frameDuration times the
 * frame count whenever the duration is set.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AnimationZ {
	private final SpriteZ[] keyFrames;
	private float frameDuration;
	public float animationDuration;
	
	public AnimationZ(float frameDuration,SpriteZ... frames) {
		keyFrames=frames;
		this.frameDuration=frameDuration;
		animationDuration=frameDuration*frames.length;
	}
	
	public AnimationZ(AnimationZ another) {
		keyFrames=new SpriteZ[another.keyFrames.length];
		for(int i=0;i<keyFrames.length;i++) {
			// Atlas sprites are copied as AtlasSpriteZ so the copy keeps their atlas-specific
			// type; other frames become plain SpriteZ copies.
			if(another.keyFrames[i] instanceof TextureAtlas.AtlasSpriteZ)
				keyFrames[i]=new TextureAtlas.AtlasSpriteZ((TextureAtlas.AtlasSpriteZ) another.keyFrames[i]);
			else keyFrames[i]=new SpriteZ(another.keyFrames[i]);
		}
		this.frameDuration=another.frameDuration;
		animationDuration=another.animationDuration;
	}
	
	public void setFrameDuration(float duration) {
		frameDuration=duration;
		// Recomputed so isFinished() matches the new timing: 8 frames at 0.05 s end at 0.4 s.
		animationDuration=frameDuration*keyFrames.length;
	}
	
	public int getFrameNum(float time) {
		// At 0.05 s per frame, 0.12 s gives frame 2.
		int frameNum=(int) (time/frameDuration);
		if(frameNum>=keyFrames.length) frameNum=keyFrames.length-1;
		
		return frameNum;
	}
	
	public SpriteZ getFrame(int frameNum) {
		return keyFrames[frameNum];
	}
	
	public SpriteZ getFrame(float time) {
		return getFrame(getFrameNum(time));
	}
	
	public boolean isFinished(float time) {
		return time>=animationDuration;
	}
}
