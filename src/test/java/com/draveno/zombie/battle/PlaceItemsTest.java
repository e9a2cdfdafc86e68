/*
 * Places fences in the build phase and then starts the fight. It covers a drop, a drop on a taken
 * cell, a move, a removal, hiding the warehouse and a placement in the second world, then checks
 * what START keeps and saves.
 */
package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draveno.zombie.actors.property.ActorBarrier;
import com.draveno.zombie.data.DataItem;

import org.junit.Test;

/** Items are placed on the field before the fight and START begins it. */
public class PlaceItemsTest extends BattleTest {
	@Test
	public void itemsDraggedOntoTheFieldStandThereUntilStart() {
		equip(0, DataItem.ITEM_BARRIER_1, 2);
		battle(2, 0);
		DataItem fence = DataItem.getItem(DataItem.ITEM_BARRIER_1);
		assertNotNull(play.tierBuild.getStage());
		assertNull(play.root.getStage());

		dragTo(slot(0), cell(0, 2, 1));
		// Dropped on column 1, the fence takes columns 0 to 2 of that row.
		assertTrue(taken(0, 2, 0) && taken(0, 2, 1) && taken(0, 2, 2));
		assertFalse(taken(0, 2, 3));
		assertEquals(1, fence.getAmount());

		dragTo(slot(0), cell(0, 2, 2));
		// A drop onto taken cells places nothing and keeps the stock.
		assertEquals(1, fence.getAmount());
		assertEquals(1, actors(ActorBarrier.class).size());

		dragTo(cell(0, 2, 1), cell(0, 3, 2));
		assertFalse(taken(0, 2, 0));
		assertTrue(taken(0, 3, 1) && taken(0, 3, 2) && taken(0, 3, 3));
		tap(REMOVE);
		assertFalse(taken(0, 3, 2));
		// REMOVE acts on the fence just moved and puts it back in stock.
		assertEquals(2, fence.getAmount());

		Actor store = field(play.tierBuild, "wareHouse");
		tap(HIDE);
		assertEquals(-100, store.getY(), 0);
		// The second tap, 106 below the button, brings the warehouse back up from -100 to 6.
		tap(HIDE[0], HIDE[1] - 106);
		assertEquals(6, store.getY(), 0);

		tap(RIGHT);
		assertEquals(1, play.tierWorld.getWorldId());
		dragTo(slot(0), cell(1, 2, 1));
		assertTrue(taken(1, 2, 1));
		tap(LEFT);
		assertEquals(0, play.tierWorld.getWorldId());

		tap(START);
		seconds(1);
		assertNotNull(play.root.getStage());
		assertTrue(actors(ActorBarrier.class).get(0).getUsed());
		// The saved stock is 1: two minus the fence left in world 1.
		assertEquals(1, prefs("item").getInt("amount10", -1));
	}
}
