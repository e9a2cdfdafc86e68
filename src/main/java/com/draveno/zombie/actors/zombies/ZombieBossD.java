/*
 * Concrete boss with zombie id 12 that sets its sprite size, body offsets, world size and sound
 * ids. It uses the same picture size and offsets as ZombieNormalD but a larger world size (184.6
 * instead of 142 wide). All behaviour is inherited from ZombieBoss.
 */
package com.draveno.zombie.actors.zombies;

public class ZombieBossD extends ZombieBoss {

	@Override
	protected void initZombieId() {
		this.zombieId = 12;
	}

	@Override
	protected void initPic() {
		this.picWidth = 180f;
		this.picHeight = 308f;
	}

	@Override
	protected void initOffset() {
		this.offsetLeft = 0.6056338f;
		this.offsetRight = 0.92957747f;
		this.offsetDown = 0.065743946f;
		this.offsetUp = 0f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 184.59999f;
		this.worldHeight = 751.39996f;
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
