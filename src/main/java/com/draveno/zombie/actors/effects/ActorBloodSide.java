/*
 * Blood splash that sprays to the left or right of its parent. Each part gets its own rotation,
 * the animation plays once, and its final step hides the splash. Calls to restart made while it is
 * showing are dropped.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.actors.BaseOnActor;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.z3d.Actor3D;

public class ActorBloodSide extends BaseOnActor {
	public static final int PART_LEFT = 0;
	public static final int PART_RIGHT = 1;
	private AnimationZ ani;

	public ActorBloodSide(Actor3D parent) {
		super(parent);

		sprite.setAnchorPoint(anchorX, anchorY);
		sprite.getColor().a = 0.9f;

		ani = AnimationCache.getCache().bloodSideAni;
	}

	@Override
	protected void initWorldSize() {
		worldWidth = 446f;
		worldHeight = 236f;
	}

	@Override
	protected void initAnchor() {
		// Anchor as fractions of the 446x236 picture: pixel (48, 90).
		anchorX = 48f / 446f;
		anchorY = 90f / 236f;
	}

	public void restart(int part, float x, float y) {
		if (visible) {
			return;
		}

		// Any part other than PART_LEFT is treated as right. Left uses 135 degrees and right uses
		// 45, which mirrors the spray across the vertical axis.
		if (part == PART_LEFT) {
			sprite.setRotation(180f - 45f);
		} else {
			sprite.setRotation(45f);
		}
		sprite.addAction(Actions.sequence(AnimationActionZ.getAction(ani), Actions.run(new Runnable() {
			public void run() {
				visible = false;
			}
		})));

		// The splash is placed from the parent before visible is set, so the next transform finds
		// it in position.
		transformFromParent(x, y);

		visible = true;
	}

}
