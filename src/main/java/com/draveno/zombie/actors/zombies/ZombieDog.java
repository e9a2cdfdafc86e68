/*
 * Level zombie with id 3 that sets its own picture size, body offsets, world size and sound ids.
 * All walking and attacking comes from ZombieLevel.
 */
package com.draveno.zombie.actors.zombies;

public class ZombieDog extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 3;
	}
	
	@Override
	protected void initPic() {
		this.picWidth = 236f;
		this.picHeight = 277f;
	}
	
	@Override
	protected void initOffset(){
		this.offsetLeft = 2.5272727f;
		this.offsetRight = 0.76363635f;
		this.offsetDown = 0.16766468f;
		this.offsetUp = 0.49101797f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 93.5f;
		this.worldHeight = 283.9f;
	}
	
	@Override
	protected void initSound(){
		this.soundCry = 30;
		this.soundWalk = 33;
		this.soundAtt = 36;
		this.soundRoar = 44;
		this.soundDead = 40;
	}

}
