/*
 * Level zombie with id 5. It uses the same picture size and offsets as ZombieBossA, at a smaller
 * world size of 169.4 by 539.
 */
package com.draveno.zombie.actors.zombies;

/**
 * <pre>
 * 鲨头
 * </pre>
 */
public class ZombieNormalA extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 5;
	}
	
	@Override
	protected void initPic() {
		this.picWidth = 237f;
		this.picHeight = 338f;
	}
	
	@Override
	protected void initOffset(){
		this.offsetLeft = 1.0519481f;
		this.offsetRight = 1.025974f;
		this.offsetDown = 0.23673469f;
		this.offsetUp = 0.14285715f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 169.40001f;
		this.worldHeight = 539f;
	}
	
}
