package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

/**
 * The init routine that owns the core: it hands the init's callbacks to what calls them and starts a session
 * (a fresh AdQualityController) for the app key, again whenever the core reconnects.
 */
public final class AdQualityCoreInit {
    final AdQualityCore core;
    private final Context context;
    private final String appKey;
    private AdQualityController controller;
    private boolean configLoaded;

    public AdQualityCoreInit(AdQualityCore core, Context context, String appKey) {
        this.core = core;
        this.context = context;
        this.appKey = appKey;
    }

    public void start(ISAdQualityInitListener listener) {
        core.start(this, listener, new AdQualityCoreInit$5(this));
        ConnectivityChecker checker = ConnectivityChecker.getInstance();
        checker.setConnectivityListener(new AdQualityCoreInit$2(this));
        checker.addListener(new AdQualityCoreInit$1(this, appKey));
        connect();
    }

    /** Starts a new session on the queue: at once when connected, else once a connection comes back. */
    void connect() {
        TaskExecutor.execute(new Task() {
            @Override
            public void perform() {
                startSession();
            }
        });
    }

    private synchronized void startSession() {
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        ConnectivityChecker checker = ConnectivityChecker.getInstance();
        if (!checker.checkConnection(context)) {
            new Completion(context, new AdQualityCoreInit$4(this));
            return;
        }
        final AdQualityController session = new AdQualityController(new AdLoader(context, checker.getConfigUrl()),
                new SettingsSource(checker.getReportUrl()), appKey, new AdvertisingState(), new AdQualityCoreInit$6(this));
        controller = session;
        configLoaded = false;
        core.setEventSender(new EventSender(session));
        session.setAdListener(new AdQualityCoreInit$10(this));
        session.initialize(context, new Runnable() {
            @Override
            public void run() {
                onConfigLoaded(session);
            }
        });
        TaskExecutor.submit(new Task() {
            @Override
            public void perform() {
                if (isWaitingFor(session)) {
                    ConnectivityChecker.getInstance().reportTimeout();
                }
            }
        }, checker.getInitTimeout());
    }

    private synchronized void onConfigLoaded(AdQualityController session) {
        if (controller == session) {
            configLoaded = true;
        }
    }

    private synchronized boolean isWaitingFor(AdQualityController session) {
        return controller == session && !configLoaded;
    }

    synchronized AdQualityController getController() {
        return controller;
    }
}
