/*
 * Wraps a libGDX particle effect as a scene2d actor. start() resets the effect and shows it, and
 * act() adds up frame time. draw() advances the effect by that time at the actor's position, and
 * hides it once the effect completes.
 */
package com.draveno.zombie.base;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleActor extends Actor {
	private ParticleEffect effect;
	private float deltaTime;
	private boolean showing = false;
	
	public ParticleActor(ParticleEffect effect) {
		this.effect = new ParticleEffect(effect);
	}
	
	public void start() {
		effect.reset();
		showing = true;
		deltaTime = 0;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		deltaTime += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (showing) {
			effect.setPosition(getX(), getY());
			effect.draw(batch, deltaTime);
			// Zeroed so each act's time is applied only once.
			deltaTime = 0;
			if(effect.isComplete())
				showing = false;
		}
	}
}
