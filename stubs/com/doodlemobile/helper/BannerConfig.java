// Stand-in for the closed ad library: one banner unit (the game configures none).
package com.doodlemobile.helper;

public class BannerConfig {
}
