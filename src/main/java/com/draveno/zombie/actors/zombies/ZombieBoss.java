/*
 * Boss version of the level zombie. It shakes the screen once when it comes closer than 40% of
 * maxDis. When it reaches the control tower it calls scene.startQTE instead of attacking directly.
 * setAttacking1 must run first, because it stores the TierQTE that setAttacking2 and
 * setBackWalking later report to through setState. setBackWalking leads to a knock-back, which
 * throws the boss along a jump arc out to 90% of maxDis before it walks forward again. A negative
 * valueSpeedNow marks the knock-back phase; walkBack and walkAdvance flip its sign.
 */
package com.draveno.zombie.actors.zombies;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.play.TierQTE;

public abstract class ZombieBoss extends ZombieLevel {
	private TierQTE qte;

	/**
	 * Stops the shake from repeating during one approach; walkBack and reset clear it.
	 */
	private boolean shaked = false;	//是否震屏

	/**
	 * Seconds spent in the current knock-back; walkBack resets it to 0.
	 */
	private float backNowTime;	// 倒退花费的时间

	private float backTotalTime = 0.5f;	// 倒退预计花费的时间

	private float jumpHeight = 150;

	public ZombieBoss() {
		// The boss starts attacking 5 units before the trigger distance instead of the default 10.
		this.beforeAttack =5.0f;		// 位置提前
	}

	@Override
	public void reset() {
		super.reset();
		shaked = false;
	}

	/**
	 * Scales the fixed hp and attack by level factor f and sets both current and base values. For
	 * example, valueHpFix 200 with f 1.5 gives 300.
	 */
	public void setBaseFactor(float f) {
		// 按等级设置属性值
		this.valueHpNow = this.valueHpBase = this.valueHpFix * f;
		this.valueAttNow = this.valueAttBase = this.valueAttFix * f;
	}

	protected void actWalk(float delta) {
		if (valueSpeedNow >= 0) {
			if (!shaked) {
				// worldZ shrinks as the zombie approaches minDis, so this fires the first frame it
				// is under 40% of maxDis.
				if (worldZ < world.maxDis * 0.4f) {
					scene.tierWorld.startBossShake();
					shaked = true;
				}
			}
			super.actWalk(delta);
			
		} else {
			// 倒退
			float p = backNowTime / backTotalTime;
			if (p >= 1) {
				p = 1;
			}

			// Moves from minDis out to 90% of maxDis. With minDis 100 and maxDis 1000, p 0.5 gives
			// (900-100)*0.5+100 = 500.
			worldZ = (world.maxDis * 0.9f - world.minDis) * p + world.minDis;
			// The parabola 4h·p(1-p) is 0 at p 0 and p 1 and peaks at jumpHeight (150) when p is
			// 0.5; it is shifted down by vptHeight.
			worldY = -4 * jumpHeight * p * p + 4 * jumpHeight * p - world.vptHeight;

			backNowTime += delta;
			// Uses the p computed before time advanced, so the frame that reaches p 1 first places
			// the zombie at the end point, then resumes walking.
			if (p >= 1) {
				walkAdvance();
			}
		}
	}

	public void setAttacking() {
		// Only an attack on the control tower goes through the QTE; other targets use the normal
		// attack.
		if (target != scene.tierControl) {
			super.setAttacking();

		} else {
			clearState();
			
			// lockState stays set until walkAdvance clears it at the end of a knock-back.
			lockState = true;
			scene.startQTE(this);
			sprite.removeAction(curAction);
			// Holds the sprite on attack frame 1 while the QTE runs; walkBack later sets state
			// back to 0.
			sprite.setSprite(attackAni.getFrame(1));
			singleFrame = attackFrames[1];
			state = 1;
		}
	}

	/**
	 * The anchor moves to the centre of the body region, measured in centre widths:
	 * (offsetLeft+0.5)/(offsetLeft+offsetRight+1). For ZombieBossA that is 1.552/3.078 ≈ 0.504.
	 * After a 0.01 s zoom to 1.25, the sprite is hidden and the QTE is set to state 4.
	 */
	public void setAttacking1(TierQTE tqte) {
		this.qte = tqte;
		sprite.setAnchorPoint((offsetLeft + 0.5f) / (offsetLeft + offsetRight + 1), (offsetDown + 0.5f)
				/ (offsetDown + offsetUp + 1));
		sprite.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, 0.01f), Actions.run(new Runnable() {
			@Override
			public void run() {
				sprite.setSprite(null);
				qte.setState(4);
			}
		})));
	}

	public void setAttacking2() {
		// Starts at 1.25 to continue the zoom from setAttacking1 and shrinks back over 0.05 s. It
		// then restores the bottom-centre anchor and sets QTE state 0. After that it loops the
		// attack animation forever, hitting the target for the truncated attack value after each
		// cycle.
		sprite.setSprite(attackAni.getFrame(0));
		sprite.setScale(1.25f);
		sprite.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.05f), Actions.run(new Runnable() {
			@Override
			public void run() {
				sprite.setAnchorPoint(0.5f, 0);
				qte.setState(0);
			}
		}), Actions.repeat(-1, Actions.sequence(AnimationActionZ.getAction(attackAni), Actions.run(new Runnable() {
			@Override
			public void run() {
				target.attacked((int) valueAttNow);
			}
		})))));
		singleFrame = attackFrames[0];
	}

	public void setBackWalking() {
		// Same zoom-back as setAttacking2, but it ends by starting the knock-back through walkBack
		// instead of attacking.
		sprite.setSprite(walkAni.getFrame(0));
		sprite.setScale(1.25f);
		sprite.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.05f), Actions.run(new Runnable() {
			@Override
			public void run() {
				sprite.setAnchorPoint(0.5f, 0f);
				qte.setState(0);
				walkBack();
			}
		})));
		singleFrame = walkFrames[0];
	}

	private void walkBack() {
		// A negative speed sends actWalk into the knock-back branch; clearing shaked lets the
		// shake play again on the next approach.
		valueSpeedNow = -valueSpeedNow;
		backNowTime = 0;
		shaked = false;
		state = 0;
	}

	private void walkAdvance() {
		// Restores the positive speed. changeSpeed(1) then re-times the walk leg from the position
		// where the knock-back ended.
		valueSpeedNow = -valueSpeedNow;
		changeSpeed(1);
		setWalking();
		singleFrame = null;
		lockState = false;
	}

	public void setDeaded() {
		// Reports level success before the base death handling runs.
		scene.tierPause.doSuccess();
		super.setDeaded();
	}
}
