// Stand-in for the closed ad library: the ad networks an ad comes from.
package com.doodlemobile.helper;

public enum AdsType {
	Admob
}
