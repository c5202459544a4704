package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What a running script of one network has at hand: its global scope, its config, the app's Context, the params it
 * reports, the user, the tag it logs under, and the script functions it listens to messages with.
 */
public final class BridgeContext {
    /**
     * One global scope, with no parent and no args, shared by every listener this context calls.
     */
    private final Callback runtime = new Callback(null);
    private final Context context;
    private final Config config;
    private final String tag;
    private final UserInfo userInfo;
    private final JSONObject paramsJson = new JSONObject();
    private final List<Listener> listeners = new ArrayList<>();

    public BridgeContext(Context context, Config config, String tag, UserInfo userInfo) {
        this.context = context;
        this.config = config;
        this.tag = tag;
        this.userInfo = userInfo;
    }

    public Callback getRuntime() {
        return runtime;
    }

    static Callback runtimeOf(BridgeContext context) {
        return context.getRuntime();
    }

    public Context getContext() {
        return context;
    }

    public Config getConfig() {
        return config;
    }

    public String getTag() {
        return tag;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public JSONObject getParamsJson() {
        return paramsJson;
    }

    public void putData(String key, JSONObject value) {
        // A put that throws is logged under the tag and not rethrown; paramsJson keeps what it had
        // before.
        try {
            paramsJson.put(key, value);
        } catch (JSONException e) {
            SdkLogger.logWithThrowable(tag, e.getMessage(), e);
        }
    }

    public void runAsync(Runnable runnable) {
        TaskExecutor.execute(new Task() {
            @Override
            public void perform() {
                runnable.run();
            }
        });
    }

    /**
     * Has a script function called with a message's arguments: at once where the message is sent (synchronous), or
     * later on the worker or on the main thread.
     */
    public void addListener(String eventName, Expression function, boolean synchronous, boolean mainThread) {
        // This uses the same lock as the matching loop in dispatchMessage, so adding never
        // overlaps a scan.
        synchronized (listeners) {
            listeners.add(new Listener(eventName, function, synchronous, mainThread));
        }
    }

    /** Calls the listeners of the message that run in the given way. */
    static void dispatchMessage(BridgeContext context, String eventName, boolean synchronous, boolean mainThread, List<Object> args) {
        // Matches are copied under the lock and called after it is released, so a listener may add
        // listeners without a ConcurrentModificationException; those new ones miss this message.
        List<Listener> matching = new ArrayList<>();
        synchronized (context.listeners) {
            for (Listener listener : context.listeners) {
                // A synchronous listener matches whatever mainThread is; a deferred one must match
                // both flags.
                if (listener.eventName.equals(eventName) && listener.synchronous == synchronous
                        && (synchronous || listener.mainThread == mainThread)) {
                    matching.add(listener);
                }
            }
        }
        for (Listener listener : matching) {
            try {
                // Each listener gets its own copy of args, so one that changes its list does not
                // affect the next.
                listener.function.evaluate(context.getRuntime(), context, new ArrayList<>(args));
            } catch (Throwable e) {
                SdkLogger.logWithThrowable(context.getTag(), listener.function.getName(), e);
            }
        }
    }

    /** Runs the task on the main thread, or else on the worker. */
    static void scheduleTask(BridgeContext context, Task task, boolean mainThread) {
        if (mainThread) {
            TaskExecutor.post(task);
        } else {
            TaskExecutor.execute(task);
        }
    }

    /** Whether the activity is one of the named classes the script watches. */
    static boolean isActivityAllowed(Activity activity, List<?> classNames) {
        // The match is on the exact class name: a subclass of a listed activity is not allowed; a
        // null activity or list gives false.
        return activity != null && classNames != null && classNames.contains(activity.getClass().getName());
    }

    private static final class Listener {
        final String eventName;
        final Expression function;
        final boolean synchronous;
        final boolean mainThread;

        Listener(String eventName, Expression function, boolean synchronous, boolean mainThread) {
            this.eventName = eventName;
            this.function = function;
            this.synchronous = synchronous;
            this.mainThread = mainThread;
        }
    }
}
