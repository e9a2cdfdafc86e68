/*
 * Level zombie with id 8. It uses the same picture size and offsets as ZombieBossD, at a smaller
 * world size of 142 by 578.
 */
package com.draveno.zombie.actors.zombies;

/**
 * <pre>
 * 晚娘
 * </pre>
 */
public class ZombieNormalD extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 8;
	}

	@Override
	protected void initPic() {
		this.picWidth = 180f;
		this.picHeight = 308f;
	}
	
	@Override
	protected void initOffset(){
		this.offsetLeft = 0.6056338f;
		this.offsetRight = 0.92957747f;
		this.offsetDown = 0.065743946f;
		this.offsetUp = 0f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 142f;
		this.worldHeight = 578f;
	}

}
