/*
 * Builds the app's built-in default configuration: the settings domain list, the user service
 * domain, tracking switches for Firebase, Google and Facebook, and a session timer tied to the
 * removal flow the caller passes. VpnApplication hands an instance to ConfigUseCase as its
 * starting config, next to the local and remote config repositories.
 */
package com.selrorex.app;

import android.support.annotation.NonNull;

import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.FacebookConfig;
import com.selrorex.model.config.FirebaseConfig;
import com.selrorex.model.config.GoogleConfig;
import com.selrorex.model.timer.SessionTimerConfig;

public final class AppConfig extends Config {

    /**
     * OpenVPN ports read by VpnApplication.getVpnClientPort: the UDP one when the chosen protocol
     * is UDP, the TCP one for any other protocol.
     */
    public static final String PORT_OPEN_VPN_UDP = "1195";
    public static final String PORT_OPEN_VPN_TCP = "591";

    public AppConfig(@NonNull RemoveTimerFlow removeTimerFlow) {
        super();

        setDomains(new String[] {
                "http://settings.example"
        });

        setUserServiceDomain("http://accounts.example");

        getTrackingConfig().setFirebaseConfig(new FirebaseConfig());
        getTrackingConfig().getFirebaseConfig().setEnabled(true);

        getTrackingConfig().setGoogleConfig(new GoogleConfig());
        getTrackingConfig().getGoogleConfig().setEnabled(true);
        getTrackingConfig().getGoogleConfig().setAnalyticsId("YOUR_GOOGLE_ANALYTICS_ID");

        //facebook analytics
        getTrackingConfig().setFacebookConfig(new FacebookConfig());
        // Facebook tracking starts disabled with no application id, so
        // VpnApplication.onTrackingConfig passes null to the Facebook use case until a config
        // enables it.
        getTrackingConfig().getFacebookConfig().setEnabled(false);
        getTrackingConfig().getFacebookConfig().setApplicationId(null);

        // VpnApplication constructs this class with RemoveTimerFlow.REFERRER, so that is the flow
        // the default timer config carries.
        setSessionTimerConfig(new SessionTimerConfig(true, removeTimerFlow));
    }
}
