/*
 * Holds the 3D actors of the play field, such as zombies, fog, props and hit marks, and applies
 * gameplay events to them: bullet hits, explosion effects, light on fog, aim help, and per-frame
 * warnings and zombie sounds. Every event walks the inherited tierActors array up to actorNum and
 * filters it by type, world and state. Drawing pauses the caller's batch, renders through its own
 * SpriteBatchZ and then reopens the caller's batch. Place mode limits which actors act and draw,
 * and turns collision checking off while it is on.
 */
package com.draveno.zombie.play;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatchZ;
import com.badlogic.gdx.math.Vector2;
import com.draveno.zombie.actors.effects.ActorFog;
import com.draveno.zombie.actors.effects.ActorGrenade;
import com.draveno.zombie.actors.effects.ActorGround;
import com.draveno.zombie.actors.effects.ActorWall;
import com.draveno.zombie.actors.property.ActorBonfire;
import com.draveno.zombie.actors.property.ActorLamp;
import com.draveno.zombie.actors.property.Property;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataLevel;
import com.draveno.zombie.data.DataSoundManager;
import com.draveno.zombie.data.DataUI;
import com.draveno.zombie.data.ResourceValue;
import com.draveno.zombie.scenes.ScenePlay;
import com.draveno.zombie.z3d.Actor3DTier;
import com.draveno.zombie.z3d.Tier3D;

public class TierZombies extends Tier3D {
	private ScenePlay parent;
	private SpriteBatchZ tierBatch;

	/**
	 * Actor drawn after all the others in render3DActors, so it appears on top; the main pass
	 * skips it so it is not drawn twice.
	 */
	private Actor3DTier lastDrawActor;

	private boolean placeMode; // 放置道具模式

	public TierZombies(ScenePlay parent) {
		super();
		tierBatch = new SpriteBatchZ();

		placeMode = false;

		this.parent = parent;
		stage = ResourceValue.stages[DataUI.getInstance().getCurLevel().stageId];

		initFogs();
	}

	private void initFogs() {
		DataLevel.Level level = DataUI.getInstance().getCurLevel();
		// fog holds three counts, one for each world id 0 to 2; a count of 3 adds three fog actors
		// whose last argument is 0.25, 0.5 and 0.75.
		for (int i = 0; i < 3; ++i) {
			if (level.fog[i] > 0) {
				for (int j = 0; j < level.fog[i]; ++j) {
					ActorFog ts = new ActorFog();
					ts.setLevelData(0.5f, 0.7f, (j + 1) * 0.25f);
					add3DActor(ts, i);
				}
			}
		}
	}

	/**
	 * Each actor that accepts the hit and passes shootCheck uses up one of the bullet's
	 * throughNum, and the bullet stops when that count reaches zero. If the bullet still has
	 * pierce left, or hit nothing, it leaves one mark: in the first ground polygon that contains
	 * the point, else in the first wall, else nowhere. Example: throughNum 2 with one zombie hit
	 * leaves 1, so a ground mark is still added.
	 */
	public void shootAt(Bullet bullet) {
		// 优先检测可被射击的角色
		for (int i = actorNum - 1; i >= 0; --i) {
			if (tierActors[i].isShootedAllow()
					&& tierActors[i].shootCheck(bullet)) {
				--bullet.throughNum;
				if (bullet.throughNum == 0) {
					return;
				}
			}
		}

		for (int i = 0; i < stage.grounds.length; ++i) {
			if (stage.grounds[i].contains(bullet.stageX, bullet.stageY)) {
				int worldId = stage.getWorldId(bullet.stageX, bullet.stageY);
				add3DActor(
						ActorGround.getInstance(bullet.stageX, bullet.stageY),
						worldId);
				return;
			}
		}

		for (int i = 0; i < stage.walls.length; ++i) {
			if (stage.walls[i].contains(bullet.stageX, bullet.stageY)) {
				int worldId = stage.getWorldId(bullet.stageX, bullet.stageY);
				add3DActor(ActorWall.getInstance(bullet.stageX, bullet.stageY,
						stage.wallFactors[i]), worldId);
				return;
			}
		}
	}

	public void throwGrenade() {
		float atX = parent.tierWorld.getShootAtX();
		float atY = parent.tierWorld.getShootAtY();
		float originX = parent.tierWorld.getCameraX();
		float originY = parent.tierWorld.getCameraY();
		// The grenade flies from the camera position to the current aim point and joins the world
		// that contains the target.
		int worldId = stage.getWorldId(atX, atY);
		ActorGrenade grenade = ActorGrenade.getInstance(atX, atY, worldId,
				originX, originY);
		grenade.setScene(parent);
		add3DActor(grenade, worldId);
	}

	/**
	 * effectType -1 takes effectValue off hp, -2 triggers the grenade effect, and any other value
	 * is added as a state with effectValue and duration. Only live zombies in the given world that
	 * are neither dropping nor dying are affected.
	 */
	public void explode(int worldId, float explodeX, float explodeY,
			float range, int effectType, float effectValue, float duration) {
		ResourceValue.A3DWorld world = stage.worlds[worldId];

		// 爆炸范围内所有的僵尸都获得相应的效果
		for (int i = 0; i < actorNum; ++i) {
			if (!tierActors[i].isDeaded()
					&& tierActors[i].getWorld() == world
					&& tierActors[i] instanceof Zombie) {
				Zombie zombie = (Zombie) tierActors[i];

				if (zombie.isStateDropping() || zombie.isStateDeading()) {
					continue;
				}
				// Comparing squared distances avoids a square root, and explodeY is compared with
				// the zombie's world Z. Example: offsets of 3 and 4 give 25, which is inside range
				// 5 because 25 <= 25.
				if ((zombie.getWorldX() - explodeX)
						* (zombie.getWorldX() - explodeX)
						+ (zombie.getWorldZ() - explodeY)
						* (zombie.getWorldZ() - explodeY) <= range * range) {
					if (effectType == -1) {
						// 爆炸伤害
						zombie.reduceHp(effectValue);
					} else if (effectType == -2) {
						// 手榴弹特殊效果
						zombie.grenadeDamage();
					} else {
						// 其他状态
						zombie.addState(effectType, effectValue, duration);
					}
				}
			}
		}
	}

	public void shine(int worldId, float shineX, float shineY, float range,
			boolean on) {
		ResourceValue.A3DWorld world = stage.worlds[worldId];

		// 照亮或熄灭范围内所有的雾
		for (int i = 0; i < actorNum; ++i) {
			if (!tierActors[i].isDeaded()
					&& tierActors[i].getWorld() == world
					&& tierActors[i] instanceof ActorFog) {
				ActorFog fog = (ActorFog) tierActors[i];

				// Uses the same squared-distance test on X and Z as explode; on lights each fog in
				// range, off unlights it.
				if ((fog.getWorldX() - shineX) * (fog.getWorldX() - shineX)
						+ (fog.getWorldZ() - shineY)
						* (fog.getWorldZ() - shineY) <= range * range) {
					if (on) {
						fog.light();
					} else {
						fog.unLight();
					}
				}
			}
		}
	}

	/**
	 * Scans from the end of the array and returns true for the first standing zombie whose head,
	 * in camera coordinates, lies within ±400 by ±240, an 800 by 480 box around the origin. ret is
	 * overwritten for each zombie tried, so on false it holds the last head checked.
	 */
	public boolean getNearestHead(Vector2 ret) {
		for (int i = actorNum - 1; i >= 0; --i) {
			if (tierActors[i] instanceof Zombie) {
				Zombie zombie = (Zombie) tierActors[i];

				if (zombie.isStateDeading() || zombie.isStateDropping()) {
					continue;
				}

				zombie.getHeadVec(ret);
				parent.tierWorld.transfromFromStageToCamera(ret);
				if (ret.x > -400f && ret.x < 400f
						&& ret.y > -240f && ret.y < 240f) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void afterAct() {
		// In place mode no warnings or zombie sounds run.
		if (placeMode) {
			return;
		}
		actWarning();

		actSound();
	}

	private void actWarning() {
		// startWarning gates the pass, every standing zombie goes to updateWarning, and endWarning
		// closes the pass, so these three calls must stay in this order.
		if (!parent.tierWeapon.startWarning()) {
			return;
		}

		for (int i = actorNum - 1; i >= 0; --i) {
			if (tierActors[i] instanceof Zombie) {
				Zombie zombie = (Zombie) tierActors[i];

				if (zombie.isStateDeading() || zombie.isStateDropping()) {
					continue;
				}

				parent.tierWeapon.updateWarning(zombie);
			}
		}

		parent.tierWeapon.endWarning();
	}

	private void actSound() {
		DataSoundManager data = DataSoundManager.getData();

		for (int i = actorNum - 1; i >= 0; --i) {
			if (tierActors[i] instanceof Zombie) {
				Zombie zombie = (Zombie) tierActors[i];

				if (zombie.isStateDeading() || zombie.isStateDropping()) {
					continue;
				}

				data.playSoundSlot(zombie.soundCry, 14, 3);
				data.playSoundSlot(zombie.soundWalk, 28, 3);
			}
		}
	}

	@Override
	protected void render3DActors(Batch batch, float parentAlpha) {
		// 结束原batch，改用tierBatch绘制
		batch.end();

		// tierBatch takes the caller's matrices so its drawing lines up with the rest of the
		// stage.
		tierBatch.setTransformMatrix(batch.getTransformMatrix());
		tierBatch.setProjectionMatrix(batch.getProjectionMatrix());
		tierBatch.begin();

		float cLeft = parent.tierWorld.cameraLeft();
		float cRight = parent.tierWorld.cameraRight();

		for (int i = 0; i < actorNum; ++i) {
			Actor3DTier tier = tierActors[i];

			if (lastDrawActor == tier) {
				continue;
			}

			// 不在屏幕左右50范围内，不予绘制
			if (tier.getLeft() > cRight + 50
					|| tier.getRight() < cLeft - 50) {
				continue;
			}

			// 设置地图时，只绘制障碍物和雾
			if (placeMode) {
				if (!(tierActors[i] instanceof Property)
						&& !(tierActors[i] instanceof ActorFog)) {
					continue;
				}
			}

			tierActors[i].draw(tierBatch, parentAlpha);
		}

		if (lastDrawActor != null) {
			lastDrawActor.draw(tierBatch, parentAlpha);
		}

		tierBatch.end();
		// The caller's batch is reopened because the stage goes on drawing with it after this
		// method returns.
		batch.begin();
	}

	public void setLastDrawActor(Actor3DTier last) {
		lastDrawActor = last;
	}

	public void setPlaceMode(boolean mode) {
		placeMode = mode;
		if (mode) {
			setCollisionCheck(false);
		} else {
			setCollisionCheck(true);
		}
	}

	@Override
	protected void update3DActors(float delta) {
		// 地图模式只act篝火、雾和灯
		for (int i = 0; i < actorNum; ++i) {
			if (!placeMode || tierActors[i] instanceof ActorBonfire
					|| tierActors[i] instanceof ActorFog
					|| tierActors[i] instanceof ActorLamp) {
				tierActors[i].act(delta);
			}
		}
	}

	public void setAllUsed() {
		for (int i = 0; i < actorNum; ++i) {
			if (tierActors[i] instanceof Property) {
				((Property) tierActors[i]).setUsed();
			}
		}
	}

}
