/*
 * Level zombie with id 0 that sets only its picture size, body offsets and world size; it relies
 * on ZombieLevel and its parent for everything else.
 */
package com.draveno.zombie.actors.zombies;

public class ZombieMan extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 0;
	}
	
	@Override
	protected void initPic() {
		this.picWidth = 250f;
		this.picHeight = 397f;
	}
	
	@Override
	protected void initOffset(){
		this.offsetLeft = 0.9558824f;
		this.offsetRight = 1.7205882f;
		this.offsetDown = 0.14925373f;
		this.offsetUp = 0.06268657f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 108.8f;
		this.worldHeight = 536f;
	}
	
}
