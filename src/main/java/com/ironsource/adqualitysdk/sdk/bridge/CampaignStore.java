package com.ironsource.adqualitysdk.sdk.bridge;

/** The store the controller hands to each config it creates. */
final class CampaignStore {
}
