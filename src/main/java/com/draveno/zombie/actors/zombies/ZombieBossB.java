/*
 * Concrete boss with zombie id 10 that sets its sprite size, body offsets, world size and sound
 * ids. It uses the same picture size and offsets as ZombieNormalB but a larger world size (197.1
 * instead of 160.6 wide). All behaviour is inherited from ZombieBoss.
 */
package com.draveno.zombie.actors.zombies;

public class ZombieBossB extends ZombieBoss {

	@Override
	protected void initZombieId() {
		this.zombieId = 10;
	}

	@Override
	protected void initPic() {
		this.picWidth = 208f;
		this.picHeight = 329f;
	}

	@Override
	protected void initOffset() {
		this.offsetLeft = 0.9726027f;
		this.offsetRight = 0.8767123f;
		this.offsetDown = 0.18487395f;
		this.offsetUp = 0.197479f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 197.1f;
		this.worldHeight = 642.60004f;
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
