// Stand-in for the closed ad library: one ad unit of one network.
package com.doodlemobile.helper;

public class DAdsConfig {
	private final AdsType type;
	private final String id;

	public DAdsConfig(AdsType type, String id) {
		this.type = type;
		this.id = id;
	}
}
