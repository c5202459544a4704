package com.ironsource.adqualitysdk.sdk.bridge;

/** The data source shared by all loaded configs. */
final class DataSource {
    /**
     * Created when the class loads, so getInstance() never returns null.
     */
    private static final DataSource INSTANCE = new DataSource();

    private DataSource() {
    }

    static DataSource getInstance() {
        return INSTANCE;
    }
}
