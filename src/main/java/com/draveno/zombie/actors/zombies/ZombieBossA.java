/*
 * Concrete boss with zombie id 9 that sets its sprite size, body offsets, world size and sound
 * ids. It uses the same picture size and offsets as ZombieNormalA but a larger world size (207.9
 * instead of 169.4 wide). All behaviour is inherited from ZombieBoss.
 */
package com.draveno.zombie.actors.zombies;

public class ZombieBossA extends ZombieBoss {

	@Override
	protected void initZombieId() {
		this.zombieId = 9;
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
		this.worldWidth = 207.90001f;
		this.worldHeight = 661.5f;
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
