/*
 * Keeps ten copies of one particle effect, spaced 100 units apart along x at y 1024, and shifts
 * them to keep covering the camera as it scrolls. act accumulates elapsed time and recycles at
 * most one emitter per call. draw advances every effect by the accumulated time and then resets
 * it.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.scenes.ScenePlay;

public class TierParticle extends Actor {
    private ScenePlay parent;

    private ParticleEffect[] particleEffects;
    private int head, rear;
    private float[] particleX;
    private float timeTotal;

    public TierParticle(ScenePlay s, String fileName) {
        parent = s;

        createParticles(fileName);
        setParticles();
    }

    private void createParticles(String fileName) {
        ParticleEffect noodle = new ParticleEffect();
        // All ten copies are built from this one loaded template.
        noodle.load(Gdx.files.internal(fileName), new TextureAtlas("particle.pack"));
        particleEffects = new ParticleEffect[10];
        for (int i = 0; i < particleEffects.length; i++) {
            particleEffects[i] = new ParticleEffect(noodle);
        }
        particleX = new float[10];
    }

    private void setParticles() {
        float left = parent.tierWorld.cameraLeft() - 100;
        for (int i = 0; i < particleEffects.length; i++) {
            // Emitters start 100 to the left of the camera's left edge: a left edge of 0 gives x
            // -100, 0, up to 800.
            particleX[i] = left + i * 100;
            particleEffects[i].setPosition(particleX[i], 1024);
            particleEffects[i].start();
        }
        // head - 1 and rear + 1 (mod 10) always index the leftmost and rightmost emitters, with
        // head to rear lying between them.
        head = 1;
        rear = 8;

        timeTotal = 0;
    }

    @Override
    public void act(float delta) {
        timeTotal += delta;

        adjust();
    }

    // emitters form a ring buffer; recycle the far end as the camera moves
    private void adjust() {
        float left = parent.tierWorld.cameraLeft();
        float right = parent.tierWorld.cameraRight();

        int head1 = (head + 9) % 10;
        int rear1 = (rear + 1) % 10;
        // If the camera's left edge comes within 40 of the leftmost emitter, the rightmost emitter
        // moves 100 to its left and becomes the new leftmost. For example, with the leftmost at
        // -100 and a camera left of -70, the rightmost moves to -200.
        if (left < particleX[head1] + 40) {
            particleX[rear1] = particleX[head1] - 100;
            particleEffects[rear1].setPosition(particleX[rear1], 1024);

            head = head1;
            rear = (rear + 9) % 10;
        } else if (right > particleX[rear1] + 60) {
            particleX[head1] = particleX[rear1] + 100;
            particleEffects[head1].setPosition(particleX[head1], 1024);

            head = (head + 1) % 10;
            rear = rear1;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Zero accumulated time means act has not run since the last draw, so positions are
        // refreshed here instead.
        if (Math.abs(timeTotal) < 0.0001) adjust();

        // Below 0.9 alpha nothing is drawn and timeTotal is kept, so the skipped time is applied
        // on the next full draw.
        if (parentAlpha < 0.9f) return;

        for (int i = 0; i < particleEffects.length; i++) {
            // ParticleEffect.draw with a delta first updates each effect by timeTotal and then
            // draws it.
            particleEffects[i].draw(batch, timeTotal);
        }
        timeTotal = 0;
    }
}
