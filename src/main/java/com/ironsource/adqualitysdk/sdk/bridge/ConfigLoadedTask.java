/*
 * Runs after a network's config has loaded and decides whether monitoring starts. For a non-null
 * config whose provider is not yet a candidate, it queues a record of the load, then either logs a
 * warning, activates the adapter and registers the provider, or, when the SDK version is
 * unsupported, queues an UnsupportedConfigTask. An asynchronous config's callback is submitted
 * before the version check, and a synchronous config's callback only after activation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.PointF;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ConfigLoadedTask extends Task {
    /**
     * The four key parts are mixed into every round of decode.
     */
    private static char keyPart1 = '\u203b';
    private static char keyPart3 = '\u4272';
    private static char keyPart0 = '\u97b2';
    private static char keyPart2 = '\u11b6';
    final AdQualityController controller;
    final Config config;
    private SdkInfoProvider candidate;
    private String sdkName;
    private boolean isAuto;
    private Task callback;
    private String name;
    private BaseAdapter adapter;
    private Context context;

    ConfigLoadedTask(AdQualityController controller, Config config, SdkInfoProvider candidate, String sdkName, boolean isAuto, Task callback, String name, BaseAdapter adapter, Context context) {
        super();
        this.controller = controller;
        this.config = config;
        this.candidate = candidate;
        this.sdkName = sdkName;
        this.isAuto = isAuto;
        this.callback = callback;
        this.name = name;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void perform() {
        if (config != null) {
            // A provider that is already a candidate ends the task here, so a repeated load does
            // nothing more.
            if (!controller.getCandidates().contains(candidate)) {
                AdvertisingState tracker = controller.loadTracker;
                TaskExecutor.execute(new LoadedConfigRecordTask(tracker, sdkName, config, isAuto));
                // An asynchronous config releases the callback now, so the caller does not wait
                // for the version check or activation.
                if (!config.isSynchronous() && callback != null) {
                    TaskExecutor.submit(callback);
                }
                if (AdQualityController.isSdkVersionSupported(config)) {
                    // PointF.length(0, 0) is 0, so the sign expression gives 0 and the tag is 16
                    // chars long.
                    float length = PointF.length(0.0F, 0.0F);
                    String tag = decode("",
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16).intern();
                    // getPackedPositionGroup(0L) is 0, so the text after the name is 18 chars; a
                    // double-tap timeout under 65536 ms shifts right 16 bits to 0, so the text
                    // before the name is 13.
                    StringBuilder builder = new StringBuilder()
                            .append(decode("",
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13).intern()).append(name)
                            .append(decode("",
                            ExpandableListView.getPackedPositionGroup(0L) + 18).intern());
                    String suffix;
                    // ViewConfiguration timeouts are positive, so each sign term is 1: the suffix
                    // is 8 chars for an automatic load and 10 - 1 = 9 otherwise.
                    if (isAuto) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        suffix = decode("",
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7).intern();
                    } else {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        suffix = decode("",
                                10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
                    }
                    SdkLogger.logWarning(tag, builder.append(suffix).toString());
                    // Activation builds the adapter's function table, so scripts can call through
                    // it from here on.
                    adapter.activate();
                    // A synchronous config releases the callback only after activation, and never
                    // when the version check fails.
                    if (config.isSynchronous() && callback != null) {
                        TaskExecutor.submit(callback);
                    }

                    // When the core is disabled the adapter stays active, but no ad handling runs
                    // and the provider is not added, so a later load of it passes the candidate
                    // check again.
                    if (!AdQualityCore.getInstance().isDisabled()) {
                        controller.handleAdLoaded(config, name);
                        // An expired config name keeps the provider off the candidate list.
                        if (!controller.isExpired(config.getName())) {
                            controller.getCandidates().add(candidate);
                        }
                    }
                } else {
                    TaskExecutor.execute(new UnsupportedConfigTask(this));
                }
            }
        }
    }

    /**
     * Works on the input two chars at a time, so its length must be even. Each pair goes through
     * 16 rounds. In each round one half is reduced by a mix of the other half, the running sum and
     * two key parts. The sum starts at 58224 and drops by 40503 after each round. The first length
     * chars of the output form the result.
     */
    private static String decode(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        // The lock keeps another thread's decode from moving the shared index in the middle of
        // this loop.
        synchronized (RoundDecoderState.lock) {
            char[] output = new char[input.length];
            RoundDecoderState.index = 0;
            char[] pair = new char[2];
            while (RoundDecoderState.index < input.length) {
                pair[0] = input[RoundDecoderState.index];
                pair[1] = input[RoundDecoderState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char updated = (char) (second - (first + sum ^ (first << 4) + keyPart0 ^ (first >>> 5) + keyPart1));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + keyPart2;
                    pair[0] = (char) (first - ((updated >>> 5) + keyPart3 ^ mixed));
                    sum -= 40503;
                }
                output[RoundDecoderState.index] = pair[0];
                output[RoundDecoderState.index + 1] = pair[1];
                RoundDecoderState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input's length.
            result = new String(output, 0, length);
        }
        return result;
    }

}
