/*
 * Lets the SDK be run from a plain command line. main stores the app key in a system property,
 * since JUnit creates the test instance itself and nothing else carries data from main into it,
 * then runs this class as a Robolectric test. The test builds HostActivity through setup(), which
 * drives its onCreate, and then blocks so the SDK's queued work has time to print before the JVM
 * exits. onCreate sets the log level and the ad listener before calling initialize, and hands in a
 * segment only after it.
 */
package com.ironsource.adqualitysdk.example;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The example host: an Activity that starts the SDK in onCreate with the app key from the command line and
 * prints what its listeners receive and the SDK's log. main() runs it under Robolectric and exits.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    /**
     * Key under which main passes the app key to HostActivity; a missing argument becomes the
     * empty string, so onCreate reads a non-null value when started through main.
     */
    private static final String KEY_PROPERTY = "adquality.example.key";
    /**
     * How long run() sleeps after setup; anything the SDK would print after these 6000 ms is cut
     * off when main exits.
     */
    private static final long RUN_MS = 6000L;

    public static void main(String[] args) {
        System.setProperty(KEY_PROPERTY, args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(ExampleHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exits with 0 only when the test passed and 1 otherwise, after printing every failure's
        // trace.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        // Sends android.util.Log output captured by Robolectric to standard output, which is how
        // the SDK's log reaches the console.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(HostActivity.class).setup();
        Thread.sleep(RUN_MS);
    }

    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String appKey = System.getProperty(KEY_PROPERTY);
            System.out.println("host: starting with app key " + appKey + ", SDK " + IronSourceAdQuality.getSDKVersion());
            IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.VERBOSE);
            IronSourceAdQuality.setAdListener(new ISAdQualityAdListener() {
                @Override
                public void adDisplayed(String adId, ISAdQualityAdType adType) {
                    System.out.println("host: ad displayed " + adId + " " + adType);
                }

                @Override
                public void adClosed(String adId, ISAdQualityAdType adType) {
                    System.out.println("host: ad closed " + adId + " " + adType);
                }
            });
            IronSourceAdQuality.initialize(this, appKey, new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitSuccess() {
                    System.out.println("host: init success");
                }

                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    System.out.println("host: init failed " + error + " " + message);
                }
            });
            IronSourceAdQuality.setSegment(new ISAdQualitySegment());
        }
    }
}
