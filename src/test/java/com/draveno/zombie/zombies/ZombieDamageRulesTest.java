package com.draveno.zombie.zombies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.draveno.zombie.actors.effects.ActorFatal;
import com.draveno.zombie.actors.effects.ActorGround;
import com.draveno.zombie.actors.effects.ActorHeadShot;
import com.draveno.zombie.actors.effects.ActorMoney;
import com.draveno.zombie.actors.effects.ActorWall;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.battle.BattleTest;
import com.draveno.zombie.bit.Bullet;
import com.draveno.zombie.data.DataResult;
import com.draveno.zombie.data.DataZombie;
import com.draveno.zombie.z3d.Actor3DOn;

import org.junit.Test;

/**
 * How a shot hurts a zombie: by the body part its hit shapes say, not on an armoured body, not
 * once it is dying; going through to the ground with the through skill; the money skill's bonus
 * on the killing shot; and a grenade kills a common zombie outright.
 */
public class ZombieDamageRulesTest extends BattleTest {
	private boolean shows(Zombie zombie, Class<?> type) {
		Array<Actor3DOn> children = field(zombie, "children");
		for (Actor3DOn child : children) {
			if (type.isInstance(child) && !child.isDead()) return true;
		}
		return false;
	}

	@Test
	public void shotsByBodyPart() {
		startArmed(0, 0);
		saved("profile").putInt("level", 11).commit();
		play = playLevel(0, 0);
		Zombie first = waitZombie(DataZombie.ZOMBIE_MAN);
		frames(5);
		float hp = first.valueHpNow;
		assertTrue(first.shootCheck(bullet(partPoint(first, 0), 10)));
		assertEquals(hp -= 20, first.valueHpNow, 0.01f);
		assertEquals(1, DataResult.getResult().getHead());
		assertTrue(shows(first, ActorHeadShot.class));
		assertTrue(first.shootCheck(bullet(partPoint(first, 1), 10)));
		assertEquals(hp -= 10, first.valueHpNow, 0.01f);
		Bullet crit = bullet(partPoint(first, 2), 10);
		crit.crit = true;
		assertTrue(first.shootCheck(crit));
		assertEquals(hp -= 5, first.valueHpNow, 0.01f);
		assertTrue(shows(first, ActorFatal.class));
		// A corner of its picture is in none of its parts.
		Vector2 corner = new Vector2(0.02f, 0.98f);
		first.transformFromPicToStage(corner);
		assertFalse(first.shootCheck(bullet(corner, 10)));
		assertEquals(hp, first.valueHpNow, 0.01f);

		first.addSkill(DataZombie.SKILL_ARMOR);
		assertTrue(first.shootCheck(bullet(partPoint(first, 1), 10)));
		assertEquals(hp, first.valueHpNow, 0.01f);
		assertTrue(first.shootCheck(bullet(partPoint(first, 0), 10)));
		assertEquals(hp -= 20, first.valueHpNow, 0.01f);

		Zombie second = waitZombie(DataZombie.ZOMBIE_WOMAN);
		second.grenadeDamage();
		assertTrue(second.isStateDeading());
		assertFalse(second.shootCheck(bullet(partPoint(second, 1), 10)));

		// At the front, over the ground: a shot stops in the zombie, one that goes through marks
		// the ground behind it.
		until(() -> (Integer) field(first, "state") == Zombie.STATE_ATTACKING);
		int marks = actors(ActorGround.class).size() + actors(ActorWall.class).size();
		play.tierZombies.shootAt(bullet(partPoint(first, 2), 1));
		assertEquals(marks, actors(ActorGround.class).size() + actors(ActorWall.class).size());
		Bullet through = bullet(partPoint(first, 2), 1);
		through.throughNum = 3;
		play.tierZombies.shootAt(through);
		assertEquals(marks + 1, actors(ActorGround.class).size() + actors(ActorWall.class).size());

		// The money skill adds 30% to what the zombie leaves, on the killing shot only.
		float money = first.valueMoneyNow;
		Bullet rich = bullet(partPoint(first, 1), 1);
		rich.effectMoney = true;
		first.damage(rich, 1);
		assertEquals(money, first.valueMoneyNow, 0);
		rich.damage = 1000;
		first.damage(rich, 1);
		assertEquals(money * 1.3f, first.valueMoneyNow, 0.01f);
		assertEquals(1, actors(ActorMoney.class).size());
		float counted = DataResult.getResult().getMoney();
		until(() -> !actors(Zombie.class).contains(first));
		assertEquals(counted + money * 1.3f, DataResult.getResult().getMoney(), 0.01f);
	}
}
