/*
 * Blood splash that plays once over its parent from a given point and then hides itself. It starts
 * at worldZ 0, and act lowers worldZ by 20 units per second, so after 0.5 s it sits at -10.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.actors.BaseOnActor;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.z3d.Actor3D;

public class ActorBloodFront extends BaseOnActor {
	private AnimationZ ani;

	public ActorBloodFront(Actor3D parent) {
		super(parent);
		sprite.getColor().a = 0.9f;

		ani = AnimationCache.getCache().bloodFrontAni;
	}

	@Override
	protected void initWorldSize() {
		worldWidth = 406f;
		worldHeight = 402f;
	}

	@Override
	protected void initAnchor() {
		// Anchor as fractions of the 406x402 picture: pixel (218, 210).
		anchorX = 218f / 406f;
		anchorY = 210f / 402f;
	}

	public void restart(float x, float y) {
		// Calls made while a splash is still showing are ignored, so splashes never overlap.
		if (visible) {
			return;
		}

		// The animation's final run step clears visible, which ends transform and draw for this
		// splash.
		sprite.addAction(Actions.sequence(AnimationActionZ.getAction(ani), Actions.run(new Runnable() {
			public void run() {
				visible = false;
			}
		})));

		transformFromParent(x, y);

		visible = true;
		worldZ = 0;

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		worldZ -= delta * 20;
	}

}
