// Stand-in for com.monetization.ads.base.model.reward.RewardData, a class of the Yandex Mobile Ads SDK (not in the build), for our bridge/YandexAdsBridge.java.
package com.monetization.ads.base.model.reward;

public class RewardData {
}
