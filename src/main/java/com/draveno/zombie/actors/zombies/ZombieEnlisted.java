/*
 * Level zombie with id 2 that derives its body offsets and world size from pixel margins around a
 * centre region, instead of fixed constants.
 */
package com.draveno.zombie.actors.zombies;

/**
 * 老兵尸
 */
public class ZombieEnlisted extends ZombieLevel {

	@Override
	protected void initZombieId() {
		this.zombieId = 2;
	}

	@Override
	protected void initPic() {
		this.picWidth = 248f;
		this.picHeight = 357f;
	}
	
	@Override
	protected void initOffset() {
		this.picWidthLeft = 86;
		this.picWidthRight = 96;
		this.picWidthCenter = 66;
		this.picHeightUp = 33;
		this.picHeightDown = 45;
		// The centre height is 357-33-45 = 279, and each offset is a margin divided by the centre
		// size. For example, offsetUp is 33/279 ≈ 0.118.
		this.picHeightCenter = picHeight - picHeightUp - picHeightDown;

		this.offsetLeft = picWidthLeft / picWidthCenter;
		this.offsetRight = picWidthRight / picWidthCenter;
		this.offsetUp = picHeightUp / picHeightCenter;
		this.offsetDown = picHeightDown / picHeightCenter;
	}
	
	@Override
	protected void initWorldSize(){
		// The world size is the centre region scaled by 1.9, for example a height of 279*1.9 =
		// 530.1.
		this.worldWidth = this.picWidthCenter * 1.9f;
		this.worldHeight = this.picHeightCenter * 1.9f;
	}
	
}
