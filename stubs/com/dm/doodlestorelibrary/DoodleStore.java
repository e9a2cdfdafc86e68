// Stand-in for the closed billing library: a store that takes no payment, so every purchase
// fails and no goods are ever granted.
package com.dm.doodlestorelibrary;

import android.app.Activity;

public class DoodleStore {
	private static PurchaseFinishedListener purchaseFinishedListener;

	public interface PurchaseFinishedListener {
		void onPurchaseSuccess();

		void onPurchaseFail(String message);
	}

	public static void setPurchaseFinishedListener(PurchaseFinishedListener listener) {
		purchaseFinishedListener = listener;
	}

	public DoodleStore(String publicKey, Goods[] goods) {
	}

	public void onCreate(Activity activity) {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void buy(Goods goods) {
		if (purchaseFinishedListener != null) {
			purchaseFinishedListener.onPurchaseFail("Purchase of " + goods.getSku() + " is not available");
		}
	}
}
