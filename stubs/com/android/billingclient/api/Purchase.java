// Stand-in for the closed billing library: a completed purchase (the game only passes it on).
package com.android.billingclient.api;

public class Purchase {
}
