package com.dallevex.dynamicres.api;

/**
 * One business module whose dynamic resources (so libraries, assets) are loaded by tag, with the
 * download priority of its packages and what happens around the load.
 */
public class BusinessIdLoadResInfo {
    private final String tag;
    private final int priority;
    private final DynamicResLoadConfig config;

    /**
     * @param tag      module tag, the name the resource config lists the module's packages under
     * @param priority download priority of the packages, 0 (low) to 5
     */
    public BusinessIdLoadResInfo(String tag, int priority, DynamicResLoadConfig config) {
        this.tag = tag;
        this.priority = priority;
        this.config = config != null ? config : new DynamicResLoadConfigBuilder().build();
    }

    public String getTag() {
        return tag;
    }

    public int getPriority() {
        return priority;
    }

    public DynamicResLoadConfig getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return "BusinessIdLoadResInfo{tag='" + tag + "', priority=" + priority
                + ", loadAfterInit=" + config.isLoadAfterInit() + '}';
    }

    /**
     * Runs once the module's resources are loaded, on the main thread when asked, otherwise on
     * the loading thread.
     */
    public static abstract class AfterLoadAction {
        private final boolean runOnMainThread;

        public AfterLoadAction(boolean runOnMainThread) {
            this.runOnMainThread = runOnMainThread;
        }

        public boolean isRunOnMainThread() {
            return runOnMainThread;
        }

        public abstract void AfterLoadAction();
    }

    public static class DynamicResLoadConfig {
        private final boolean loadAfterInit;
        private final AfterLoadAction afterLoadAction;

        DynamicResLoadConfig(boolean loadAfterInit, AfterLoadAction afterLoadAction) {
            this.loadAfterInit = loadAfterInit;
            this.afterLoadAction = afterLoadAction;
        }

        /**
         * True when the module is loaded as soon as the component is initialised.
         */
        public boolean isLoadAfterInit() {
            return loadAfterInit;
        }

        public AfterLoadAction getAfterLoadAction() {
            return afterLoadAction;
        }
    }

    public static class DynamicResLoadConfigBuilder {
        private boolean loadAfterInit = false;
        private AfterLoadAction afterLoadAction;

        public DynamicResLoadConfigBuilder setIsLoadAfterInit(boolean loadAfterInit) {
            this.loadAfterInit = loadAfterInit;
            return this;
        }

        public DynamicResLoadConfigBuilder setAfterLoadAction(AfterLoadAction afterLoadAction) {
            this.afterLoadAction = afterLoadAction;
            return this;
        }

        public DynamicResLoadConfig build() {
            return new DynamicResLoadConfig(loadAfterInit, afterLoadAction);
        }
    }
}
