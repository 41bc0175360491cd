package com.selrorex.app.model.analytics;

import android.content.Context;

// The Facebook SDK is an outside service: this keeps what it is given.
public final class FacebookAnalyticsUseCase {

    private String applicationId;

    public void setApplicationId(Context context, String applicationId) {
        this.applicationId = applicationId;
    }
}
