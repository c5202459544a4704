// Stand-in for com.qq.e.comm.managers.GDTAdSdk, a class of the Tencent GDT SDK (not in the build), for our bridge/GdtSdkInfo.java, which names only its class.
package com.qq.e.comm.managers;

public class GDTAdSdk {
}
