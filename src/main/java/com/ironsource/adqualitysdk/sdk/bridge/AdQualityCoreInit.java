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
        // The core is pointed at this init first, so a reconnect started by the listeners below
        // reaches it.
        core.start(this, listener, new ForwardingEventListener(this));
        ActivityTracker.getInstance().start(context);
        TouchStateTracker.getInstance().startTracking();
        ConnectivityChecker checker = ConnectivityChecker.getInstance();
        checker.setConnectivityListener(new ConnectivityErrorListener(this));
        checker.addListener(new AppKeyChangeListener(this, appKey));
        connect();
    }

    /** Starts a new session on the queue: at once when connected, else once a connection comes back. */
    void connect() {
        TaskExecutor.execute(new SessionTask(this, null));
    }

    private synchronized void startSession() {
        // Only one session lives at a time. The old one is destroyed first, even when the device
        // turns out to be offline.
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        ConnectivityChecker checker = ConnectivityChecker.getInstance();
        // When offline, no session is built and no timeout check is queued.
        if (!ConnectivityChecker.isConnected(context)) {
            new Completion(context, new ReconnectListener(this));
            checker.reportNoConnection();
            return;
        }
        AdQualityController session = new AdQualityController(new ConfigLoader(context, checker.getConfigUrl()),
                new SettingsSource(checker.getReportUrl()), appKey, new AdvertisingState(), new ForwardingInitListener(this));
        controller = session;
        // The flag is reset for each session. onConfigLoaded and isWaitingFor compare against the
        // current controller, so an older session cannot set or read it.
        configLoaded = false;
        core.setEventSender(new EventSender(session));
        session.setAdListener(new ForwardingAdListener(this));
        // The callback captures this session, so a late callback from a replaced session is
        // ignored.
        session.initialize(context, () -> onConfigLoaded(session));
        // The timeout check carries its session. If another session has started by then,
        // isWaitingFor is false and nothing is reported.
        TaskExecutor.submit(new SessionTask(this, session), checker.getInitTimeout());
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

    /** Starts a session, or, given the session it waits for, reports a config load timeout if it is still waiting. */
    private static final class SessionTask extends Task {
        private final AdQualityCoreInit init;
        private final AdQualityController session;

        SessionTask(AdQualityCoreInit init, AdQualityController session) {
            this.init = init;
            this.session = session;
        }

        @Override
        public void perform() {
            // A null session means "start a session"; a non-null session means "check its
            // timeout".
            if (session == null) {
                init.startSession();
            } else if (init.isWaitingFor(session)) {
                ConnectivityChecker.getInstance().reportTimeout();
            }
        }
    }
}
