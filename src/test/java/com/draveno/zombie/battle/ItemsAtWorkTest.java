package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.property.ActorLandmine;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.data.DataItem;

import org.junit.Test;

/** A mine in a zombie's way goes off a second after the zombie steps on it, and kills it. */
public class ItemsAtWorkTest extends BattleTest {
	@Test
	public void mineGoesOffASecondAfterAStep() {
		equip(0, DataItem.ITEM_LANDMINE_AOE, 1);
		battle(0, 0);
		dragTo(slot(0), cell(0, 2, 2));
		tap(START);
		ActorLandmine mine = actors(ActorLandmine.class).get(0);
		Zombie zombie = zombie();
		until(() -> !(Boolean) field(mine, "allowCollisionCheck"));
		seconds(0.9f);
		assertFalse(mine.isDeaded());
		assertFalse(zombie.isStateDeading());
		seconds(0.2f);
		assertTrue(mine.isDeaded());
		assertTrue(zombie.isStateDeading());
	}
}
