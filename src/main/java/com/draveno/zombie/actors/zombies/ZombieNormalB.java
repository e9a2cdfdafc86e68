/*
 * Level zombie with id 6. It uses the same picture size and offsets as ZombieBossB, at a smaller
 * world size of 160.6 by 523.6.
 */
package com.draveno.zombie.actors.zombies;

/**
 * <pre>
 * 满清僵尸
 * </pre>
 */
public class ZombieNormalB extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 6;
	}

	@Override
	protected void initPic() {
		this.picWidth = 208f;
		this.picHeight = 329f;
	}
	
	@Override
	protected void initOffset(){
		this.offsetLeft = 0.9726027f;
		this.offsetRight = 0.8767123f;
		this.offsetDown = 0.18487395f;
		this.offsetUp = 0.197479f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 160.6f;
		this.worldHeight = 523.60004f;
	}

}
