// Stand-in for jp.maio.sdk.android.MaioAdsListener, a class of the maio SDK (not in the build), for our bridge/MaioAdapter.java.
package jp.maio.sdk.android;

public abstract class MaioAdsListener implements MaioAdsListenerInterface {
}
