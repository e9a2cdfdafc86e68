package com.draveno.zombie.base;

import java.io.BufferedReader;
import java.io.IOException;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;

/**
 * A particle effect for the 3D tier: its scale is set rather than multiplied, and it draws its
 * particles with an alpha multiplied in, so that it can fade out with the actor that carries it.
 */
public class ParticleEffectZ extends ParticleEffect {
	private float alpha = 1;

	public ParticleEffectZ() {
	}

	public ParticleEffectZ(ParticleEffectZ effect) {
		super(effect);
	}

	/** The effect's size and motion become scale times those it was loaded with. */
	public void setScale(float scale) {
		scaleEffect(scale / xSizeScale);
	}

	/** Starts the emitters anew; the scale last set stays. */
	@Override
	public void reset() {
		reset(false);
	}

	/** Moves the effect on by delta seconds, then draws it with alpha multiplied in. */
	public void draw(SpriteBatchZ batch, float delta, float alpha) {
		this.alpha = alpha;
		draw(batch, delta);
	}

	@Override
	protected ParticleEmitter newEmitter(BufferedReader reader) throws IOException {
		return new EmitterZ(reader);
	}

	@Override
	protected ParticleEmitter newEmitter(ParticleEmitter emitter) {
		return new EmitterZ(emitter);
	}

	private class EmitterZ extends ParticleEmitter {
		EmitterZ(BufferedReader reader) throws IOException {
			super(reader);
		}

		EmitterZ(ParticleEmitter emitter) {
			super(emitter);
		}

		@Override
		protected Particle newParticle(Sprite sprite) {
			return new ParticleZ(sprite);
		}
	}

	private class ParticleZ extends ParticleEmitter.Particle {
		ParticleZ(Sprite sprite) {
			super(sprite);
		}

		@Override
		public void draw(Batch batch) {
			// The particle's own alpha is set again by the emitter on every update; it is kept
			// here only for this draw.
			float particleAlpha = getColor().a;
			setAlpha(particleAlpha * alpha);
			super.draw(batch);
			setAlpha(particleAlpha);
		}
	}
}
