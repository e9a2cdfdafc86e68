/*
 * Throws a grenade in an arc from a point beside the camera to a chosen ground point, then sets
 * off an explosion there. reset stores the target's stage position, the camera position and the
 * explosion tier. setWorld reads those values to solve the start point, the landing point and the
 * speeds, so reset must run first. act integrates the motion each frame; once the height drops to
 * the target's, it spawns an ActorExplode, applies area damage and marks the actor dead. The
 * visible grenade is four sprite parts whose offsets transform rotates with the spinning body.
 */
package com.draveno.zombie.actors.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pools;
import com.draveno.zombie.actors.BaseActor;
import com.draveno.zombie.base.AnimationActionZ;
import com.draveno.zombie.base.AnimationCache;
import com.draveno.zombie.base.AnimationZ;
import com.draveno.zombie.base.SpriteActorZ;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;

public class ActorGrenade extends BaseActor {

	private int explodeWorldId;
	
	/**
	 * World start point, solved in setWorld from the camera position; tarX/tarY/tarZ below are the
	 * landing point.
	 */
	private float srcZ;
	private float srcX;
	private float srcY;
	
	private float tarZ;
	private float tarX;
	private float tarY;
	
	/**
	 * Set by reset and read only in setWorld.
	 */
	private float stageX;
	private float stageY;
	
	private float cameraX;
	private float cameraY;
	
	private float ySpeed;
	private float aSpeed;
	
	/**
	 * Horizontal velocity in world units per second: x holds the world-x rate and y holds the
	 * world-z rate.
	 */
	private Vector2 speed = new Vector2();
	
	private static final float totalTime = 0.8f;//总时间
	
	/**
	 * Blast radius as a fraction of the world's maxDis.
	 */
	private static final float SCOPE = 0.334f;
	
	/**
	 * Part 0 is the spinning grenade body. Parts 1 to 3 loop the same animation, started 0, 0.05
	 * and 0.1 s apart, at offsets greX/greY from the node point. Their unscaled sizes are in
	 * greWidth/greHeight.
	 */
	private SpriteActorZ[] greActors = new SpriteActorZ[4];
	private float[] greX = new float[4];
	private float[] greY = new float[4];
	
	private float[] greWidth = new float[4];
	private float[] greHeight = new float[4];
	
	private ActorGrenade() {
		for(int i = 0; i < 4; i++) {
			greActors[i] = new SpriteActorZ();
			greActors[i].setAnchorPoint(0.5f, 0.5f);
		}
		TextureAtlas textureAtlas = Director.getAssetManager().get("effect.pack", TextureAtlas.class);
		greX[0] = 0;
		greY[0] = 0;
		greWidth[0] = 46;
		greHeight[0] = 65;
		greActors[0].setSprite(textureAtlas.createSpriteZ("grenade", 0));
		
		AnimationZ[] animationZs = new AnimationZ[3];
		for(int i = 0; i < 3; i++) {
			animationZs[i] = new AnimationZ(AnimationCache.getCache().grenadeAni);
		}
		greX[1] = 0;
		greY[1] = 23;
		greWidth[1] = 48f*1.2f;
		greHeight[1] = 47f*1.2f;
		greActors[1].addAction(Actions.repeat(-1, AnimationActionZ.getAction(animationZs[0])));
		greActors[1].setSprite(animationZs[0].getFrame(4));
		greX[2] = -13;
		greY[2] = -2;
		greWidth[2] = 48f*1.2f;
		greHeight[2] = 47f*1.2f;
		greActors[2].addAction(Actions.sequence(Actions.delay(0.05f), Actions.repeat(-1, AnimationActionZ.getAction(animationZs[1]))));
		greX[3] = 12;
		greY[3] = 4;
		greWidth[3] = 48f*1.2f;
		greHeight[3] = 47f*1.2f;
		greActors[3].addAction(Actions.sequence(Actions.delay(0.1f), Actions.repeat(-1, AnimationActionZ.getAction(animationZs[2]))));
	}
	
	@Override
	protected void initWorldSize() {
		worldWidth = 46f;
		worldHeight = 65f;
	}
	
	public void reset(float stageX, float stageY, int explodeWorldId, float cameraX, float cameraY) {
		super.reset();
		this.stageX = stageX;
		this.stageY = stageY;
		this.cameraX = cameraX;
		this.cameraY = cameraY;
		greActors[0].clearActions();
		greActors[0].setRotation(0);
		// One full turn per flight time, repeating without end; the rotation is zeroed first so a
		// pooled instance starts upright.
		greActors[0].addAction(Actions.repeat(-1, Actions.rotateBy(360, totalTime)));
		this.explodeWorldId = explodeWorldId;
	}

	@Override
	public void setWorld(ResourceValue.A3DWorld a3dWorld) {
		super.setWorld(a3dWorld);
		// The target lies on the ground plane at 80% of maxDis depth, and factor is the scale at
		// that depth.
		worldY = -a3dWorld.vptHeight;
		worldZ = a3dWorld.maxDis * 0.8f;
		factor = a3dWorld.minDis / worldZ;
		float limitY = factor * worldY + a3dWorld.y;//此时需要求出在特定z位置的显示在factor为1时的y
		nodeX = stageX;
		nodeY = stageY;
		// Caps the stage y at limitY, the screen y of the ground at that depth, so the landing
		// point cannot sit higher on screen.
		if(nodeY > limitY) {//低于管状背景的最低点时
			nodeY = limitY;
		}
		worldY = -a3dWorld.vptHeight;
		reverseTransform();
		tarX = worldX;
		tarY = worldY;
		tarZ = worldZ;
		// The start point is 400 screen units right of the camera at the camera's y, converted at
		// scale 1.
		nodeX = cameraX + 400;
		nodeY = cameraY;
		factor = 1.0f;
		reverseTransformFactor();
		srcX = worldX;
		srcY = worldY;
		srcZ = worldZ;
		ySpeed = 500;
		// From tarY = srcY + ySpeed*T + aSpeed*T*T/2 with T = totalTime. For example, a drop of
		// 300 gives aSpeed = 2*(-300 - 400)/0.64 = -2187.5, so the grenade rises first and reaches
		// tarY at 0.8 s.
		aSpeed = 2f*((float)tarY - srcY - ySpeed*totalTime)/(totalTime*totalTime);
		// The x/z distance is divided by totalTime and laid along the direction to the target, so
		// the grenade covers it in the same 0.8 s.
		speed.set(tarX, tarZ).sub(srcX, srcZ);
		float speedXZ = speed.len()/totalTime;
		speed.nor();
		speed.x *= speedXZ;
		speed.y *= speedXZ;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for(int i = 0; i < 4; i++) {
			greActors[i].act(delta);
		}
		worldX += speed.x*delta;
		worldZ += speed.y*delta;
		worldY += ySpeed*delta;
		ySpeed += aSpeed*delta;
		// Uses <= so a frame step that overshoots the target height still lands.
		if(worldY <= tarY) {
			landing();
		}
	}
	
	@Override
	public void transform() {
		super.transform();
		// rotate each part's offset by the grenade's current rotation
		double angle = -greActors[0].getRotation();
		angle = angle*Math.PI/180f;
		double sin = Math.sin(angle);
		double cos = Math.cos(angle);
		for(int i = 0; i < 4; i++) {
			float worldDx = (float)(greX[i]*cos + greY[i]*sin);
			float worldDy = (float)(-greX[i]*sin + greY[i]*cos);
			greActors[i].setBounds(nodeX + worldDx * factor, nodeY + worldDy * factor, greWidth[i] * factor, greHeight[i] * factor);
			greActors[i].setRotation(greActors[0].getRotation());
		}
	}
	
	@Override
	public void draw(SpriteBatchZ batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for(int i = 0; i < 4; i++) {
			greActors[i].draw(batch, parentAlpha);
		}
	}

	private void landing() {
		addExplodeEffect();
		explode();
		this.setDeaded();
	}

	private void addExplodeEffect() {
		// The blast is placed at ground height rather than at worldY, which may have dropped below
		// the ground during the last frame.
		ActorExplode actor = ActorExplode.getInstance(worldX, -world.vptHeight, worldZ);
		scene.tierZombies.add3DActor(actor, explodeWorldId);
	}

	private void explode() {
		int explodeTierId = explodeWorldId;
		scene.tierZombies.explode(explodeTierId, worldX, worldZ, world.maxDis*SCOPE, -2, 0, -1);
	}
	
	/**
	 * Takes a pooled instance and resets it; setWorld must still run before act, since the speeds
	 * are computed there.
	 */
	public static ActorGrenade getInstance(float stageX, float stageY, int explodeTierId, float cameraX, float cameraY) {
		ActorGrenade grenade = Pools.obtain(ActorGrenade.class);
		grenade.reset(stageX, stageY, explodeTierId, cameraX, cameraY);
		return grenade;
	}
}
