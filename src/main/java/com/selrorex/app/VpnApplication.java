/*
 * Application entry point that registers the app's use cases and models with Provider and then
 * lets BaseVpnApplication start. onCreate builds the device id, analytics use cases, ads monitor,
 * crypt and lazy query parameters first, because later registrations take them as arguments, and
 * calls super.onCreate only after every registration. When a config arrives, onConfig forwards
 * tracking settings to the three analytics use cases and points the localization repository at the
 * user service domain. The remaining overrides supply identity strings, the main activity, share
 * handling, the OpenVPN profile and ports, address lists for a chosen location, and ad SDK setup.
 */
package com.selrorex.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import com.android.lib_vpn.Protocol;
import com.selrorex.BaseVpnApplication;
import com.selrorex.app.model.analytics.FacebookAnalyticsUseCase;
import com.selrorex.app.model.analytics.FirebaseAnalyticsUseCase;
import com.selrorex.app.model.analytics.GoogleAnalyticsUseCase;
import com.selrorex.app.view.MainActivity;
import com.selrorex.arch.Provider;
import com.selrorex.crypt.Crypt;
import com.selrorex.crypt.ICrypt;
import com.selrorex.model.ApiLocalizationRepository;
import com.selrorex.model.LaunchUseCase;
import com.selrorex.model.QueryParam;
import com.selrorex.model.ads.AdMobNetwork;
import com.selrorex.model.ads.AdNetwork;
import com.selrorex.model.ads.AdsConfig;
import com.selrorex.model.ads.AdsMonitor;
import com.selrorex.model.ads.AdsUseCase;
import com.selrorex.model.ads.interstitial.InterstitialModel;
import com.selrorex.model.ads.rewarded_video.RewardedVideoModel;
import com.selrorex.model.analytics.MultiAnalyticsUseCase;
import com.selrorex.model.application.ApplicationRepository;
import com.selrorex.model.application.ApplicationUseCase;
import com.selrorex.model.application.Location;
import com.selrorex.model.application.LocationUseCase;
import com.selrorex.model.billing.BillingUseCase;
import com.selrorex.model.browser_popup.BrowserPopupLocalRepository;
import com.selrorex.model.browser_popup.BrowserPopupRemoteRepository;
import com.selrorex.model.browser_popup.BrowserPopupUseCase;
import com.selrorex.model.client.RemoveTimerFlow;
import com.selrorex.model.client.VpnClientType;
import com.selrorex.model.client.VpnClientUseCase;
import com.selrorex.model.config.Config;
import com.selrorex.model.config.ConfigLocalRepository;
import com.selrorex.model.config.ConfigRemoteRepository;
import com.selrorex.model.config.ConfigUseCase;
import com.selrorex.model.config.FacebookConfig;
import com.selrorex.model.config.FirebaseConfig;
import com.selrorex.model.config.GoogleConfig;
import com.selrorex.model.config.TrackingConfig;
import com.selrorex.model.events.EventUseCase;
import com.selrorex.model.injection.InjectionModel;
import com.selrorex.model.localization.LocalizationResources;
import com.selrorex.model.localization.LocalizationUseCase;
import com.selrorex.model.localization.SharedPreferencesRepository;
import com.selrorex.model.settings.ConnectOnBootUseCase;
import com.selrorex.model.settings.DefaultLocationUseCase;
import com.selrorex.model.settings.LanguageUseCase;
import com.selrorex.model.settings.OneClickConnectUseCase;
import com.selrorex.model.settings.ProtocolUseCase;
import com.selrorex.model.settings.SettingsRepository;
import com.selrorex.model.settings.SplitTunnelingUseCase;
import com.selrorex.model.settings.VpnClientTypeUseCase;
import com.selrorex.model.settings.WifiAlertUseCase;
import com.selrorex.model.timer.SessionTimerUseCase;
import com.selrorex.model.user.User;
import com.selrorex.model.user.UserLocalRepository;
import com.selrorex.model.user.UserRemoteRepository;
import com.selrorex.model.user.UserType;
import com.selrorex.model.user.UserUseCase;
import com.selrorex.utils.AppUtils;
import com.selrorex.utils.NavigationUtils;
import com.selrorex.utils.ReferrerUtils;
import com.selrorex.view.ShareView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class VpnApplication extends BaseVpnApplication {

    public static final String APPLICATION_NAME = BuildConfig.APPLICATION_NAME;
    public static final String DEVICE = Build.MODEL;
    /**
     * The Android release is appended with no separator; for example release 8.1.0 gives
     * "android8.1.0".
     */
    public static final String OS = "android" + Build.VERSION.RELEASE;
    public static final String VERSION = String.format(Locale.ENGLISH, "%s.%d", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);

    private FirebaseAnalyticsUseCase firebaseAnalyticsUseCase;
    private GoogleAnalyticsUseCase googleAnalyticsUseCase;
    private FacebookAnalyticsUseCase facebookAnalyticsUseCase;
    private AdsMonitor adsMonitor;
    private String deviceId;
    private ApiLocalizationRepository localizationRepository;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs right after the base context is attached, so classes in secondary
        // dex files can load before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The device id is read first because the Firebase use case, the remote repositories and
        // billing all take it as a constructor argument.
        deviceId = AppUtils.getDeviceId(this);
        adsMonitor = new AdsMonitor(this);
        firebaseAnalyticsUseCase = new FirebaseAnalyticsUseCase(this, deviceId);
        googleAnalyticsUseCase = new GoogleAnalyticsUseCase();
        facebookAnalyticsUseCase = new FacebookAnalyticsUseCase();
        ICrypt crypt = new Crypt();
        // Both query params read configUseCase and applicationUseCase on every getValue call
        // rather than capturing a value now, so each request carries the current tags and total
        // connected seconds.
        QueryParam<String> tagsQueryParam = new QueryParam<String>() {
            @Override
            public String getValue() {
                return configUseCase.getConfig().getTrackingConfig().getTags();
            }
        };
        QueryParam<Long> totalConnectedTimeSecondsQueryParam = new QueryParam<Long>() {
            @Override
            public Long getValue() {
                return applicationUseCase.getTotalConnectedTimeSeconds();
            }
        };
        // The same Crypt instance is registered here and also passed directly to each remote
        // repository and the browser popup repository below.
        Provider.register(crypt);
        Provider.register(new LaunchUseCase());
        Provider.register(new InjectionModel());
        Provider.register(new SessionTimerUseCase());
        // Both ad models share adsMonitor, whose interval, cover duration and screen-off flag
        // onAdsConfig updates once an ads config arrives.
        Provider.register(new RewardedVideoModel(new RewardedVideoFactory(this), adsMonitor));
        Provider.register(new InterstitialModel(new InterstitialViewFactory(this), adsMonitor));
        // One ApplicationRepository instance backs both the application and the location use
        // cases.
        final ApplicationRepository applicationRepository = new ApplicationRepository(this);
        Provider.register(new ApplicationUseCase(applicationRepository));
        Provider.register(new LocationUseCase(applicationRepository, null, null));
        Provider.register(new BrowserPopupUseCase(this, new BrowserPopupLocalRepository(this), new BrowserPopupRemoteRepository(crypt, BuildConfig.APPLICATION_NAME, deviceId)));
        Provider.register(new AdsUseCase(new AppAdsFactory(this)));
        Provider.register(new EventUseCase());
        Provider.register(new MultiAnalyticsUseCase(firebaseAnalyticsUseCase, googleAnalyticsUseCase, facebookAnalyticsUseCase));
        // AppConfig supplies the defaults; the local repository keeps config in a private
        // preferences file named after the package plus "_config"; the remote repository gets the
        // same identity strings and lazy query params as the user and localization repositories.
        Provider.register(new ConfigUseCase(new AppConfig(RemoveTimerFlow.REFERRER),
                new ConfigLocalRepository(crypt, getSharedPreferences(getPackageName() + "_config", MODE_PRIVATE)),
                new ConfigRemoteRepository(crypt, BuildConfig.APPLICATION_NAME, deviceId, OS, DEVICE, VERSION, tagsQueryParam, totalConnectedTimeSecondsQueryParam)));
        SettingsRepository settingsRepository = new SettingsRepository(this);
        Provider.register(new LanguageUseCase(settingsRepository, null, null));
        Provider.register(new OneClickConnectUseCase(settingsRepository, false));
        Provider.register(new ConnectOnBootUseCase(settingsRepository, false));
        Provider.register(new WifiAlertUseCase(settingsRepository, false));
        Provider.register(new DefaultLocationUseCase(settingsRepository, null, null));
        // Client type choices are OpenVPN and IPsec, with IPsec as the default.
        Provider.register(new VpnClientTypeUseCase(settingsRepository, new VpnClientType[] { VpnClientType.OPEN_VPN, VpnClientType.IPSEC }, VpnClientType.IPSEC));
        // Protocol choices are UDP and TCP with UDP as the default; the chosen protocol decides
        // which OpenVPN port getVpnClientPort returns.
        Provider.register(new ProtocolUseCase(settingsRepository, new Protocol[] { Protocol.UDP, Protocol.TCP }, Protocol.UDP));
        Provider.register(new SplitTunnelingUseCase(settingsRepository, false));
        Provider.register(new UserUseCase(new User(), new UserLocalRepository(this), new UserRemoteRepository(crypt, APPLICATION_NAME, deviceId, OS, DEVICE, deviceId, VERSION, tagsQueryParam, totalConnectedTimeSecondsQueryParam)));
        Provider.register(new VpnClientUseCase());
        Provider.register(new BillingUseCase(this, deviceId));
        Gson gson = new GsonBuilder().create();
        // localizationRepository is assigned inline because onConfig later calls setDomain on it.
        // Strings resolve from R.string, and the preferences repository uses a separate "_user"
        // file and shares the same Gson instance.
        Provider.register(new LocalizationUseCase(new LocalizationResources(this, R.string.class),
                localizationRepository = new ApiLocalizationRepository(gson, crypt, APPLICATION_NAME, deviceId, OS, DEVICE, VERSION, tagsQueryParam, totalConnectedTimeSecondsQueryParam),
                new SharedPreferencesRepository(getSharedPreferences(getPackageName() + "_user", MODE_PRIVATE), gson)));
        // Runs only after every Provider registration above has been made.
        super.onCreate();
    }

    @Override
    public void onConfig(@NonNull Config config) {
        super.onConfig(config);
        // The tracking config may be null; in that case the analytics use cases keep whatever
        // settings they had before.
        if (config.getTrackingConfig() != null) {
            onTrackingConfig(config.getTrackingConfig());
        }
        // Localization requests follow the user service domain of the newest config; this runs
        // whether or not a tracking config was present.
        localizationRepository.setDomain(config.getUserServiceDomain());
    }

    @NonNull
    @Override
    public String getAppName() {
        return BuildConfig.APPLICATION_NAME;
    }

    @NonNull
    @Override
    public String getDevice() {
        return DEVICE;
    }

    @NonNull
    @Override
    public String getOS() {
        return OS;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getAppDeviceId() {
        return deviceId;
    }

    @Override
    public boolean onShowView(@NonNull Class<?> view, Object... args) {
        if (ShareView.class == view) {
            // Share text is the localized "share_text" string, a blank line, then the store link
            // from getShareLink. Returning true skips the base class handling for this view.
            NavigationUtils.share(this, getLocalizationString("share_text") + "\n\n" + getShareLink());
            return true;
        }
        return super.onShowView(view, args);
    }

    @NonNull
    @Override
    public Class<? extends Activity> getMainActivity() {
        return MainActivity.class;
    }

    @NonNull
    public String getShareLink() {
        return ReferrerUtils.getGooglePlayAppUrl(this, crypt, deviceId);
    }

    @Nullable
    @Override
    protected InputStream getVpnClientProfile(@NonNull UserType userType, @NonNull VpnClientType vpnClientType) {
        // OpenVPN always gets the bundled raw "free" profile whatever the user type; every other
        // client type defers to the base class.
        return VpnClientType.OPEN_VPN == vpnClientType ? getResources().openRawResource(R.raw.free) : super.getVpnClientProfile(userType, vpnClientType);
    }

    @Nullable
    @Override
    protected String getVpnClientPort(@NonNull UserType userType, @NonNull VpnClientType vpnClientType, @NonNull Protocol protocol) {
        // OpenVPN gets PORT_OPEN_VPN_UDP for UDP and PORT_OPEN_VPN_TCP for any other protocol;
        // every other client type gets null.
        return VpnClientType.OPEN_VPN == vpnClientType ? (Protocol.UDP == protocol ? AppConfig.PORT_OPEN_VPN_UDP : AppConfig.PORT_OPEN_VPN_TCP) : null;
    }

    @Override
    protected int getVpnStatusIcon() {
        return R.drawable.ic_stat_status_icon;
    }

    @Override
    protected void setClientLocation(@Nullable Location location) {
        // Only a location whose address starts with "cvn." gets the address list. A null location,
        // any other address, or a null location list falls through to the base behaviour.
        if (location != null && location.getAddress().startsWith("cvn.")) {
            Location[] locations = locationUseCase.getLocations();
            if (locations != null) {
                // the chosen address first, the others shuffled after it
                List<String> addresses = new ArrayList<>();
                for (Location loc : locations) {
                    // equals keeps the chosen location out of the shuffled part, so its address
                    // appears once. With locations A, B and C and B chosen, the result is B
                    // followed by A and C in random order.
                    if (!loc.equals(location)) {
                        addresses.add(loc.getAddress());
                    }
                }
                Collections.shuffle(addresses);
                addresses.add(0, location.getAddress());
                clientUseCase.setAddresses(addresses.toArray(new String[addresses.size()]));
                // Returning here skips super.setClientLocation, so for these locations the client
                // receives only the address array set above.
                return;
            }
        }
        super.setClientLocation(location);
    }

    @Override
    protected void onAdsConfig(@NonNull UserType userType, @Nullable AdsConfig adsConfig) {
        if (adsConfig != null) {
            // The networks map or its AdMob entry may be missing; only an AdMobNetwork instance
            // initializes the mobile ads SDK, with app volume set to zero and audio muted.
            AdNetwork network = adsConfig.getNetworks() != null ? adsConfig.getNetworks().get(AdNetwork.Type.AD_MOB) : null;
            if (network instanceof AdMobNetwork) {
                MobileAds.initialize(this, ((AdMobNetwork) network).getAppId());
                MobileAds.setAppVolume(0);
                MobileAds.setAppMuted(true);
            }
            // Monitor timings are updated whenever an ads config is present, even if it has no
            // AdMob network. super.onAdsConfig runs in every case, including a null config.
            adsMonitor.setIntervalMillis(adsConfig.getIntervalMillis());
            adsMonitor.setCoverDurationMillis(adsConfig.getCoverDurationMillis());
            adsMonitor.setShowOnScreenOff(adsConfig.isShowOnScreenOff());
        }
        super.onAdsConfig(userType, adsConfig);
    }

    /**
     * Each provider is enabled only when its sub-config exists and is enabled. A missing or
     * disabled config passes null ids, and 0 as the Google tags dimension index, instead of values
     * from the config. Tags go to Firebase and Google whether or not those providers are enabled.
     */
    private void onTrackingConfig(@NonNull TrackingConfig trackingConfig) {
        FirebaseConfig firebaseConfig = trackingConfig.getFirebaseConfig();
        firebaseAnalyticsUseCase.setEnabled(firebaseConfig != null && firebaseConfig.isEnabled());
        firebaseAnalyticsUseCase.setTags(trackingConfig.getTags());
        GoogleConfig googleConfig = trackingConfig.getGoogleConfig();
        // enabled is computed once, so all three Google setters below agree on whether the
        // config's ids are used.
        boolean enabled = googleConfig != null && googleConfig.isEnabled();
        googleAnalyticsUseCase.setAnalyticsId(this, enabled ? googleConfig.getAnalyticsId() : null);
        googleAnalyticsUseCase.setReferrerAnalyticsId(this, enabled ? googleConfig.getReferrerAnalyticsId() : null);
        googleAnalyticsUseCase.setCustomDimensionTags(enabled ? googleConfig.getTagsCustomDimensionIndex() : 0, trackingConfig.getTags());
        FacebookConfig facebookConfig = trackingConfig.getFacebookConfig();
        facebookAnalyticsUseCase.setApplicationId(this, facebookConfig != null && facebookConfig.isEnabled() ? facebookConfig.getApplicationId() : null);
    }
}
