/*
 * Level zombie with id 4 that sets its own picture size, offsets and world size, and has a larger
 * attack threshold than the default.
 */
package com.draveno.zombie.actors.zombies;

public class ZombieLeg extends ZombieLevel {
	
	public ZombieLeg(){
		// Raises the attack threshold in ZombieLevel.actWalk by 3% of maxDis, so this zombie turns
		// to attack that much farther from minDis.
		this.beforeMin = 0.03f;	//可以移动的更前
	}
	
	@Override
	protected void initZombieId() {
		this.zombieId = 4;
	}
	
	@Override
	protected void initPic() {
		this.picWidth = 223f;
		this.picHeight = 244f;
	}
	
	@Override
	protected void initOffset(){
		this.offsetLeft = 1.6491228f;
		this.offsetRight = 1.2631578f;
		this.offsetDown = 0.3392857f;
		this.offsetUp = 0.83928573f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 102.6f;
		this.worldHeight = 201.59999f;
	}
	
}
