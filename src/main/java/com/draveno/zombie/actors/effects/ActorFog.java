/*
 * Level fog that hides while any light is on. It starts visible, fading in from transparent. light
 * and unLight share a counter: the first light fades the fog out over one second and then stops
 * drawing it, and a return to zero fades it back in.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.actors.BaseLevelActor;
import com.draveno.zombie.director.Director;

public class ActorFog extends BaseLevelActor {

	private boolean visible;

	// 开灯次数
	private int lightnessNum;

	public ActorFog() {
		initSprite();
		lightnessNum = 0;
		show();
	}

	@Override
	protected void initPool() {
	}

	@Override
	protected void initWorldSize() {
		// 1200 * 1.125 makes the fog 1350 wide.
		worldWidth = 1200 * 1.125f;
		worldHeight = 1100f;
	}

	@Override
	protected void initOffset() {
		offsetLeft = 0;
		offsetRight = 0;
		offsetDown = 0;
		offsetUp = 0;
	}

	@Override
	protected void initAnchor() {
		anchorX = 0.5f;
		anchorY = 0.5f;
	}

	private void initSprite() {
		TextureAtlas atlas = (TextureAtlas) Director.getAssetManager().get("effect.pack", TextureAtlas.class);

		sprite.setSprite(atlas.createSpriteZ("fog"));
	}

	public void light() {
		// Only the change from 0 to 1 hides the fog. Lighting twice and unlighting once leaves the
		// count at 1, so the fog stays hidden.
		if (lightnessNum == 0) {
			hide();
		}
		lightnessNum++;
	}

	public void unLight() {
		lightnessNum--;
		if (lightnessNum == 0) {
			show();
		}
	}

	public void show() {
		visible = true;
		getColor().a = 0;
		clearActions();
		addAction(Actions.alpha(1, 1));
	}

	public void hide() {
		// Alpha is not reset here, so the fade to 0 starts from the current alpha. visible is
		// cleared only after the fade ends.
		clearActions();
		addAction(Actions.sequence(Actions.alpha(0, 1), Actions.run(new Runnable() {
			public void run() {
				visible = false;
			}
		})));
	}

	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		// Skips drawing once a fade-out has finished, not just when alpha is 0.
		if (visible) {
			super.draw(batch, parentAlpha);
		}
	}
}
