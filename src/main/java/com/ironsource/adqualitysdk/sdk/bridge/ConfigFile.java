/*
 * Keeps only the config text, which getFile returns; the DataSource argument is not stored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** A network's config file. */
final class ConfigFile {
    private final String file;

    ConfigFile(String file, DataSource dataSource) {
        this.file = file;
    }

    String getFile() {
        return file;
    }
}
