/*
 * Plays a pooled blood animation once at given world coordinates, then marks itself dead. The
 * picture has transparent margins, 22 on the left and 17 at the bottom. initOffset removes them to
 * get the drawn centre and expresses them as ratios of it. The world size is that centre scaled by
 * 2.7.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.BaseActor;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.AnimationZ;

public class ActorPitfallBlood extends BaseActor {

	private AnimationZ ani = new AnimationZ(AnimationCache.getCache().pitfallBloodAni);
	
	@Override
	protected void initPic() {
		picWidth = 170;
		picHeight = 199;
	}
	
	@Override
	protected void initOffset() {
		picWidthLeft 	= 22;
		picWidthRight 	= 0;
		picWidthCenter 	= picWidth - picWidthLeft - picWidthRight;
		picHeightUp 	= 0;
		picHeightDown 	= 17;
		picHeightCenter = picHeight - picHeightUp - picHeightDown;
		// For example, left is 22/148 ≈ 0.149 and down is 17/182 ≈ 0.093.
		offsetLeft 	= picWidthLeft/picWidthCenter;
		offsetRight	= picWidthRight/picWidthCenter;
		offsetUp 	= picHeightUp/picHeightCenter;
		offsetDown 	= picHeightDown/picHeightCenter;
	}
	
	@Override
	protected void initWorldSize() {
		// Reads picWidthCenter and picHeightCenter, so initOffset must have run first; this gives
		// 148*2.7 = 399.6 by 182*2.7 = 491.4.
		worldWidth = picWidthCenter*2.7f;
		worldHeight = picHeightCenter*2.7f;
	}
	
	public void reset(float x, float y, float z) {
		super.reset();
		setXYZ(x, y, z);
		restartAnimation();
	}
	
	public void restartAnimation() {
		// Clears leftover actions from an earlier use of a pooled instance.
		sprite.clearActions();
		sprite.addAction(Actions.sequence(
				AnimationActionZ.getAction(ani), 
				Actions.run(new Runnable() {
					@Override
					public void run() {
						setDeaded();
					}
				})
			));
	}
	
	public static ActorPitfallBlood getInstance(float x, float y, float z) {
		ActorPitfallBlood actor = Pools.obtain(ActorPitfallBlood.class);
		actor.reset(x, y, z);
		return actor;
	}
}
