// Stand-in for com.chartboost.sdk.Chartboost, a class of the Chartboost SDK (not in the build), for our i/ChartboostInfoProvider.java, which names only its class.
package com.chartboost.sdk;

public class Chartboost {
}
