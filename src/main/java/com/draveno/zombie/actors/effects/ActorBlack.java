/*
 * Black overlay the size of the current level's stage. show fades it in, and hide fades it out and
 * then marks it dead. Its rectangle comes from the stage table entry for the current level's
 * stageId, not from a world projection, and transform pins it at the origin.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.actors.BaseLevelActor;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;

public class ActorBlack extends BaseLevelActor {

	private float width, height;

	public ActorBlack() {
		initSprite();
		worldZ = 0;
	}

	@Override
	protected void initWorldSize() {
		// Uses stageId as an index into ResourceValue.stages, so it must lie within that array.
		int level = DataUI.getInstance().getCurLevel().stageId;
		ResourceValue.Stage stage = ResourceValue.stages[level];

		width = stage.width;
		height = stage.height;
	}

	@Override
	protected void initPool() {
	}

	private void initSprite() {
		TextureAtlas atlas = (TextureAtlas) Director.getAssetManager().get("effect.pack", TextureAtlas.class);

		sprite.setSprite(atlas.createSpriteZ("black"));
	}

	@Override
	public void transform() {
		// Skips the 3D projection: the bounds are always 0..width by 0..height of the stage.
		boundLeft = 0;
		boundRight = width;
		boundUp = height;
		boundDown = 0;

		sprite.setBounds(boundLeft, boundDown, boundRight - boundLeft, boundUp - boundDown);
	}

	public void show(float duration) {
		// Alpha is reset to 0 first, so every show fades in from fully transparent. Actions
		// already queued are not cleared.
		getColor().a = 0;
		addAction(Actions.alpha(1, duration));
	}

	public void hide(float duration) {
		// setDeaded runs only after the one-way fade to 0 has finished.
		addAction(Actions.sequence(Actions.alpha(0, duration), Actions.run(new Runnable() {
			public void run() {
				setDeaded();
			}
		})));
	}

}
