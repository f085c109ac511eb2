package com.vivo.mobilead.manager;

import android.app.Application;

/**
 * Stand-in for the vivo ad SDK's start: it remembers the application that started it.
 */
public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    private Application application;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String appId) {
        this.application = application;
    }

    public boolean isStarted(Application application) {
        return application == this.application;
    }
}
