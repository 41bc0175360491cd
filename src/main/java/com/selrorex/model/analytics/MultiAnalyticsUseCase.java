/*
 * Takes the Firebase, Google and Facebook analytics use cases in its constructor and has no other
 * members.
 */
package com.selrorex.model.analytics;

import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;

public final class MultiAnalyticsUseCase {

    public MultiAnalyticsUseCase(FirebaseAnalyticsUseCase firebase, GoogleAnalyticsUseCase google, FacebookAnalyticsUseCase facebook) {

    }
}
