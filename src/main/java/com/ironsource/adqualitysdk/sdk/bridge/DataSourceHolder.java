package com.ironsource.adqualitysdk.sdk.bridge;

/** A network's config file together with the data source shared by all configs. */
final class DataSourceHolder {
    private final String file;
    private final DataSource dataSource;

    DataSourceHolder(String file, DataSource dataSource) {
        this.file = file;
        this.dataSource = dataSource;
    }

    String getFile() {
        return file;
    }

    DataSource getDataSource() {
        return dataSource;
    }
}
