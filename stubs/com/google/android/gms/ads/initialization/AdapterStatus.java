// Stand-in for the closed ad library: the state of one ad adapter.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
	String getDescription();

	int getLatency();
}
