/*
 * Level zombie with id 1 that sets its own picture size, offsets, world size and sound ids.
 * offsetUp 0 means there is no margin above its centre region.
 */
package com.draveno.zombie.actors.zombies;

/**
 * <pre>
 * 美女
 * </pre>
 */
public class ZombieWoman extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 1;
	}
	
	@Override
	protected void initPic() {
		this.picWidth = 241f;
		this.picHeight = 439f;
	}
	
	@Override
	protected void initOffset(){
		this.offsetLeft = 1.548387f;
		this.offsetRight = 1.3387097f;
		this.offsetDown = 0.25428572f;
		this.offsetUp = 0f;
	}
	
	@Override
	protected void initWorldSize(){
		this.worldWidth = 99.200005f;
		this.worldHeight = 560f;
	}
	
	@Override
	protected void initSound(){
		this.soundCry = 30;
		this.soundWalk = 32;
		this.soundAtt = 35;
		this.soundRoar = 43;
		this.soundDead = 39;
	}
	
}
