// Stand-in for io.presage.Presage, a class of the Ogury Presage SDK (not in the build), for our bridge/PresageSdkInfo.java, which names only its class.
package io.presage;

public class Presage {
}
