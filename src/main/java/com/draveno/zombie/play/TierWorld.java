/*
 * Keeps the play camera and the aim point over a wide stage made of several side-by-side views. A
 * requested point is clamped to the stage, and the camera follows it until it reaches an edge,
 * after which the remainder moves the front sight instead. act applies, in order, a random shake,
 * a vertical bounce, a straight fast move between views and a zoom-out move; child actors update
 * only while unpaused. Shots and screen touches are converted through the same camera state, so
 * the stage point hit is the one under the sight.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;
import com.draveno.zombie.interfaces.InterfaceHandled;
import com.draveno.zombie.interfaces.InterfaceShooted;
import com.draveno.zombie.scenes.ScenePlay;

public class TierWorld extends Group implements InterfaceHandled,
		InterfaceShooted {
	/**
	 * Timing for doFastMove2: 0.5 s out to the midpoint, no hold, and back in by 1 s.
	 */
	private static final float WAIT_TIME = 0.0f;
	private static final float MOVE_TIME = 0.5f;
	private static final float TOTAL_TIME = 1f;
	/**
	 * About 1.667. The group scale is 1/cameraScale, so this is the most zoomed-out view.
	 */
	private static final float MAX_CAMERA_SCALE = 800f / 480f;
	private static final float MAX_CAMERA_HEIGHT = 800f;
	private ResourceValue.Stage worldStage;
	private final float FRONT_SIGHT_BORDER = 150f;
	private float worldX;
	private float worldY;
	private float upingDis;
	private float upingY;
	private float upingTime;
	private float upingTotalTime;

	private boolean uping;
	private float startWorldX;
	private float startWorldY;
	private float cameraX;
	private float cameraY;
	private float frontSightX;
	private float frontSightY;

	private float srcCameraX;
	private float srcCameraY;
	private float srcFrontSightX;

	private float tarCameraX;
	private float tarCameraY;
	private float tarFrontSightX;

	private float cenCameraX;
	private float cenCameraY;

	private float moveTime;
	private float cameraScale = 1;

	private float targetX;
	private float targetY;
	private float speedX;
	private float speedY;

	private final float MIN_CAMERA_X;
	private final float MIN_CAMERA_Y;
	private final float SCREEN_HALF_WIDTH;
	private final float SCREEN_HALF_HEIGHT;
	private final float MAX_CAMERA_X;
	private final float MAX_CAMERA_Y;

	private TierWeapon.FrontSight frontSight;
	private ScenePlay parent;
	private boolean outside;
	private boolean fastMoving1;
	private boolean fastMoving2;
	/**
	 * The camera limits keep a 400 by 240 half-screen inside the stage. which picks a middle view:
	 * 3 views give 1, 4 give 1 and 1 gives 0.
	 */
	public TierWorld(ScenePlay parent) {
		this.parent = parent;
		int stageId = DataUI.getInstance().getCurLevel().stageId;
		worldStage = ResourceValue.stages[stageId];
		MIN_CAMERA_X = 400f;
		MIN_CAMERA_Y = 240f;
		SCREEN_HALF_WIDTH = 400f;
		SCREEN_HALF_HEIGHT = 240f;
		MAX_CAMERA_X = worldStage.width - 400f;
		MAX_CAMERA_Y = worldStage.height - 240f;
		int which = (worldStage.worlds.length + 1) / 2 - 1;
		setCoordTo(worldStage.worlds[which].x, worldStage.worlds[which].y);
		fastMoving1 = false;
		fastMoving2 = false;
		uping = false;
		paused=false;
	}

	public void setFrontSight(TierWeapon.FrontSight frontSight) {
		this.frontSight = frontSight;
		frontSight.setSightPosition(frontSightX, frontSightY);
	}

	public void setFrontSightTo(float x, float y) {
		frontSightX = x;
		frontSightY = y;
		frontSight.setSightPosition(x, y);
	}

	public void setFrontSightTo() {
		frontSight.setSightPosition(frontSightX, frontSightY);
	}

	/**
	 * Puts the camera point at the screen centre and, unlike the no-argument form, applies neither
	 * shake nor zoom.
	 */
	public void setCameraTo(float x, float y) {
		cameraX = x;
		cameraY = y;
		setPosition(SCREEN_HALF_WIDTH - cameraX, SCREEN_HALF_HEIGHT - cameraY);
	}

	/**
	 * Setting the origin at the camera point makes the 1/cameraScale scale pivot about the screen
	 * centre.
	 */
	public void setCameraTo() {
		setPosition(SCREEN_HALF_WIDTH - cameraX + shakeX, SCREEN_HALF_HEIGHT
				- cameraY + shakeY);
		setOrigin(cameraX, cameraY);
		setScale(1 / cameraScale);
	}

	/**
	 * Visible horizontal edge at the current zoom. For example, cameraX 1000 at scale 1 gives a
	 * left edge of 600 and a right edge of 1400.
	 */
	public float cameraLeft() {
		return cameraX - SCREEN_HALF_WIDTH * cameraScale;
	}

	public float cameraRight() {
		return cameraX + SCREEN_HALF_WIDTH * cameraScale;
	}

	public float getCameraX() {
		return cameraX;
	}

	public float getCameraY() {
		return cameraY;
	}

	public void setCoordTo(float x, float y) {
		worldX = x;
		worldY = y;
		setCoordTo();
	}

	public void setCoordBottomTo(float bottomY) {
		setCoordTo(worldStage.worlds[getWorldId()].x
				, bottomY
				+ SCREEN_HALF_HEIGHT);
	}

	/**
	 * Clamps the aim point to 150 from the side edges and to the camera's vertical range,
	 * returning true if any clamp applied. The camera stops 400 from the edges and the front sight
	 * takes up the difference: on a 2000-wide stage, worldX 250 gives cameraX 400 and frontSightX
	 * -150. Subtracting upingY lowers the group, so the view rises during a bounce.
	 */
	public boolean setCoordTo() {
		outside = false;
		if (worldX < 150) {
			outside = true;
			worldX = 150;
		}
		if (worldX > worldStage.width - 150) {
			outside = true;
			worldX = worldStage.width - 150;
		}
		if (worldY < MIN_CAMERA_Y) {
			outside = true;
			worldY = MIN_CAMERA_Y;
		}
		if (worldY > MAX_CAMERA_Y) {
			outside = true;
			worldY = MAX_CAMERA_Y;
		}
		if (worldX < MIN_CAMERA_X) {
			cameraX = MIN_CAMERA_X;
			frontSightX = worldX - MIN_CAMERA_X;
		} else if (worldX > MAX_CAMERA_X) {
			cameraX = MAX_CAMERA_X;
			frontSightX = worldX - MAX_CAMERA_X;
		} else {
			cameraX = worldX;
			frontSightX = 0;
		}
		// worldY already lies in the camera range here, so this normally leaves frontSightY at 0.
		if (worldY < MIN_CAMERA_Y) {
			cameraY = MIN_CAMERA_Y;
			frontSightY = worldY - MIN_CAMERA_Y;
		} else if (worldY > MAX_CAMERA_Y) {
			cameraY = MAX_CAMERA_Y;
			frontSightY = worldY - MAX_CAMERA_Y;
		} else {
			cameraY = worldY;
			frontSightY = 0;
		}

		setPosition(SCREEN_HALF_WIDTH - cameraX, SCREEN_HALF_HEIGHT - cameraY
				- upingY);
		if (frontSight != null) {
			frontSight.setSightPosition(frontSightX, frontSightY);
		}
		return outside;
	}

	public void startMove() {
		startWorldX = worldX;
		startWorldY = worldY;
	}

	/**
	 * Offsets are measured from the point saved by startMove or endMove and are not accumulated
	 * between calls.
	 */
	public boolean doMove(float disX, float disY) {
		worldX = startWorldX + disX;
		worldY = startWorldY + disY;
		return setCoordTo();
	}

	public void endMove() {
		startWorldX = worldX;
		startWorldY = worldY;
	}

	/**
	 * Picks the view whose x is nearest by splitting at midpoints. With views at 400, 1200 and
	 * 2000, worldX 900 is not below 800 but is below 1600, which gives 1.
	 */
	public int getWorldId() {
		for (int i = 1; i < worldStage.worlds.length; i++) {
			if (worldX < (worldStage.worlds[i - 1].x + worldStage.worlds[i].x) / 2) {
				return i - 1;
			}
		}
		return worldStage.worlds.length - 1;
	}

	/**
	 * The 100-unit margin keeps a fast move from being offered when the camera already sits at the
	 * first or last view.
	 */
	@Override
	public boolean allowFastLeft() {
		if (worldStage.worlds.length == 1) {
			return false;
		}
		return cameraX > worldStage.worlds[0].x + 100;
	}

	@Override
	public boolean allowFastRight() {
		if (worldStage.worlds.length == 1) {
			return false;
		}
		return cameraX < worldStage.worlds[worldStage.worlds.length - 1].x - 100;
	}

	/**
	 * Scans from the right for the nearest view at least 500 left of the camera, then falls back
	 * to one at least 100 left. Nothing new starts while a move is running.
	 */
	public void fastMoveLeft1() {
		for (int i = worldStage.worlds.length - 1; i >= 0; i--) {
			if (cameraX > worldStage.worlds[i].x + 500 && !fastMoving1) {
				setFastMoveTo1(worldStage.worlds[i].x, worldY);
				return;
			}
		}
		for (int i = worldStage.worlds.length - 1; i >= 0; i--) {
			if (cameraX > worldStage.worlds[i].x + 100 && !fastMoving1) {
				setFastMoveTo1(worldStage.worlds[i].x, worldY);
				return;
			}
		}
	}

	public void fastMoveRight1() {
		int length = worldStage.worlds.length;
		for (int i = 0; i < length; i++) {
			if (cameraX < worldStage.worlds[i].x - 500 && !fastMoving1) {
				setFastMoveTo1(worldStage.worlds[i].x, worldY);
				return;
			}
		}
		for (int i = 0; i < length; i++) {
			if (cameraX < worldStage.worlds[i].x - 100 && !fastMoving1) {
				setFastMoveTo1(worldStage.worlds[i].x, worldY);
				return;
			}
		}
	}

	/**
	 * Uses only the 500 threshold, starts the zoom-out move, and does not check whether a move is
	 * already running.
	 */
	public void fastMoveLeft2() {
		for (int i = worldStage.worlds.length - 1; i >= 0; i--) {
			if (cameraX > worldStage.worlds[i].x + 500) {
				setFastMoveTo2(worldStage.worlds[i].x, worldY);
				break;
			}
		}
	}

	public void fastMoveRight2() {
		int length = worldStage.worlds.length;
		for (int i = 0; i < length; i++) {
			if (cameraX < worldStage.worlds[i].x - 500) {
				setFastMoveTo2(worldStage.worlds[i].x, worldY);
				break;
			}
		}
	}

	/**
	 * Starts a straight move at 2500 units per second and returns its duration: a 1000-unit gap
	 * gives speedX of 2.5 times dx and 0.4 s. A gap under 0.0001 returns 0 without starting, and
	 * TierQTE uses that value as its delay.
	 */
	public float setFastMoveTo1(float x, float y) {
		targetX = x;
		targetY = y;
		float totalTime = (float) Math.sqrt((targetX - worldX)
				* (targetX - worldX) + (targetY - worldY)
				* (targetY - worldY));
		if(Math.abs(totalTime)<0.0001){
			return 0;
		}
		speedX = 2500 * (targetX - worldX) / totalTime;
		speedY = 2500 * (targetY - worldY) / totalTime;
		fastMoving1 = true;
		parent.tierControl.doFastMove();
		return totalTime / 2500;
	}

	/**
	 * Each axis snaps to its target and stops once it passes it. The move ends when both speeds
	 * are zero, and setCoordTo then applies the usual clamps.
	 */
	public void doFastMove1(float delta) {
		worldX = worldX + speedX * delta;
		worldY = worldY + speedY * delta;
		if (speedX > 0 && worldX > targetX || speedX < 0 && worldX < targetX) {
			worldX = targetX;
			speedX = 0;
		}
		if (speedY > 0 && worldY > targetY || speedY < 0 && worldY < targetY) {
			worldY = targetY;
			speedY = 0;
		}
		if (Math.abs(speedX) < 0.00001 && Math.abs(speedY) < 0.00001) {
			fastMoving1 = false;
		}
		setCoordTo();
	}
	public boolean isFastMoving1(){
		return fastMoving1;
	}
	/**
	 * moveTime advances after use, so the first frame shows the start pose. Up to 0.5 s the camera
	 * moves toward the midpoint at height 400 while zoom grows, reaching 1.333 at 0.25 s. After
	 * that it eases to the target, halfway there at 0.75 s, and snaps to it once past 1 s.
	 */
	public void doFastMove2(float delta) {
		if (moveTime > TOTAL_TIME) {
			cameraX = tarCameraX;
			cameraY = tarCameraY;
			cameraScale=1;
			fastMoving2 = false;
		} else if (moveTime <= MOVE_TIME) {
			cameraX = (cenCameraX - srcCameraX) * moveTime / MOVE_TIME
					+ srcCameraX;
			cameraY = (cenCameraY - srcCameraY) * moveTime / MOVE_TIME
					+ srcCameraY;
			cameraScale = 1 + (MAX_CAMERA_SCALE - 1) * moveTime / MOVE_TIME;
			frontSightX = (tarFrontSightX - srcFrontSightX) * moveTime
					/ MOVE_TIME + srcFrontSightX;
		} else if (moveTime <= MOVE_TIME + WAIT_TIME) {
			cameraX = cenCameraX;
			cameraY = cenCameraY;
			cameraScale = MAX_CAMERA_SCALE;
			frontSightX = tarFrontSightX;
		} else {
			cameraX = (cenCameraX - tarCameraX) * (1 - moveTime) / (MOVE_TIME)
					+ tarCameraX;
			cameraY = (cenCameraY - tarCameraY) * (1 - moveTime) / (MOVE_TIME)
					+ tarCameraY;
			cameraScale = 1
					+ (MAX_CAMERA_SCALE - 1) * (1 - moveTime) / MOVE_TIME;
		}
		setFrontSightTo();
		setCameraTo();
		// Keeps the aim point in step with the camera, so later clamps and shots start from there.
		worldX = cameraX;
		worldY = cameraY + frontSightY;
		moveTime += delta;
	}

	/**
	 * The target keeps the current camera height, and the path peaks at height 400 midway.
	 */
	public void setFastMoveTo2(float x, float y) {
		srcCameraX = cameraX;
		srcCameraY = cameraY;
		tarCameraX = x;
		tarCameraY = srcCameraY;
		cenCameraX = (srcCameraX + tarCameraX) * 0.5f;
		cenCameraY = 400f;
		srcFrontSightX = frontSightX;
		moveTime = 0;
		fastMoving2 = true;
	}

	public void setAddition(float time, float disY) {
		upingTotalTime = time;
		upingDis = disY;
		upingTime = 0;
		uping = true;
	}

	/**
	 * Produces a triangle: with time 1 and distance 40, upingY is 20 at 0.25 s, 40 at 0.5 s and 20
	 * at 0.75 s, and it drops to 0 and stops from 1 s.
	 */
	public void doAddition(float delta) {
		if (upingTime < upingTotalTime * 0.5f) {
			upingY = upingTime / (upingTotalTime * 0.5f) * upingDis;
		} else if (upingTime >= upingTotalTime) {
			upingY = 0;
			uping = false;
		} else {
			upingY = (1 - (upingTime - upingTotalTime * 0.5f) * 2.0f
					/ upingTotalTime)
					* upingDis;
		}
		upingTime += delta;
	}

	// --Camera Shake
	private float shakeX;
	private float shakeY;
	private float shakeTime;

	private static final float shakeDelta = 0.05f;
	private static final int shakeRadius = 10;
	private float nextShakeTime;

	private boolean paused;

	/**
	 * A new offset in -10..9 is drawn every 0.05 s. Adding shakeDelta instead of resetting keeps
	 * that cadence steady across uneven frames.
	 */
	private void actShake(float delta) {
		nextShakeTime -= delta;
		shakeTime -= delta;
		if (nextShakeTime <= 0) {
			shakeX = Director.getRandom().nextInt(shakeRadius * 2)
					- shakeRadius;
			shakeY = Director.getRandom().nextInt(shakeRadius * 2)
					- shakeRadius;
			nextShakeTime += shakeDelta;
		}
		if (shakeTime <= 0) {
			shakeY = 0;
			shakeX = 0;
		}

		setCameraTo();
	}

	public void startShake(float time) {
		if(parent.tierWeapon.getHoldGun().hasSkill(3)){
			return;
		}
		shakeTime = time;
		nextShakeTime = 0;
	}

	/**
	 * 10000 s lasts in effect until endBossShake, which also clears the offset at once.
	 */
	public void startBossShake() {
		shakeTime = 10000;
		nextShakeTime = 0;
	}
	public void endBossShake() {
		shakeTime = 0;
		shakeY = 0;
		shakeX = 0;
	}
	/**
	 * The level manager is paused too. act still runs shake, bounce and camera moves but skips the
	 * children.
	 */
	public void setPaused(boolean p){
		paused = p;
		parent.levelManager.setPaused(p);
	}
	@Override
	public void act(float delta) {
		if (shakeTime > 0) {
			actShake(delta);
		}
		if (uping) {
			doAddition(delta);
			setCoordTo();
		}
		if (fastMoving1) {
			doFastMove1(delta);
			if (!fastMoving1) {
				// Runs once, on the frame the straight move finishes.
				parent.tierBuild.unLock();
			}
		}
		if (fastMoving2) {
			doFastMove2(delta);
		}
		if(!paused){
			super.act(delta);
		}

	}

	/**
	 * The group is shifted by the shake and lowered by upingY, so subtracting the first and adding
	 * the second gives the stage point actually under the screen centre, plus the sight's fix
	 * offset.
	 */
	public void shootAt(Bullet bullet) {
		bullet.stageX = worldX + frontSight.getFixX() - shakeX;
		bullet.stageY = worldY + upingY + frontSight.getFixY() - shakeY;
		parent.tierZombies.shootAt(bullet);
	}

	public float getShootAtX() {
		return worldX + frontSight.getFixX() - shakeX;
	}

	public float getShootAtY() {
		return worldY + upingY + frontSight.getFixY() - shakeY;
	}

	public void transfromFromStageToCamera(Vector2 v) {
		v.x -= cameraX;
		v.y -= cameraY;
	}

	/**
	 * Takes no account of zoom or shake.
	 */
	public void screenToStage(Vector2 v) {
		v.x += -SCREEN_HALF_WIDTH + cameraX;
		v.y += -SCREEN_HALF_HEIGHT + cameraY;
	}
	
	/**
	 * Example: world.y 240, vptHeight 200 and a point at y 140 give k 0.5, so the x offset doubles
	 * and y becomes twice minDis.
	 */
	public void screenToWorld(Vector2 v) {
		screenToStage(v);
		ResourceValue.A3DWorld world = worldStage.worlds[getWorldId()];
		// perspective scale of the point relative to the vanishing height
		float k = (v.y - world.y) / (-world.vptHeight);
		v.x = (v.x - world.x) / k;
		v.y = world.minDis / k;
	}
	/**
	 * With a single view the loop adds nothing and 0 is returned.
	 */
	public float getLength(){
		float res=0;
		int size = worldStage.worlds.length;
		for(int i=1;i<size;i++){
			res+=worldStage.worlds[i].x - worldStage.worlds[i-1].x;
		}
		// Divides the summed gaps by the gap count; e.g. gaps 800 and 800 over 3 worlds give
		// 800.
		return size>1?(res/(size-1)):res;
	}
}
