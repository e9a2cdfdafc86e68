/*
 * Level zombie with id 7. Its picture size, offsets and world size match ZombieBossC, but it walks
 * and attacks like an ordinary ZombieLevel.
 */
package com.draveno.zombie.actors.zombies;

/**
 * <pre>
 * 晕老板
 * </pre>
 */
public class ZombieNormalC extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 7;
	}

	@Override
	protected void initPic() {
		this.picWidth = 245f;
		this.picHeight = 334f;
	}
	
	@Override
	protected void initOffset(){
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

}
