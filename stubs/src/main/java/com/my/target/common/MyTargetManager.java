// Stand-in for com.my.target.common.MyTargetManager, a class of the myTarget SDK (not in the build), for our bridge/MyTargetSdkInfo.java, which names only its class.
package com.my.target.common;

public class MyTargetManager {
}
