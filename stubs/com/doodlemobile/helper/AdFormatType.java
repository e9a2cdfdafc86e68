// Stand-in for the closed ad library: the ad formats (the game only names the type).
package com.doodlemobile.helper;

public enum AdFormatType {
}
