/*
 * Concrete boss with zombie id 11. Its picture size, offsets and world size (176 by 584) are
 * identical to ZombieNormalC; it differs by its id, its sound ids and the boss behaviour inherited
 * from ZombieBoss.
 */
package com.draveno.zombie.actors.zombies;

public class ZombieBossC extends ZombieBoss {

	@Override
	protected void initZombieId() {
		this.zombieId = 11;
	}

	@Override
	protected void initPic() {
		this.picWidth = 245f;
		this.picHeight = 334f;
	}

	@Override
	protected void initOffset() {
		this.offsetLeft = 0.8636364f;
		this.offsetRight = 0.92045456f;
		this.offsetDown = 0.13356164f;
		this.offsetUp = 0.0102739725f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 176f;
		this.worldHeight = 584f;
	}
	
	@Override
	protected void initSound(){
		this.soundCry = 31;
		this.soundWalk = 34;
		this.soundAtt = 37;
		this.soundRoar = 42;
		this.soundDead = 41;
	}

}
