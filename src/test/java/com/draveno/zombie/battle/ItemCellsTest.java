package com.draveno.zombie.battle;

import static org.junit.Assert.*;

import com.draveno.zombie.actors.property.ActorBarrier;
import com.draveno.zombie.actors.property.ActorLandmine;
import com.draveno.zombie.data.DataItem;

import org.junit.Test;

/**
 * A trap takes the cell and its neighbour on the side of the drop, a fence three cells but no
 * edge column, a mine one free cell; stock runs out and is saved at START; used items stay put.
 */
public class ItemCellsTest extends BattleTest {
	@Test
	public void itemsTakeFreeCellsFromTheirStock() {
		equip(0, DataItem.ITEM_PITFALL_1, 2);
		equip(1, DataItem.ITEM_BARRIER_1, 1);
		equip(2, DataItem.ITEM_LANDMINE_AOE, 1);
		battle(0, 0);
		float[] at = cell(0, 2, 2);
		dragTo(slot(0), new float[] {at[0] - 20, at[1]});
		assertTrue(taken(0, 2, 1) && taken(0, 2, 2));
		assertFalse(taken(0, 2, 3));
		at = cell(0, 3, 2);
		dragTo(slot(0), new float[] {at[0] + 15, at[1]});
		assertTrue(taken(0, 3, 2) && taken(0, 3, 3));
		assertFalse(taken(0, 3, 1));

		dragTo(slot(1), cell(0, 1, 0));
		assertEquals(0, actors(ActorBarrier.class).size());
		dragTo(slot(2), cell(0, 2, 1));
		assertEquals(0, actors(ActorLandmine.class).size());
		dragTo(slot(2), cell(0, 1, 4));
		assertTrue(taken(0, 1, 4));
		dragTo(slot(2), cell(0, 1, 3));
		assertFalse(taken(0, 1, 3));
		assertEquals(1, actors(ActorLandmine.class).size());

		tap(START);
		assertEquals(0, prefs("item").getInt("amount13", -1));
		assertEquals(-1, prefs("profile").getInt("item0", 0));
		assertEquals(DataItem.ITEM_BARRIER_1, prefs("profile").getInt("item1", -1));
		tap(PAUSE);
		tap(RETRY);
		seconds(1);
		dragTo(cell(0, 2, 2), cell(0, 4, 2));
		assertTrue(taken(0, 2, 1) && taken(0, 2, 2));
		assertFalse(taken(0, 4, 2));
	}
}
