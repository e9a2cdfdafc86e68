/*
 * Places an actor in the world from fractions of the level. setLevelData stores the fractions, and
 * setWorld must run after it to turn them into world coordinates.
 */
package com.draveno.zombie.actors;

import com.draveno.zombie.data.ResourceValue;

// 有关世界计算的扩展
public abstract class BaseLevelActor extends BaseActor {
	private float levelX, levelY, levelZ;

	private int worldId;

	public void setWorldId(int worldId) {
		this.worldId = worldId;
	}

	public int getWorldId() {
		return worldId;
	}

	public void setLevelData(float levelX, float levelY, float levelZ) {
		this.levelX = levelX;
		this.levelY = levelY;
		this.levelZ = levelZ;
	}

	@Override
	public void setWorld(ResourceValue.A3DWorld world) {
		super.setWorld(world);

		// levelX 0.5 gives worldX 0 (centred), levelY 1 gives worldY 0, and levelZ 0.5 sets worldZ
		// to half of maxDis.
		worldX = world.width * (levelX - 0.5f);
		worldY = world.vptHeight * (levelY - 1);
		worldZ = world.maxDis * levelZ;
	}
}
