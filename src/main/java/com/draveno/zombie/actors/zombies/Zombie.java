/*
 * Base class for an enemy actor that walks forward through the subclass's actWalk, attacks
 * barriers it runs into, takes bullet damage by body region, and dies or drops into pitfalls. The
 * constructor runs its init hooks in a fixed order, then start() sets the per-spawn values;
 * reset() calls start() again so a reused instance begins fresh. act() dispatches on a four-value
 * state, while setWalking, setAttacking and setDeading swap the sprite's looping animation action.
 * Skills from addSkill and the timed ZombieState actions change hp, attack, speed and tint, and
 * setDeaded reports the kill, money and exp to DataResult.
 */
package com.draveno.zombie.actors.zombies;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.BaseLevelActor;
import com.draveno.zombie.actors.effects.ActorBloodFront;
import com.draveno.zombie.actors.effects.ActorBloodSide;
import com.draveno.zombie.actors.effects.ActorBurn;
import com.draveno.zombie.actors.effects.ActorFatal;
import com.draveno.zombie.actors.effects.ActorHeadShot;
import com.draveno.zombie.actors.effects.ActorLifeShow;
import com.draveno.zombie.actors.effects.ActorMoney;
import com.draveno.zombie.actors.effects.ActorRoar;
import com.draveno.zombie.actors.effects.ActorSkillIcon;
import com.draveno.zombie.actors.property.ActorBarrier;
import com.draveno.zombie.actors.property.ActorBonfire;
import com.draveno.zombie.actors.property.ActorLandmine;
import com.draveno.zombie.actors.property.ActorPitfall;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.data.ResourcePath;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.interfaces.InterfaceAttacked;
import com.draveno.zombie.play.TierControl;
import com.draveno.zombie.z3d.Actor3DTier;

public abstract class Zombie extends BaseLevelActor {

	public static final int INDEX_NUM = 6;
	
	/**
	 * Values of `state`. act() switches on them, and shootCheck ignores every bullet while the
	 * state is deading or dropping.
	 */
	public static final int STATE_WALKING 	= 0;
	public static final int STATE_ATTACKING = 1;
	public static final int STATE_DEADING 	= 2;
	public static final int STATE_DROPPING 	= 3;

	protected int zombieId;
	
	protected AnimationZ walkAni;
	protected AnimationZ attackAni;
	protected AnimationZ deadAni;
	
	/**
	 * getCurFrame reads the frame number of this action to pick a hitbox frame, so it must be set
	 * before any shootCheck; start() does this through setWalking.
	 */
	protected AnimationActionZ curAniAction;
	protected Action curAction;
	
	protected int state;
	
	/**
	 * Hit regions per animation frame, indexed by the current frame number. When singleFrame is
	 * non-null it is used for every frame instead.
	 */
	protected DataZombie.Frame[] walkFrames;
	protected DataZombie.Frame[] attackFrames;
	protected DataZombie.Frame singleFrame;
	
	protected InterfaceAttacked target;

	private ActorLifeShow lifeShow;
	private ActorSkillIcon skillIcon;
	/**
	 * Indexed by the skill number given to addSkill, so valid indices are 0 to 9. addState reads
	 * index 8, shootCheck reads index 1 and doAttack reads index 4.
	 */
	private boolean[] skills = new boolean[10];

	private ActorBurn burnEffect;
	private ActorRoar roarShow;

	private ActorBloodFront bloodFront;
	private ActorBloodSide bloodSide;
	
	/**
	 * Timed states, indexed by `which` in addState. damage() starts 0, 1 and 2 for slow, paralysis
	 * and burn bullets, and setSlow and setParalysis query 0 and 1.
	 */
	private ZombieState[] zombieStates = new ZombieState[5];

	public int soundCry;
	public int soundWalk;
	protected int soundAtt;
	protected int soundRoar;
	protected int soundDead;

	/**
	 * Fix is computed once from the profile level in initValue. Base is the per-spawn maximum
	 * after skill multipliers. Now is the live value used in combat and movement.
	 */
	public float valueHpFix;
	public float valueHpBase;
	public float valueHpNow;
	public float valueAttFix;
	public float valueAttBase;
	public float valueAttNow;
	public float valueSpeedFix;
	public float valueSpeedBase;
	public float valueSpeedNow;
	public float valueExpBase;
	public float valueExpNow;
	public float valueMoneyBase;
	public float valueMoneyNow;
	
	private Color colorOrg = new Color(1, 1, 1, 1);
	private Color colorArm = new Color(0.5882353f, 0.5882353f, 1, 1);
	private Color colorPoison = new Color(0.5882353f, 1, 0.5882353f, 1);
	private Color colorAtt = Color.YELLOW;
	private Color colorAnger = new Color(1, 0.5882353f, 0.5882353f, 1);
	/**
	 * Tint the sprite returns to after each hit flash, so setFlash must read it rather than
	 * colorOrg.
	 */
	private Color colorCur;
	private Color colorShooted = new Color(1, 0.28235295f, 0, 1);
	private Action flashAction;
	
	/**
	 * While true, addState ignores every request. start() sets it back to false.
	 */
	protected boolean lockState = false;
	
	private float groundY;
	/**
	 * 2 means a flash is pending, 1 means it is blinking, 0 means none or finished. addSkill(2)
	 * sets it to 2, actHalfWalk moves it to 1, and the flash's runnable moves it to 0.
	 */
	private int flashState;
	/**
	 * 1 means a roar is pending and 0 means it is spent or was never set.
	 */
	private int roar;
	
	/**
	 * Order matters. initZombieId runs first because the animation, frame and value loaders all
	 * index tables by zombieId. The life bar, children and states must exist before start() calls
	 * lifeShow.setPercent and clearState.
	 */
	public Zombie() {
		initZombieId();
		
		initAnimation();
		initFrame();
		initValue();
		initSound();
		
		initLifeShow();
		initSkillIcon();
		initBlood();
		initBurn();
		initRoar();
		initState();
		
		start();
	}

	@Override
	protected void initShoot() {
		allowShooted = true;
	}

	@Override
	protected void initCollision() {
		allowCollisionCheck = true;
		collisionX = 0;
		collisionY = 0;
		collisionWidth = 0;
		collisionHeight = 0;
	}
	
	protected abstract void initZombieId();
		
	protected void initAnimation() {
		// The atlas must already be loaded in the asset manager. Regions are looked up by name
		// with indices 0 to num-1.
		TextureAtlas atlas = Director.getAssetManager().get(ResourcePath.ATLAS_ZOMBIES[zombieId], TextureAtlas.class);
		
		int num = ResourcePath.NUM_ZOMBIE_WALK[zombieId];
		SpriteZ[] walkSprite = new SpriteZ[num];
		for (int i = 0; i < num; i++) {
			walkSprite[i] = atlas.createSpriteZ("walk", i);
		}
		
		num = ResourcePath.NUM_ZOMBIE_ATTACK[zombieId];
		SpriteZ[] attackSprite = new SpriteZ[num];
		for (int i = 0; i < num; i++) {
			attackSprite[i] = atlas.createSpriteZ("attack", i);
		}
		
		num = ResourcePath.NUM_ZOMBIE_DEAD[zombieId];
		SpriteZ[] deadSprite = new SpriteZ[num];
		for (int i = 0; i < num; i++) {
			deadSprite[i] = atlas.createSpriteZ("die", i);
		}
		
		walkAni = new AnimationZ(ResourcePath.DURATION_ZOMBIE_WALK[zombieId], walkSprite);
		attackAni = new AnimationZ(ResourcePath.DURATION_ZOMBIE_ATTACK[zombieId], attackSprite);
		deadAni = new AnimationZ(ResourcePath.DURATION_ZOMBIE_DEAD[zombieId], deadSprite);
	}
	
	protected void initFrame() {
		walkFrames = DataZombie.getZombie(zombieId).frameWalk;
		attackFrames = DataZombie.getZombie(zombieId).frameAttack;
		singleFrame = null;
	}
	
	protected void initValue() {
		int level = DataProfile.getProfile().getLevel();
		
		// Level scaling factor: level 1 gives 0 and level 21 gives 1. For example, level 11 gives
		// 0.5, so hp becomes the table hp plus 200.
		float lf = (level - 1) / 20f;
		
		valueHpNow = valueHpBase = valueHpFix = DataZombie.getZombie(zombieId).hp + 400 * lf;
		valueAttNow = valueAttBase = valueAttFix = DataZombie.getZombie(zombieId).att;
		// Inverse of the data speed. For example, a table speed of 100 gives 3000 / 100 = 30.
		valueSpeedNow = valueSpeedBase = valueSpeedFix = 3000f / DataZombie.getZombie(zombieId).speed;
		// The exp bonus per level drops after level 12. Level 12 (lf 0.55) adds 110, while level
		// 13 (lf 0.6) adds only 72.
		if (DataProfile.getProfile().getLevel() <= 12) {
			valueExpNow = valueExpBase = DataZombie.getZombie(zombieId).exp + 200 * lf;
		} else {
			valueExpNow = valueExpBase = DataZombie.getZombie(zombieId).exp + 120 * lf;
		}
		valueMoneyNow = valueMoneyBase = DataZombie.getZombie(zombieId).money + 100 * lf;
	}
	
	/**
	 * Default sound ids passed to DataSoundManager.playSound. The method is protected, so a
	 * subclass can replace them.
	 */
	protected void initSound() {
		soundCry = 30;
		soundWalk = 32;
		soundAtt = 35;
		soundRoar = 42;
		soundDead = 38;
	}
	
	private void initLifeShow() {
		lifeShow = new ActorLifeShow(this);
		children.add(lifeShow);
	}
	
	private void initSkillIcon() {
		skillIcon = new ActorSkillIcon(this);
		children.add(skillIcon);
	}
	
	private void initBlood() {
		bloodFront = new ActorBloodFront(this);
		children.add(bloodFront);
		bloodSide = new ActorBloodSide(this);
		children.add(bloodSide);
	}
	
	private void initBurn() {
		burnEffect = new ActorBurn(this);
		children.add(burnEffect);
	}
	
	private void initRoar() {
		roarShow = new ActorRoar(this);
		children.add(roarShow);
	}
	
	private void initState() {
		for (int i = 0; i < zombieStates.length; i++) {
			zombieStates[i] = new ZombieState(i);
			// Each state is also added as an action on this actor, so it advances with act.
			addAction(zombieStates[i]);
		}
	}
	
	@Override
	public void reset() {
		super.reset();
		start();
	}
	
	public void start() {
		allowCollisionCheck = true;
		
		// Restoring from the Fix values keeps skill multipliers from an earlier spawn from
		// compounding.
		valueHpBase = valueHpFix;
		valueHpNow = valueHpFix;
		valueAttNow = valueAttBase = valueAttFix;
		valueSpeedNow = valueSpeedBase = valueSpeedFix;
		valueMoneyNow = valueMoneyBase;
		lifeShow.setPercent(valueHpFix / 100);
		
		// All skills are cleared, so skills must be re-added after each start().
		for (int i = 0; i < skills.length; i++) {
			skills[i] = false;
		}
		clearState();
		lockState = false;
		flashState = 0;
		roar = 0;
		
		setWalking();
		
		colorCur = colorOrg;
		sprite.setColor(colorCur);
		
		// Fades the actor in from fully transparent over 0.8 s.
		addAction(Actions.sequence(Actions.alpha(0, 0), Actions.alpha(1, 0.8f)));
	}

	/**
	 * -1 means no skill. Any other value must be 0 to 9, or skills[which] throws. Multipliers
	 * apply to Base and refill Now, so they compound: skill 0 then skill 9 leaves 1.25 * 0.7 =
	 * 0.875 of the Fix hp.
	 */
	public void addSkill(int which) {
		if (which == -1) {
			return;
		}
		
		skills[which] = true;
		skillIcon.addSkillIcon(which);
		
		switch (which) {
		case 0:
			valueHpBase *= 1.25f;
			valueHpNow = valueHpBase;
			lifeShow.setPercent(valueHpBase / 100);
			break;
			
		case 1:
			colorCur = colorArm;
			break;
			
		case 2:
			flashState = 2;
			break;
			
		case 3:
			valueSpeedBase *= 1.3f;
			valueSpeedNow = valueSpeedBase;
			break;
			
		case 4:
			colorCur = colorPoison;
			break;
			
		case 5:
			roar = 1;
			break;
			
		case 6:
			addState(4, 0.1f, -1f);
			break;
			
		case 7:
			valueAttBase *= 1.25f;
			valueAttNow = valueAttBase;
			colorCur = colorAtt;
			break;
			
		// Skill 8 has no immediate effect here; addState checks it.
		case 8:
			break;
			
		case 9:
			valueHpBase *= 0.7f;
			valueHpNow = valueHpBase;
			lifeShow.setPercent(valueHpBase / 100);
			colorCur = colorAnger;
			valueAttBase *= 1.3f;
			valueAttNow = valueAttBase;
			valueSpeedBase *= 1.3f;
			valueSpeedNow = valueSpeedBase;
			break;

		default:
			break;
		}
		
		// Reapplied after every skill, so a skill that does not set a colour keeps the current
		// tint.
		sprite.setColor(colorCur);
	}
	
	public void addState(int which, float v0, float v1) {
		// skill 8 makes the zombie immune to states 0 to 3
		if (skills[8] && (which == 2 || 
			               which == 1 ||
						   which == 3 ||
						   which == 0)) {
			return;
		}
		
		if (lockState) {
			return;
		}
		
		zombieStates[which].start(v0, v1);
	}
	
	public void clearState() {
		for (int i = 0; i < zombieStates.length; i++) {
			zombieStates[i].clear();
		}
	}
	
	/**
	 * Returns true only for a hit that takes hp to zero or below, which also starts setDeading. If
	 * hp is already at or below zero, the hit is refused only while deading; in other states it
	 * still goes through.
	 */
	public boolean reduceHp(float damage) {
		if (valueHpNow <= 0) {
			Gdx.app.error("ZombieKiller", "Error reduceHp");
			if (state == STATE_DEADING) {
				return false;
			}
		}
		
		setFlash();
		
		lifeShow.update();
		valueHpNow -= damage;
		Gdx.app.debug("Zombie", "HP: " + valueHpNow);
		if (valueHpNow <= 0) {
			setDeading();
			return true;
		}
		
		return false;
	}

	/**
	 * Does nothing at full hp or for negative amounts, and clamps at the maximum. For example,
	 * with base 100, now 90 and add 20, the result is 100.
	 */
	public void increaseHp(float add) {
		if (valueHpNow >= valueHpBase) {
			return;
		}
		
		if (add < 0) {
			Gdx.app.error("ZombieKiller", "Error increaseHp < 0");
			return;
		}
		
		lifeShow.update();
		valueHpNow += add;
		if (valueHpNow > valueHpBase) {
			valueHpNow = valueHpBase;
		}
	}
	
	public float getMaxHp() {
		return valueHpBase;
	}
	
	/**
	 * Speed is scaled by multi and frame durations are divided by it, so the animation keeps pace.
	 * For example, with multi 0.5 speed halves and every frame lasts twice as long.
	 */
	public void changeSpeed(float multi) {
		valueSpeedNow = valueSpeedBase * multi;
		walkAni.setFrameDuration(ResourcePath.DURATION_ZOMBIE_WALK[zombieId] / multi);
		attackAni.setFrameDuration(ResourcePath.DURATION_ZOMBIE_ATTACK[zombieId] / multi);
	}
	
	/**
	 * Ignored while state 1 runs, so a slow cannot override the near-zero speed set during
	 * paralysis.
	 */
	public void setSlow(float multi) {
		if (zombieStates[1].isRunning()) {
			return;
		}
		changeSpeed(multi);
	}
	
	public void setParalysis(boolean active) {
		if (active) {
			// Uses 0.001 instead of 0 so the frame-duration division in changeSpeed stays finite.
			changeSpeed(0.001f);
		} else {
			if (zombieStates[0].isRunning()) {
				// When paralysis ends, a slow that is still running is restored by offsetting the
				// multiplier from 1 by state 0's value.
				changeSpeed(1 + zombieStates[0].getValue());
			} else {
				changeSpeed(1);
			}
		}
	}
	
	public void setBurn(boolean active) {
		if (active) {
			burnEffect.update();
		} else {
			burnEffect.setOver();
		}
	}
	
	public void grenadeDamage() {
		// A boss loses 10% of its maximum hp. Any other zombie loses its full maximum, which kills
		// it from any hp at or below that maximum.
		if (this instanceof ZombieBoss) {
			reduceHp(valueHpBase * 0.1f);
		} else {
			reduceHp(valueHpBase);
		}
	}
	
	@Override
	public boolean shootCheck(Bullet bullet) {
		if (state == STATE_DEADING || state == STATE_DROPPING) {
			return false;
		}
		
		if (!super.shootCheck(bullet)) {
			return false;
		}
		
		DataZombie.Frame frame = getCurFrame();
		// Converts the bullet's hit position, as a fraction of the picture, to coordinates centred
		// on the picture. For example, inX 0.75 on a picWidth of 200 gives x = 50.
		float x = (bullet.inX - 0.5f) * picWidth;
		float y = (bullet.inY - 0.5f) * picHeight;
		
		// Regions are tested in order head, body, left, right, and the first match wins. A head
		// hit does double damage, the body does 1x and a limb 0.5x. No match returns false.
		if (frame.head.contains(x, y)) {
			bloodFront.restart(bullet.stageX, bullet.stageY);
			addHeadShot();
			damage(bullet, 2);
			DataResult.getResult().addHead();
			return true;
		} else if (frame.body.contains(x, y)) {
			// With skill 1, a body hit plays a sound and reports a hit but deals no damage.
			if (skills[1]) {
				DataSoundManager.getData().playSound(27);
				return true;
			}
			
			bloodFront.restart(bullet.stageX, bullet.stageY);
			damage(bullet, 1);
			return true;
		} else if (frame.leftArm.contains(x, y) || frame.leftLeg.contains(x, y)) {
			bloodSide.restart(0, bullet.stageX, bullet.stageY);
			damage(bullet, 0.5f);
			return true;
		} else if (frame.rightArm.contains(x, y) || frame.rightLeg.contains(x, y)) {
			bloodSide.restart(1, bullet.stageX, bullet.stageY);
			damage(bullet, 0.5f);
			return true;
		}
		
		return false;
	}
	
	private DataZombie.Frame getCurFrame() {
		// Any animation other than walkAni uses the attack frames. The dead animation is never
		// indexed because shootCheck returns early while deading.
		int curFrame = curAniAction.getFrameNum();
		
		if (singleFrame != null) {
			return singleFrame;
		}
		
		if (curAniAction.getAnimation() == walkAni) {
			return walkFrames[curFrame];
		} else {
			return attackFrames[curFrame];
		}
	}
	
	/**
	 * Writes the head position from the zombie data into the caller's vector, converted from
	 * picture to stage coordinates.
	 */
	public void getHeadVec(Vector2 vec) {
		vec.x = DataZombie.getZombie(zombieId).headX;
		vec.y = DataZombie.getZombie(zombieId).headY;
		transformFromPicToStage(vec);
	}

	public void damage(Bullet bullet, float times) {
		if (bullet.damage < 0.001f) {
			Gdx.app.error("ZombieKiller", "Error bullet damage 0");
		}
		
		if (bullet.crit) {
			addFatal();
		}
		
		// On a killing blow with effectMoney, the reward grows by 30%. setDeaded only reads
		// valueMoneyNow after the death animation and fade, so the raise is counted.
		if (reduceHp(bullet.damage * times)) {
			if (bullet.effectMoney) {
				addMoney(bullet.stageX, bullet.stageY, world.minDis / worldZ);
				valueMoneyNow *= 1.3f;
			}
		} else {
			if (bullet.effectSlow) {
				addState(0, -0.5f, 5);
			}
			
			if (bullet.effectParalysis) {
				addState(1, 0, 3);
			}
			
			// reduceHp returns false, not true, for a hit on a zombie already deading, so this
			// check keeps burn off such zombies and off falling ones.
			if (bullet.effectBurn && state != STATE_DEADING && state != STATE_DROPPING) {
				addState(2, -0.05f, 8);
			}
		}
	}
	
	private void setFlash() {
		// Tints the sprite to the hit colour over 0.1 s, then snaps back to the current tint.
		sprite.addAction(Actions.sequence(Actions.color(colorShooted, 0.1f), 
									   Actions.color(colorCur, 0)));
	}
	
	private void addHeadShot() {
		// Effect actors come from the libGDX pool and are attached as children of this zombie.
		ActorHeadShot headShot = Pools.obtain(ActorHeadShot.class);
		headShot.setParent(this);
		headShot.shotHead();
		children.add(headShot);
	}
	
	private void addFatal() {
		ActorFatal fatal = Pools.obtain(ActorFatal.class);
		fatal.setParent(this);
		fatal.fatal();
		children.add(fatal);
	}
	
	private void addMoney(float x, float y, float dis) {
		int id = getWorldId();
		ActorMoney money = ActorMoney.getInstance(x, y, dis);
		// Money is added to the zombie tier under this actor's world id.
		scene.tierZombies.add3DActor(money, id);
	}
	
	@Override
	public void collision(Actor3DTier actor) {
		if (actor instanceof ActorBarrier) {
			collisionBarrier((ActorBarrier) actor);
		} else if (actor instanceof ActorLandmine) {
			((ActorLandmine) actor).explode();
		} else if (actor instanceof ActorPitfall) {
			collisionPitfall((ActorPitfall) actor);
		} else if (actor instanceof ActorBonfire) {
			((ActorBonfire) actor).stepOn(this);
		}
	}
	
	/**
	 * Collision checks stay off while attacking. act() turns them back on once the barrier no
	 * longer exists.
	 */
	private void collisionBarrier(ActorBarrier actor) {
		target = actor;
		setAttacking();
		allowCollisionCheck = false;
	}
	
	/**
	 * Bosses pass over pitfalls. Any other zombie starts falling and wears down the pitfall at its
	 * own position.
	 */
	private void collisionPitfall(ActorPitfall actor) {
		if (this instanceof ZombieBoss) {
			return;
		}
		
		setDropping();
		actor.reduceDurable(worldX, worldZ);
		allowCollisionCheck = false;
	}

	@Override
	public void act(float delta) {
		switch (state) {
		case STATE_WALKING:
			actWalk(delta);
			actHalfWalk(worldZ / world.maxDis);
			break;
			
		case STATE_ATTACKING:
			// Only the state changes here. The looping attack animation keeps playing until its
			// runnable sees STATE_WALKING, so walking resumes at the end of the current attack
			// cycle.
			if (!target.exist()) {
				state = STATE_WALKING;
				allowCollisionCheck = true;
			}
			break;
			
		case STATE_DEADING:
			break;
			
		case STATE_DROPPING:
			// Sinks by one full worldHeight every 0.7 s.
			worldY -= worldHeight * delta / 0.7f;
			if (worldY + worldHeight <= groundY) {
				sprite.setScoll(1);
				DataSoundManager.getData().playSound(soundDead);
				setDeaded();
				// Returns before super.act, so no actions run after setDeaded on the last falling
				// frame.
				return;
			} else {
				// The ratio is the share still above ground, from 1 down to 0. For example, with
				// height 100, groundY 0 and worldY -30, offset is 70 and ratio is 0.7, padded by
				// offsetUp and offsetDown before being passed to setScoll.
				float offset = worldHeight - groundY + worldY;
				float ratio = offset / worldHeight;
				float whole = offsetUp + 1f + offsetDown;
				float scoll = (offsetUp + ratio) / whole;
				sprite.setScoll(scoll);
			}
			break;
		}
		
		super.act(delta);
	}
	
	protected abstract void actWalk(float delta);

	/**
	 * Each effect fires at most once, the first time ratio drops below 0.4. The flash blinks six
	 * 0.1 s cycles (0.6 s) before calling tierControl.startFlash.
	 */
	protected void actHalfWalk(float ratio) {
		if (flashState == 2 && ratio < 0.4f) {
			flashState--;
			flashAction = Actions.sequence(Actions.repeat(6, 
														  Actions.sequence(Actions.alpha(0.3f, 0.05f), 
																		   Actions.alpha(1, 0.05f))),
										   Actions.run(new Runnable() {
														 @Override
														 public void run() {
															 scene.tierControl.startFlash();
															 flashState--;
														  }
														}));
			sprite.addAction(flashAction);
		}
		
		if (roar == 1 && ratio < 0.4f) {
			roarShow.roar();
			scene.tierWorld.startShake(5);
			roar--;
			DataSoundManager.getData().playSound(soundRoar);
		}
	}
	
	public void setWalking() {
		sprite.removeAction(curAction);
		// Loops the walk animation forever and replaces whatever action was running before.
		curAction = Actions.repeat(-1, curAniAction = AnimationActionZ.getAction(walkAni));
		sprite.addAction(curAction);
		state = STATE_WALKING;
	}
	
	public void setAttacking() {
		sprite.removeAction(curAction);
		// At the end of every attack cycle the runnable either goes back to walking or deals one
		// hit through doAttack.
		curAction = Actions.repeat(-1, Actions.sequence(curAniAction = AnimationActionZ.getAction(attackAni), 
				                                        Actions.run(new Runnable() {
			                                                        @Override
			                                                        public void run() {
				                                                         if (state == STATE_WALKING) {
				                                                        	 setWalking();
				                                                         } else {
				                                                        	 doAttack();
				                                                         }
			                                                        }})));
		sprite.addAction(curAction);
		state = STATE_ATTACKING;
	}
	
	public void setDeading() {
		sprite.removeAction(curAction);
		// A flash still blinking is removed so its runnable never calls startFlash for a dying
		// zombie.
		if (flashState == 1) {
			sprite.removeAction(flashAction);
		}
		// Plays the death animation once, then fades the actor out over 0.5 s, then calls
		// setDeaded.
		curAction = Actions.sequence(curAniAction = AnimationActionZ.getAction(deadAni), 
				                         Actions.run(new Runnable() {
				                                        @Override
				                                        public void run() {
				                                        	addAction(Actions.sequence(Actions.alpha(0, 0.5f), 
				                                        		                       Actions.run(new Runnable() {
				                                        		                                                      @Override
				                                        		                                                      public void run() {
				                                        		                                                    	  setDeaded();
				                                        		                                                       }
				                                        		                                                     }) ));
				                                        }}));
		sprite.addAction(curAction);
		state = STATE_DEADING;
		
		// Stops all timed states so they do not keep acting on a dying zombie.
		clearState();
		DataSoundManager.getData().playSound(soundDead);
	}

	public void setDropping() {
		// The start height is recorded; act() ends the fall once the top drops to it.
		groundY = worldY;
		state = STATE_DROPPING;
		burnEffect.setOver();
	}
	
	public boolean isStateDeading() {
		return state == STATE_DEADING;
	}
	
	public boolean isStateDropping() {
		return state == STATE_DROPPING;
	}
	
	@Override
	public void setDeaded() {
		DataResult result = DataResult.getResult();
		scene.tierControl.killZombie();
		result.addKilled();
		result.addMoney(valueMoneyNow);
		result.addExp(valueExpNow);
		super.setDeaded();
	}
	
	private void doAttack() {
		// Attack is truncated to an int, so 12.9 deals 12.
		target.attacked((int) valueAttNow);
		
		if (target instanceof ActorBarrier) {
			DataSoundManager.getData().playSound(21);
			
			// A barrier hurts its attacker by a share of the attacker's maximum hp on every hit,
			// and only shares above 0.001 are applied.
			float f = valueHpBase * ((ActorBarrier) target).getAtt();
			if (f > 0.001f) {
				reduceHp(f);
			}
		} else {
			// Any target that is not a barrier is cast to TierControl when the zombie has skill 4.
			if (skills[4]) {
				((TierControl) target).setPoison();
			}
			
			DataSoundManager.getData().playSound(soundAtt);
		}
	}
}
