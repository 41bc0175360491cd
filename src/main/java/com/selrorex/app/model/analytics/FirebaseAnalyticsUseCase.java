package com.selrorex.app.model.analytics;

import android.content.Context;

// The Firebase SDK is an outside service: this keeps what it is given.
public final class FirebaseAnalyticsUseCase {

    private boolean enabled;
    private String tags;

    public FirebaseAnalyticsUseCase(Context context, String deviceId) {

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
