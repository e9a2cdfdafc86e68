/*
 * Base class for ordinary zombies. setMoveMode picks a band width, a leg length and a slope level;
 * setWorld then fixes x borders around the spawn point and a random first side. actWalk moves the
 * zombie toward minDis in timed straight legs, interpolating x and z between a start and a target
 * point. Level 0 walks straight down, while other levels zig-zag between the borders and switch
 * sides on each leg. Once worldZ falls below the trigger distance the zombie targets the control
 * tower and attacks; changeSpeed re-times the current leg.
 */
package com.draveno.zombie.actors.zombies;

import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.director.Director;

import java.util.Random;

/**
 * 普通僵尸的基类
 */
public abstract class ZombieLevel extends Zombie {
	
	/**
	 * Band widths as fractions of the world width, indexed by lineWidthLevel 0 to 4.
	 */
	private static final float[] lineWidths = new float[]{0.7f, 0.6f, 0.5f, 0.4f, 0.3f};	//世界宽度的百分数
	/**
	 * Leg directions as (x, z) per lineAngleLevel. z is always -10, so every leg heads toward
	 * smaller z; higher levels move more sideways per step.
	 */
	private static final Vector2[] lineAngles = new Vector2[]{new Vector2(0,-10), 
		new Vector2(-2,-10), new Vector2(-3,-10), new Vector2(-4,-10), new Vector2(-5,-10)};
	
	/**
	 * Left and right x limits of the walking band, clamped to the world edges.
	 */
	private float[] borders = new float[2];

	protected float beforeAttack = 10.0f;	// 位置提前，僵尸出現在视野中就去打人

	protected float beforeMin = 0.0f;	// 提前的百分数

	private int lineWidthLevel;	// 路线位置的等级

	private float lineWidth;

	private float lineRange;	// 两个关键点距离

	private int lineAngleLevel;	// 路线斜率等级
	
	private float range;		// 世界宽度*lineRange
	
	private Vector2 vecAngle;	// 斜率
	
	private Random rand;

	/**
	 * srcX/srcY and tarX/tarY are the start and end of the current leg; the Y values hold z
	 * coordinates.
	 */
	private float srcX;

	private float srcY;

	private float tarX;

	private float tarY;

	/**
	 * Length of the current leg in seconds; nowTime counts from 0 up to it.
	 */
	private float totalTime;

	private float nowTime;
	
	private Vector2 vecSpeed = new Vector2();
	
	/**
	 * 
	 * 设置范围内行走的 范围
	 * 
	 * @param lineWidthLevel 中心位置的范围的等级，范围越大越随机
	 * @param lineRange 行走位置两个点之间最小最大的距离，范围越大行走的关键点之间距离越远
	 * @param lineAngleLevel 行走关键点之间的斜率等级，0表示一直向下走
	 */
	public void setMoveMode(int lineWidthLevel, float lineRange, int lineAngleLevel){
		// Must be called before setWorld, which uses these levels as indexes into lineWidths and
		// lineAngles (valid range 0 to 4).
		this.lineWidthLevel = lineWidthLevel;
		this.lineRange = lineRange;
		this.lineAngleLevel = lineAngleLevel;
	}
	
	/**
	 * 僵尸被产出时调用
	 * 
	 * @param world
	 *            世界的尺寸，决定了z轴的极短和极长以及深度
	 */
	@Override
	public void setWorld(ResourceValue.A3DWorld world) {
		super.setWorld(world);

		rand = Director.getRandom();
		
		this.lineWidth = lineWidths[lineWidthLevel];
		
		// Example: worldX 0, world width 1000 and level 0 give a 700-wide band with borders at
		// -350 and 350.
		borders[0] = worldX - this.lineWidth * world.width * 0.5f;
		borders[1] = worldX + this.lineWidth * world.width * 0.5f;
		
		if(borders[0] < -world.width * 0.5f){
			borders[0] = -world.width * 0.5f;
		}
		if(borders[1] > world.width * 0.5f){
			borders[1] = world.width * 0.5f;
		}
		
		// The farthest a leg target may land inward from the border it heads toward.
		range = this.lineRange * world.width;
		
		vecAngle = lineAngles[lineAngleLevel];
		
		// Random first horizontal sign; nextTarget flips it before planning the first zig-zag leg.
		if(rand.nextInt(2) == 0){
			vecSpeed.x = vecAngle.x;
		}else{
			vecSpeed.x = -vecAngle.x;
		}
		vecSpeed.y = vecAngle.y;
		
		totalTime = 0;
		nowTime = 0;
		// Level 0 plans its straight leg now. Other levels keep totalTime 0, so the first actWalk
		// calls nextTarget.
		if(lineAngleLevel == 0){
			goStraight();
		}
	}

	@Override
	protected void actWalk(float delta) {
		// With minDis 100, maxDis 1000, beforeMin 0 and beforeAttack 10, the attack starts once
		// worldZ is below 110. The movement below still runs on that frame.
		if (worldZ < world.minDis + world.maxDis * beforeMin + beforeAttack ) {
			// 攻击控制塔
			target = scene.tierControl;
			setAttacking();
		}
		// A finished leg is replaced before interpolating, so p stays below 1.
		if(nowTime >= totalTime){
			if(lineAngleLevel == 0){
				goStraight();
			}else{
				nextTarget();
			}
		}
		float p = nowTime / totalTime;
		worldX = srcX + (tarX - srcX) * p;
		worldZ = srcY + (tarY - srcY) * p;
		nowTime += delta;
	}

	private void nextTarget() {
		this.srcX = worldX;
		this.srcY = worldZ;
		
		// Sides alternate. Heading left picks tarX within range of the left border; heading right
		// picks it within range of the right border. With borders ±350 and range 200, a left leg
		// lands in [-350, -150).
		vecSpeed.x = -vecSpeed.x;
		if(vecSpeed.x < 0){
			tarX = borders[0] + rand.nextFloat()*range;
		}else{
			tarX = borders[1] - rand.nextFloat()*range;
		}
		
		// z follows the slope. With vecSpeed (-3, -10) and tarX 300 left of srcX, the result is
		// (-300)*(-10)/(-3) = -1000, so tarY is srcY-1000.
		tarY = (tarX - srcX)*vecSpeed.y/vecSpeed.x + srcY;
		// A leg that would pass minDis is shortened along the same slope so it ends exactly at
		// minDis.
		if(tarY < world.minDis){
			tarY = world.minDis;
			tarX = (tarY - srcY)*vecSpeed.x/vecSpeed.y + srcX;
		}
		
		// Duration is leg length over speed. A 300 by 400 leg is 500 units, which takes 10 s at
		// speed 50.
		totalTime = (float)(Math.sqrt((tarX - srcX)*(tarX - srcX) + (tarY - srcY)*(tarY - srcY))/valueSpeedNow);
		nowTime = 0;
	}
	
	private void goStraight() {
		this.srcX = worldX;
		this.srcY = worldZ;
		
		vecSpeed.x = vecAngle.x;
		vecSpeed.y = vecAngle.y;
		
		tarX = srcX;
		tarY = world.minDis;
		
		// Only z distance counts, so going from 600 to 100 at speed 50 takes 10 s.
		totalTime = (srcY - tarY)/valueSpeedNow;
		nowTime = 0;
	}
	
	@Override
	public void changeSpeed(float p) {
		super.changeSpeed(p);
		
		// Keeps the current target and re-times from the present position, so the zombie carries
		// on at the new speed without a jump.
		resetTarget();
	}

	private void resetTarget() {
		if(lineAngleLevel == 0){
			this.srcX = worldX;
			this.srcY = worldZ;
			totalTime = (srcY - tarY)/valueSpeedNow;
			nowTime = 0;
		}else{
			this.srcX = worldX;
			this.srcY = worldZ;
			totalTime = (float)(Math.sqrt((tarX - srcX)*(tarX - srcX) + (tarY - srcY)*(tarY - srcY))/valueSpeedNow);
			nowTime = 0;
		}
	}

}
