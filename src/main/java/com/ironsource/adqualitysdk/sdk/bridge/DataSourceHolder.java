package com.ironsource.adqualitysdk.sdk.bridge;

/** A network's config file. */
final class DataSourceHolder {
    private final String file;

    DataSourceHolder(String file, DataSource dataSource) {
        this.file = file;
    }

    String getFile() {
        return file;
    }
}
