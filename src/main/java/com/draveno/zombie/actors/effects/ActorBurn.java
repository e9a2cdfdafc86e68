/*
 * Fire particle effect drawn over a parent zombie. update starts a 7.8-second burn and is ignored
 * while one is running. Once the timer reaches zero, alpha drops by 5 per second, so the fade
 * takes 0.2 s before the effect hides. setOver, or the zombie entering its dying state, cuts the
 * timer to zero. Time builds up in act and is handed to the particles on draw.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.ParticleEffectZ;
import com.draveno.zombie.z3d.Actor3D;
import com.draveno.zombie.z3d.Actor3DOn;

public class ActorBurn extends Actor3DOn {
	private boolean visible = false;

	private ParticleEffectZ effect;

	private float deltaTotal;

	private float timeTotal;
	private float alpha;

	public ActorBurn(Actor3D parent) {
		super(parent);
		effect = new ParticleEffectZ(AnimationCache.getCache().burnEffect);

		// Starts hidden until update is called.
		reset();
	}

	public void update() {
		if (visible) {
			return;
		}
		visible = true;
		timeTotal = 7.8f;
		deltaTotal = 0;
		alpha = 1f;

		effect.reset();
	}

	public void reset() {
		visible = false;
	}

	public void setOver() {
		if (visible) {
			timeTotal = 0;
		}
	}

	@Override
	public void act(float delta) {
		if (!visible) {
			return;
		}

		timeTotal -= delta;
		if (timeTotal <= 0) {
			alpha -= delta * 5;
		}
		if (alpha <= 0) {
			visible = false;
			return;
		}

		// The parent must be a Zombie, or this cast throws.
		if (((Zombie) parent).isStateDeading()) {
			timeTotal = 0;
		}

		deltaTotal += delta;
	}

	@Override
	public void transform() {
		if (visible) {
			// The position is the parent's nodeX minus half its width, at nodeY. Scale is twice
			// the parent's factor, so factor 0.5 gives 1.
			effect.setPosition(parent.getNodeX() - parent.getNodeWidth() / 2, parent.getNodeY());
			effect.setScale(parent.getFactor() * 2);
		}

	}

	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		if (visible) {
			effect.draw(batch, deltaTotal, alpha);
			// Zeroed after each draw, so the particles advance only by the time since the previous
			// draw.
			deltaTotal = 0;
		}
	}
}
