/*
 * Pooled one-shot explosion. getInstance takes an instance from the libGDX pool, places it at a
 * world position and restarts the animation. When the animation ends it marks the actor dead, and
 * each restart also plays sound id 19.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.BaseActor;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.data.DataSoundManager;

public class ActorExplode extends BaseActor {
	private AnimationZ ani;

	public ActorExplode() {
		ani = new AnimationZ(AnimationCache.getCache().explodeAni);
	}

	@Override
	protected void initPic() {
		picWidth = 296f;
		picHeight = 262f;
	}

	@Override
	protected void initOffset() {
		// Margins are cropped from the picture. The content is 296-0-20=276 wide and 262-0-27=235
		// high, so offsetRight=20/276≈0.072, offsetDown=27/235≈0.115, and the left and up offsets
		// are 0.
		picWidthLeft = 0;
		picWidthRight = 20;
		picWidthCenter = picWidth - picWidthLeft - picWidthRight;

		picHeightUp = 0;
		picHeightDown = 27;
		picHeightCenter = picHeight - picHeightUp - picHeightDown;

		offsetLeft = picWidthLeft / picWidthCenter;
		offsetRight = picWidthRight / picWidthCenter;
		offsetUp = picHeightUp / picHeightCenter;
		offsetDown = picHeightDown / picHeightCenter;
	}

	@Override
	protected void initWorldSize() {
		// Scales the content by 4.5: 276 wide becomes 1242 and 235 high becomes 1057.5.
		worldWidth = picWidthCenter * 4.5f;
		worldHeight = picHeightCenter * 4.5f;
	}

	public void reset(float x, float y, float z) {
		// The base reset clears the sprite's actions and sets its sprite to null before the new
		// position and animation are applied.
		super.reset();

		setXYZ(x, y, z);
		restartAnimation();
	}

	public void restartAnimation() {
		// Clearing first means a repeated restart replaces the running animation instead of
		// queuing a second one.
		sprite.clearActions();
		sprite.addAction(Actions.sequence(AnimationActionZ.getAction(ani), Actions.run(new Runnable() {
			public void run() {
				setDeaded();
			}
		})));

		// 爆炸音效
		DataSoundManager.getData().playSound(19);
	}

	public static ActorExplode getInstance(float x, float y, float z) {
		ActorExplode actorExplode = Pools.obtain(ActorExplode.class);
		actorExplode.reset(x, y, z);
		return actorExplode;
	}

}
