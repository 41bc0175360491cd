/*
 * Base Android Application that wires the VPN app's use cases and runs connect and disconnect for
 * its screens. onCreate pulls every collaborator out of Provider, applies the cached or default
 * config at once, then refreshes it on a worker thread and applies the result again on the main
 * thread. Subclasses supply app identity, the status icon and the main activity, and may override
 * the profile, port, location and ads hooks that connect and onConfig call.
 */
package com.selrorex;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.lib_vpn.Protocol;
import com.selrorex.arch.Provider;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.application.ApplicationUseCase;
import com.selrorex.model.application.Location;
import com.selrorex.model.application.LocationUseCase;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.client.VpnClientUseCase;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.ConfigUseCase;
import com.selrorex.model.localization.LocalizationUseCase;
import com.selrorex.model.settings.ProtocolUseCase;
import com.selrorex.model.settings.VpnClientTypeUseCase;
import com.selrorex.model.user.UserType;
import com.selrorex.model.user.UserUseCase;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseVpnApplication extends Application {

    /**
     * These fields are filled in onCreate from Provider and stay null until then, so no method
     * below may run before onCreate.
     */
    protected ICrypt crypt;
    protected ConfigUseCase configUseCase;
    protected ApplicationUseCase applicationUseCase;
    protected LocationUseCase locationUseCase;
    protected VpnClientUseCase clientUseCase;
    private UserUseCase userUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        // Provider.get returns null for a type nobody registered, so every one of these must be
        // registered before this runs.
        crypt = Provider.get(ICrypt.class);
        configUseCase = Provider.get(ConfigUseCase.class);
        applicationUseCase = Provider.get(ApplicationUseCase.class);
        locationUseCase = Provider.get(LocationUseCase.class);
        clientUseCase = Provider.get(VpnClientUseCase.class);
        userUseCase = Provider.get(UserUseCase.class);
        // Applies the stored or default config synchronously, so locations exist before any
        // refresh arrives.
        onConfig(configUseCase.getConfig());
        // The network fetch runs off the main thread; a null result, meaning no domain answered,
        // leaves the applied config in place.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Config config = configUseCase.refresh();
                if (config != null) {
                    // onConfig is posted back to the main looper so it always runs on the main
                    // thread, as it does at startup.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onConfig(config);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Replaces the location list wholesale and hands the ads settings, with the current user type,
     * to the onAdsConfig hook.
     */
    public void onConfig(Config config) {
        locationUseCase.setLocations(config.getLocations());
        onAdsConfig(userUseCase.getUser().getType(), config.getAdsConfig());
    }

    public abstract String getAppName();

    public abstract String getDevice();

    public abstract String getOS();

    public abstract String getVersion();

    public abstract String getAppDeviceId();

    public abstract Class<? extends Activity> getMainActivity();

    protected abstract int getVpnStatusIcon();

    /**
     * Starts the view only when it is an Activity subclass; anything else returns false. NEW_TASK
     * is required because the start comes from the Application context, not an Activity.
     */
    public boolean onShowView(Class<?> view, Object... args) {
        if (!Activity.class.isAssignableFrom(view)) {
            return false;
        }
        startActivity(new Intent(this, view).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    public String getLocalizationString(String name) {
        return Provider.get(LocalizationUseCase.class).getString(name);
    }

    /**
     * With the default null profile and null port, the written profile holds only the proto line
     * and bare remote addresses.
     */
    protected InputStream getVpnClientProfile(UserType userType, VpnClientType vpnClientType) {
        return null;
    }

    protected String getVpnClientPort(UserType userType, VpnClientType vpnClientType, Protocol protocol) {
        return null;
    }

    /**
     * By default the chosen location's address is used alone, and a null location gives no
     * addresses, so no remote lines are written.
     */
    protected void setClientLocation(Location location) {
        clientUseCase.setAddresses(location != null ? new String[] { location.getAddress() } : new String[0]);
    }

    protected void onAdsConfig(UserType userType, AdsConfig adsConfig) {

    }

    /**
     * Reads user type, client type and protocol on every call, so a changed setting applies to the
     * next connect. The addresses must be set before clientUseCase.connect writes the profile.
     */
    public void connect(Location location) throws IOException {
        UserType userType = userUseCase.getUser().getType();
        VpnClientType vpnClientType = Provider.get(VpnClientTypeUseCase.class).getVpnClientType();
        Protocol protocol = Provider.get(ProtocolUseCase.class).getProtocol();
        setClientLocation(location);
        clientUseCase.connect(this, getVpnClientProfile(userType, vpnClientType), protocol, getVpnClientPort(userType, vpnClientType, protocol),
                getVpnStatusIcon(), getMainActivity());
    }

    /**
     * Adds the seconds the client reports since its connect to the running total; a disconnect
     * without a prior connect adds 0.
     */
    public void disconnect() {
        applicationUseCase.addConnectedTimeSeconds(clientUseCase.disconnect(this));
    }
}
