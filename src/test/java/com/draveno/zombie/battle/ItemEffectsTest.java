package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.property.ActorBarrier;
import com.draveno.zombie.actors.property.ActorPitfall;
import com.draveno.zombie.actors.zombies.Zombie;
import com.draveno.zombie.actors.zombies.ZombieState;
import com.draveno.zombie.data.DataItem;

import org.junit.Test;

/**
 * On zombies walking straight down their lanes: a petrol mine burns, a numb mine stuns, a trap
 * drops one and wears, a thorns fence stops one, wears under its blows and hurts it back.
 */
public class ItemEffectsTest extends BattleTest {
	@Test
	public void itemsBurnStunDropAndStopZombies() {
		equip(0, DataItem.ITEM_LANDMINE_RY, 1);
		equip(1, DataItem.ITEM_LANDMINE_MB, 1);
		equip(2, DataItem.ITEM_PITFALL_1, 1);
		equip(3, DataItem.ITEM_BARRIER_3, 1);
		battle(0, 0);
		dragTo(slot(0), cell(0, 5, 2));
		dragTo(slot(1), cell(0, 5, 3));
		float[] at = cell(0, 4, 1);
		dragTo(slot(2), new float[] {at[0] - 20, at[1]});
		dragTo(slot(3), cell(0, 1, 2));
		tap(START);
		ActorPitfall trap = actors(ActorPitfall.class).get(0);
		ActorBarrier fence = actors(ActorBarrier.class).get(0);

		Zombie first = lane(0);
		until(first, 2);
		Zombie second = lane(-350);
		until(() -> (Float) field(trap, "hp") < 4);
		assertTrue(second.isStateDropping());
		Zombie third = lane(350);
		until(third, 1);
		assertEquals(third.valueSpeedBase * 0.001f, third.valueSpeedNow, 0.001f);

		until(() -> (Integer) field(first, "state") == Zombie.STATE_ATTACKING);
		seconds(1);
		float hp = first.valueHpNow, z = first.getWorldZ(), wall = field(fence, "hpValue");
		seconds(3);
		assertEquals(z, first.getWorldZ(), 0);
		assertTrue(first.valueHpNow < hp);
		assertTrue((Float) field(fence, "hpValue") < wall);
	}

	/** The zombie walking down the lane at this x, once it has come. */
	private Zombie lane(float x) {
		until(() -> actors(Zombie.class).stream().anyMatch(zombie -> zombie.getWorldX() == x));
		return actors(Zombie.class).stream().filter(zombie -> zombie.getWorldX() == x).findAny().get();
	}

	/** Runs frames until the zombie is in this state (ZombieState: 1 stunned, 2 burning). */
	private void until(Zombie zombie, int state) {
		until(() -> ((ZombieState[]) field(zombie, "zombieStates"))[state].isRunning());
	}
}
