/*
 * Serves a network's config text from a per-network file in the app's files directory at once,
 * while a background job downloads a fresh copy from the base address plus the network's name. The
 * job overwrites the file and then passes the text to the callback, so the next load() returns
 * that copy. A failed download or write is only logged, so the old file stays and the callback is
 * not called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads networks' config files. load() returns the copy kept from the last download at once, then downloads
 * the file from the base address given by the host, keeps it and hands it to the callback.
 */
public final class ConfigLoader {
    /**
     * Folder "adquality" in the app's files directory, with one file per network, named after the
     * network.
     */
    private final File dir;
    private final String baseUrl;

    public ConfigLoader(Context context, String baseUrl) {
        this.dir = new File(context.getFilesDir(), "adquality");
        this.baseUrl = baseUrl;
    }

    /**
     * Returns null when no file exists yet or reading it fails; the download is started either
     * way.
     */
    String load(final SdkDescriptor.SdkNamePair network, final ResultCallback callback) {
        final File file = new File(dir, network.getName());
        String kept = null;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                kept = read(in);
            } catch (IOException e) {
                SdkLogger.logWithThrowable(ConfigLoader.class.getSimpleName(), network.getName(), e);
            }
        }
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The name is appended with no separator, so the base address must end in its
                    // own separator.
                    String content = download(baseUrl + network.getName());
                    // Creates the folder on the first download, since FileOutputStream cannot
                    // create missing parent folders.
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(content.getBytes("UTF-8"));
                    }
                    // Runs only after the write succeeded.
                    callback.onResult(content);
                } catch (IOException e) {
                    SdkLogger.logWithThrowable(ConfigLoader.class.getSimpleName(), network.getName(), e);
                }
            }
        });
        return kept;
    }

    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return read(in);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Collects every byte before decoding as UTF-8, so a multi-byte character split across two
     * 4096-byte reads still decodes whole.
     */
    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
