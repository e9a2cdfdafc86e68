/*
 * Plays a pooled ground-hit animation once at a given screen position, then marks itself dead.
 * reset stores the node position and restarts the animation. setWorld puts the effect on the
 * ground plane, raised by pointHeight, and converts the position to world coordinates.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.BaseActor;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.data.ResourceValue;

public class ActorGround extends BaseActor {

	private float pointHeight;
	
	private AnimationZ ani = new AnimationZ(AnimationCache.getCache().groundHitAni);
	
	private ActorGround() {}
	
	@Override
	protected void initWorldSize() {
		worldWidth = 165f;
		worldHeight = 227.7f;
	}

	public void reset(float nodeX, float nodeY) {
		super.reset();
		// pointHeight is always 0 after reset, so the effect sits exactly on the ground.
		pointHeight = 0;
		this.nodeX = nodeX;
		this.nodeY = nodeY;
		restartAnimation();
	}
	
	@Override
	public void setWorld(ResourceValue.A3DWorld a3dWorld) {
		super.setWorld(a3dWorld);
		worldY = -a3dWorld.vptHeight + pointHeight;
		reverseTransform();
	}

	private void restartAnimation() {
		// Clearing first drops any sequence left from an earlier use of a pooled instance, so only
		// one death callback is pending.
		sprite.clearActions();
		sprite.addAction(Actions.sequence(AnimationActionZ.getAction(ani), 
				Actions.run(new Runnable() {
					@Override
					public void run() {
						setDeaded();
					}
				})
			));
	}
	
	public static ActorGround getInstance(float nodeX, float nodeY) {
		ActorGround actor = Pools.obtain(ActorGround.class);
		actor.reset(nodeX, nodeY);
		return actor;
	}
}
