// Stand-in for the closed ad library: the handle given to a listener that loads a partner banner.
package com.doodlemobile.helper;

public interface DoodleAdsMaxAmazonListener {
}
