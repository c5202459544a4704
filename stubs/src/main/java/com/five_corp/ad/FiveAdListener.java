// Stand-in for com.five_corp.ad.FiveAdListener, a class of the Five SDK (not in the build), for our bridge/FiveAdBridge.java.
package com.five_corp.ad;

public interface FiveAdListener {
}
