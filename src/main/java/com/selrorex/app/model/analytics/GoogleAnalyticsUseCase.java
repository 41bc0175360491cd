package com.selrorex.app.model.analytics;

import android.content.Context;

// The Google Analytics SDK is an outside service: this keeps what it is given.
public final class GoogleAnalyticsUseCase {

    private String analyticsId;
    private String referrerAnalyticsId;
    private int tagsCustomDimensionIndex;
    private String tags;

    public void setAnalyticsId(Context context, String analyticsId) {
        this.analyticsId = analyticsId;
    }

    public void setReferrerAnalyticsId(Context context, String referrerAnalyticsId) {
        this.referrerAnalyticsId = referrerAnalyticsId;
    }

    public void setCustomDimensionTags(int index, String tags) {
        tagsCustomDimensionIndex = index;
        this.tags = tags;
    }
}
