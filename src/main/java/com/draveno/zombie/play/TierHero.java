/*
 * Plays a one-shot hero burst at the camera's current x, using a group that holds one sprite
 * actor. runLeft or runRight moves the group under the camera, then shows the actor, animates it
 * and hides it again. The 15 "WLZH" frames from the hero.pack atlas serve both as the animation
 * and as the resting sprite. Both run methods queue the same timed sequence and differ only in the
 * sign of the x scale.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.base.Animation;
import com.draveno.zombie.base.AnimationAction;
import com.draveno.zombie.base.SpriteActor;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.scenes.ScenePlay;

public class TierHero extends Group {
    private static final float ANI_TIME = 0.65f;
    private static final float START_TIME = 0.09166667f;
    private static final float SCALE_TIME = 0.083333336f;
    private static final float TOTAL_TIME = 1.0f;
    private static final float MIN_SCALE = 1.4f;
    private static final float MAX_SCALE = 1.6f;

    private ScenePlay parent;

    private SpriteActor heroActor;
    private Animation heroAni;
    private Sprite[] heroSprs;

    public TierHero(ScenePlay s) {
        parent = s;
        initSprite();
    }

    private void initSprite() {
        final TextureAtlas atlas = Director.getAssetManager().get("hero.pack", TextureAtlas.class);

        heroSprs = new Sprite[15];
        for (int i = 0; i < heroSprs.length; i++) heroSprs[i] = atlas.createSprite("WLZH", i + 1);
        // Each frame lasts 0.65 / 15 ≈ 0.0433 s, so one pass over the frames spans ANI_TIME.
        heroAni = new Animation(ANI_TIME / heroSprs.length, heroSprs);

        heroActor = new SpriteActor(heroSprs[0]);
        heroActor.setAnchorPoint(0.8984911f, 0.5f);
        heroActor.setPosition(0, 261.8f);
        // Stays hidden until a run method's sequence makes it visible.
        heroActor.setVisible(false);
        addActor(heroActor);
    }

    public void runLeft() {
        location();

        heroActor.setScale(MAX_SCALE, MAX_SCALE);
        // The actor waits about 0.092 s, appears at 1.6x and shrinks to 1.4x over about 0.083 s.
        // Then it runs the animation step, grows back to 1.6x and hides.
        heroActor.addAction(Actions.sequence(
                        Actions.delay(START_TIME),
                        Actions.visible(true),
                        Actions.scaleTo(MIN_SCALE, MIN_SCALE, SCALE_TIME),
                        AnimationAction.getAction(heroAni),
                        Actions.scaleTo(MAX_SCALE, MAX_SCALE, SCALE_TIME),
                        Actions.visible(false)
                )
        );
        // This runs before any queued step, because steps advance only in act, so the actor starts
        // from the first frame.
        heroActor.setSprite(heroSprs[0]);
    }

    public void runRight() {
        location();

        // negative x scale mirrors the hero horizontally
        heroActor.setScale(-MAX_SCALE, MAX_SCALE);
        heroActor.addAction(Actions.sequence(
                        Actions.delay(START_TIME),
                        Actions.visible(true),
                        Actions.scaleTo(-MIN_SCALE, MIN_SCALE, SCALE_TIME),
                        AnimationAction.getAction(heroAni),
                        Actions.scaleTo(-MAX_SCALE, MAX_SCALE, SCALE_TIME),
                        Actions.visible(false)
                )
        );
        heroActor.setSprite(heroSprs[0]);
    }

    private void location() {
        // Moves the whole group rather than the actor, so the actor's y of 261.8 and its anchor
        // stay fixed relative to the camera x.
        setPosition(parent.tierWorld.getCameraX(), 0);
    }
}
