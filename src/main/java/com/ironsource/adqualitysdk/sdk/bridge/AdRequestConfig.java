/*
 * Describes one request: a required handler, an optional listener, and a Settings record holding a
 * names list, a depth, several integer thresholds and a cache flag. Instances come only from the
 * nested Builder. Its setters write into a single Settings object, and build attaches the handler,
 * listener, names and depth and returns that same config. Each query method compares a caller
 * value to one stored threshold with an inclusive >=, so a threshold of -1 admits any value from
 * -1 up, while Integer.MAX_VALUE admits only MAX_VALUE itself. Settings defines equality over all
 * its fields, using the runtime classes of handler and listener rather than the objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class AdRequestConfig {
    /**
     * Set by build, which calls getClass on it, so a null handler throws NullPointerException
     * there and never gets stored in a returned config.
     */
    private RequestTarget handler;
    private RequestListener listener;
    /**
     * Starts with the defaults declared in Settings; Builder setters and build change this same
     * object in place.
     */
    private Settings settings = new Settings();

    private AdRequestConfig() {
    }

    /**
     * Returns the list reference passed to build (null before build); no copy is made here.
     */
    public final List<String> getNames() {
        return settings.names;
    }

    public final int getDepth() {
        return settings.depth;
    }

    public final boolean isAboveMinLevel(int level) {
        return isAtLeast(level, settings.minLevel);
    }

    /**
     * Yields retryCount only when level reaches maxLevel, else 0. With maxLevel 3 and retryCount
     * 2, level 5 gives 2 and level 1 gives 0; with both left at their default -1, level 0 gives
     * -1.
     */
    public final int getRetryCount(int level) {
        return isAtLeast(level, settings.maxLevel) ? settings.retryCount : 0;
    }

    /**
     * True when value >= timeout; the default -1 makes this true for every value from -1 up until
     * setTimeout or setTimeoutEnabled(false) raises the threshold.
     */
    public final boolean isWithinTimeout(int value) {
        return isAtLeast(value, settings.timeout);
    }

    /**
     * sizeLimit defaults to Integer.MAX_VALUE, so this is false for every value below MAX_VALUE
     * until a setter lowers it; cacheLimit behaves the same way for isWithinCache.
     */
    public final boolean isWithinSize(int value) {
        return isAtLeast(value, settings.sizeLimit);
    }

    public final boolean isWithinCache(int value) {
        return isAtLeast(value, settings.cacheLimit);
    }

    public final boolean isCacheEnabled() {
        return settings.cacheEnabled;
    }

    /**
     * Writes into an already built config and returns its live Settings, so later changes made
     * through that reference affect this config.
     */
    public final Settings setResponseClass(Class cls) {
        settings.responseClass = cls;
        return this.settings;
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    public final RequestListener getListener() {
        return this.listener;
    }

    public final RequestTarget getHandler() {
        return this.handler;
    }

    AdRequestConfig(byte marker) {
        this();
    }

    public static final class Builder {
        /**
         * Every setter writes into this one instance, and build hands it back rather than a copy,
         * so setter calls after build still change the returned config.
         */
        private AdRequestConfig options = new AdRequestConfig((byte) 0);

        public final Builder setCacheLimit(int value) {
            options.settings.cacheLimit = value;
            return this;
        }

        /**
         * true stores -1, so isWithinSize passes any value from -1 up; false stores MAX_VALUE.
         * This and setSizeLimit overwrite each other, so the last call wins.
         */
        public final Builder setSizeLimitEnabled(boolean enabled) {
            options.settings.sizeLimit = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setMinLevel(int value) {
            options.settings.minLevel = value;
            return this;
        }

        public final Builder setMaxLevel(int value) {
            options.settings.maxLevel = value;
            return this;
        }

        public final Builder setRetryCount(int value) {
            options.settings.retryCount = value;
            return this;
        }

        public final Builder setTimeout(int value) {
            options.settings.timeout = value;
            return this;
        }

        public final Builder setSizeLimit(int value) {
            options.settings.sizeLimit = value;
            return this;
        }

        public final Builder setCacheEnabled(boolean enabled) {
            options.settings.cacheEnabled = enabled;
            return this;
        }

        public final Builder setExtra(Object extra) {
            options.settings.extra = extra;
            return this;
        }

        /**
         * Same as the four-argument build with a null listener, which leaves listenerClass null.
         */
        public final AdRequestConfig build(RequestTarget handler, List<String> names, int depth) {
            return build(handler, null, names, depth);
        }

        public final AdRequestConfig build(RequestTarget handler, RequestListener listener, List<String> names, int depth) {
            this.options.handler = handler;
            this.options.listener = listener;
            this.options.settings.names = names;
            this.options.settings.depth = depth;
            // Records the runtime classes, so two configs built with different handler or listener
            // objects of the same classes still have equal Settings.
            Settings settings = this.options.settings;
            Class listenerClass = null;
            settings.handlerClass = handler.getClass();
            if (listener != null) {
                listenerClass = listener.getClass();
            }
            settings.listenerClass = listenerClass;
            return this.options;
        }

        /**
         * Same -1 or MAX_VALUE switch as setSizeLimitEnabled; with true, getRetryCount returns
         * retryCount for any level from -1 up.
         */
        public final Builder setMaxLevelEnabled(boolean enabled) {
            options.settings.maxLevel = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setTimeoutEnabled(boolean enabled) {
            options.settings.timeout = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setCacheLimitEnabled(boolean enabled) {
            options.settings.cacheLimit = enabled ? -1 : Integer.MAX_VALUE;
            return this;
        }
    }

    /**
     * The integer thresholds default to -1, except cacheLimit and sizeLimit, which start at
     * Integer.MAX_VALUE; cacheEnabled starts true.
     */
    static final class Settings {
        private boolean cacheEnabled = true;
        private int maxLevel = -1;
        private int minLevel = -1;
        private int retryCount = -1;
        private int timeout = -1;
        private Object extra;
        private Class handlerClass;
        private List<String> names;
        private int depth;
        private Class listenerClass;
        private Class responseClass;
        private int cacheLimit = Integer.MAX_VALUE;
        private int sizeLimit = Integer.MAX_VALUE;

        Settings() {
        }

        /**
         * Compares all thirteen fields. The three Class fields, names and extra use null-safe
         * equals, and the final check on extra decides the result directly.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Settings settings = (Settings) obj;
            if (this.depth != settings.depth) {
                return false;
            }
            if (this.minLevel != settings.minLevel) {
                return false;
            }
            if (this.maxLevel != settings.maxLevel) {
                return false;
            }
            if (this.retryCount != settings.retryCount) {
                return false;
            }
            if (this.timeout != settings.timeout) {
                return false;
            }
            if (this.cacheLimit != settings.cacheLimit) {
                return false;
            }
            if (this.sizeLimit != settings.sizeLimit) {
                return false;
            }
            if (this.cacheEnabled != settings.cacheEnabled) {
                return false;
            }
            if (this.responseClass != null ? !this.responseClass.equals(settings.responseClass) : settings.responseClass != null) {
                return false;
            }
            if (this.handlerClass != null ? !this.handlerClass.equals(settings.handlerClass) : settings.handlerClass != null) {
                return false;
            }
            if (this.listenerClass != null ? !this.listenerClass.equals(settings.listenerClass) : settings.listenerClass != null) {
                return false;
            }
            if (this.names != null ? !this.names.equals(settings.names) : settings.names != null) {
                return false;
            }
            if (this.extra != null) {
                return this.extra.equals(settings.extra);
            }
            if (settings.extra == null) {
                return true;
            }
            return false;
        }

        /**
         * Folds the same fields that equals compares into a chain that multiplies by 31, counting
         * nulls as 0 and cacheEnabled as 1 or 0, so equal Settings hash equally; int overflow
         * simply wraps.
         */
        @Override
        public final int hashCode() {
            int responseHash;
            int listenerHash = 0;
            if (this.responseClass != null) {
                responseHash = this.responseClass.hashCode();
            } else {
                responseHash = 0;
            }
            int result = responseHash * 31;
            int handlerHash = 0;
            if (this.handlerClass != null) {
                handlerHash = this.handlerClass.hashCode();
            }
            result = (result + handlerHash) * 31;
            if (this.listenerClass != null) {
                listenerHash = this.listenerClass.hashCode();
            }
            result = (result + listenerHash) * 31;
            if (this.names != null) {
                result += this.names.hashCode();
            }
            result = (((result * 31) + this.depth) * 31) + this.minLevel;
            int maxLevel = this.maxLevel;
            int retryCount = this.retryCount;
            result = ((((((((((((result * 31) + maxLevel) * 31) + retryCount) * 31) + this.timeout) * 31) + this.cacheLimit) * 31) + this.sizeLimit) * 31) + (this.cacheEnabled ? 1 : 0)) * 31;
            return result + (this.extra != null ? this.extra.hashCode() : 0);
        }
    }
}
