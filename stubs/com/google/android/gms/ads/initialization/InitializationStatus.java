// Stand-in for the closed ad library: the state of each ad adapter after set-up.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {
	private final Map<String, AdapterStatus> adapterStatusMap;

	public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
		this.adapterStatusMap = adapterStatusMap;
	}

	public Map<String, AdapterStatus> getAdapterStatusMap() {
		return adapterStatusMap;
	}
}
