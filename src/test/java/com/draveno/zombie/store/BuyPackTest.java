/*
 * Taps a money pack and a gem pack on the store and records the failure message of each unpaid
 * purchase through the store library's listener. Neither tap may change the balance. A pack then
 * paid through pay is credited and saved.
 */
package com.draveno.zombie.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dm.doodlestorelibrary.DoodleStore;
import com.draveno.zombie.data.DataProfile;
import com.draveno.zombie.menu.MenuTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** BUY sends the pack's goods to the store; unpaid nothing comes, a paid pack is credited. */
public class BuyPackTest extends MenuTest {
	@Test
	public void buyAsksTheStoreAndOnlyAPaidPackIsCredited() {
		startAfterTutorial();
		toStore(false);
		final List<String> asked = new ArrayList<String>();
		// Only failures are recorded; the success callback does nothing.
		DoodleStore.setPurchaseFinishedListener(new DoodleStore.PurchaseFinishedListener() {
			public void onPurchaseSuccess() {
			}

			public void onPurchaseFail(String message) {
				asked.add(message);
			}
		});
		DataProfile profile = DataProfile.getProfile();
		// These three taps pick a money pack, switch to the gem tab and pick a gem pack. The two
		// messages must name the money_2 and gem_6 products, in that order.
		tap(408 + 57, 283 - 48);
		tap(253, 379);
		tap(642 + 57, 137 - 48);
		assertEquals(2, asked.size());
		assertTrue(asked.get(0).contains("money_2"));
		assertTrue(asked.get(1).contains("gem_6"));
		// Both purchases stay unpaid, so money and gems are still the starting 2000 and 10.
		assertEquals(2000, profile.getmoney());
		assertEquals(10, profile.getgem());

		// Paying for pack 1 adds 13000 to the 2000, for 15000, and the total is saved.
		pay(1);
		assertEquals(15000, profile.getmoney());
		assertEquals(15000, prefs("profile").getInt("money", 0));
	}
}
