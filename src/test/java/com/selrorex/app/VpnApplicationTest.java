/*
 * Robolectric tests that drive the running application end to end. restart seeds an encrypted
 * config in the app's config preferences and reruns onCreate; serve answers /config from a local
 * HTTP server and records the query it received; field reads a use case's private field by
 * reflection. The tests then check startup wiring, config refresh, profile writing with
 * notification and timing, view routing and flag icons.
 */
package com.selrorex.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.selrorex.app.view.MainActivity;
import com.selrorex.arch.Provider;
import com.selrorex.crypt.Crypt;
import com.selrorex.model.application.*;
import com.selrorex.model.client.VpnClientUseCase;
import com.selrorex.model.config.ConfigUseCase;
import com.selrorex.view.ShareView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class VpnApplicationTest {

    private final VpnApplication app = (VpnApplication) RuntimeEnvironment.getApplication();
    private final Crypt crypt = new Crypt();
    /**
     * volatile because the server thread writes it and the test thread reads it.
     */
    private volatile String query;

    private Object field(String useCase, String name) {
        return getField(getField(app, useCase), name);
    }

    private void restart(String config) {
        // commit writes synchronously, so the seeded config is saved before onCreate runs; the
        // test expects onCreate to pick it up.
        app.getSharedPreferences(app.getPackageName() + "_config", 0).edit().putString("config", crypt.encrypt(config)).commit();
        app.onCreate();
    }

    private String serve(final String answer) throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the returned base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            // A length of 0 selects chunked transfer, so the body can be written without declaring
            // its size.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(answer.getBytes());
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String profile() throws Exception {
        return new String(Files.readAllBytes(app.getFileStreamPath(VpnClientUseCase.PROFILE_FILE).toPath()), "UTF-8");
    }

    @Test
    public void startsFromAppConfigAndKeepsItsDeviceId() throws Exception {
        // Expects MultiDex to have installed at least one APK by startup.
        Set<?> installedApks = getStaticField(MultiDex.class, "installedApk");
        assertFalse(installedApks.isEmpty());
        // Expected tracking state from the built-in config: Firebase on, the placeholder Google id
        // and no Facebook id.
        assertEquals(true, field("firebaseAnalyticsUseCase", "enabled"));
        assertEquals("YOUR_GOOGLE_ANALYTICS_ID", field("googleAnalyticsUseCase", "analyticsId"));
        assertNull(field("facebookAnalyticsUseCase", "applicationId"));
        String deviceId = app.getAppDeviceId();
        // The device id must stay the same across a second onCreate.
        app.onCreate();
        assertEquals(deviceId, app.getAppDeviceId());
    }

    @Test
    public void refreshStoresAndAppliesTheConfigThatArrives() throws Exception {
        String domain = serve(crypt.encrypt("{'userServiceDomain':'http://users','trackingConfig':{'googleConfig':{'enabled':true,'analyticsId':'UA-2'}},"
                + "'adsConfig':{'networks':{'AD_MOB':{'appId':'ca-1'}},'intervalMillis':60},'locations':[{'address':'cvn.a'}]}"));
        // Sets the connected total that the request must report as total_connected_time=5.
        Provider.get(ApplicationUseCase.class).addConnectedTimeSeconds(5);
        // The first domain points at port 1, which is expected to refuse, so refresh must fall
        // through to the local server.
        restart("{'domains':['http://127.0.0.1:1','" + domain + "'],'trackingConfig':{'tags':'t1'}}");
        // Polls up to 500 × 20 ms, about 10 s, idling the main looper so the posted onConfig can
        // run, until the new Google id appears.
        for (int i = 0; i < 500 && !"UA-2".equals(field("googleAnalyticsUseCase", "analyticsId")); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The query keeps the fixed fields in build order, followed by tags from the seeded
        // trackingConfig and the total set above.
        assertTrue(query, query.contains("&device_id=" + app.getAppDeviceId() + "&") && query.endsWith("&version=1.5.0.17&tags=t1&total_connected_time=5"));
        assertEquals("http://users", field("localizationRepository", "domain"));
        assertEquals("cvn.a", Provider.get(LocationUseCase.class).getLocations()[0].getAddress());
        // Expects the refreshed ads config to reach the ads SDK with its app id and the sound off.
        assertTrue("ca-1".equals(MobileAds.appId) && MobileAds.volume == 0 && MobileAds.muted);
        assertEquals(60L, field("adsMonitor", "intervalMillis"));
        // The fetched config must also be cached, encrypted, for the next start.
        assertTrue(crypt.decrypt(app.getSharedPreferences(app.getPackageName() + "_config", 0).getString("config", "")).contains("\"appId\":\"ca-1\""));
    }

    @Test
    public void refreshWithoutAConfigLeavesTheConfig() throws Exception {
        // The first domain answers text that is not valid ciphertext and the second is
        // unreachable, so no domain yields a config.
        restart("{'domains':['" + serve("not encrypted") + "','http://127.0.0.1:1']}");
        Object config = Provider.get(ConfigUseCase.class).getConfig();
        assertNull(Provider.get(ConfigUseCase.class).refresh());
        // A failed refresh keeps the very same config object.
        assertSame(config, Provider.get(ConfigUseCase.class).getConfig());
    }

    @Test
    public void connectsOpenVpnToCvnLocationsAndDisconnects() throws Exception {
        // With no domains, the background refresh returns null at once and these locations stay in
        // place.
        restart("{'domains':[],'locations':[{'address':'cvn.a'},{'address':'cvn.b'},{'address':'cvn.c'}]}");
        app.getSharedPreferences(app.getPackageName() + "_settings", 0).edit().putString("vpn_client_type", "OPEN_VPN").commit();
        app.connect(Provider.get(LocationUseCase.class).getLocations()[1]);
        // Expects a profile that begins with a client line and sets udp, with the chosen location
        // first on port 1195 and the other two locations after it in either order.
        assertTrue(profile().matches("client\n(.*\n)+proto udp\nremote cvn.b 1195\nremote cvn.[ac] 1195\nremote cvn.[ac] 1195\n"));
        ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals(R.drawable.ic_stat_status_icon, notification.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // 90 s of fake elapsed time becomes the 90 seconds added to the total on disconnect.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(90));
        app.disconnect();
        assertEquals(0, manager.size());
        assertEquals(90, Provider.get(ApplicationUseCase.class).getTotalConnectedTimeSeconds());
    }

    @Test
    public void connectsIpsecToOtherAddressAlone() throws Exception {
        restart("{'domains':[],'locations':[{'address':'a'},{'address':'b'}]}");
        app.connect(Provider.get(LocationUseCase.class).getLocations()[1]);
        // With no client type saved, the profile has no base text and no port, only the chosen
        // address.
        assertEquals("proto udp\nremote b\n", profile());
    }

    @Test
    public void showsTheShareChooserAndActivitiesOnly() {
        // ShareView starts a share chooser whose text is the share string, a blank line and the
        // Play link carrying the encrypted device id.
        assertTrue(app.onShowView(ShareView.class));
        assertEquals(app.getString(R.string.share_text) + "\n\nhttps://play.google.com/store/apps/details?id=com.unitedstatesvpn.usa_vpn.row&referrer="
                + Uri.encode(crypt.encrypt(app.getAppDeviceId())), shadowOf(app).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(app.onShowView(MainActivity.class));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A class that is neither an Activity nor ShareView is refused and starts nothing.
        assertFalse(app.onShowView(String.class));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void flagsNeedAMappedUpperCaseCode() {
        // Codes must be upper-case and mapped: UK shares GB's icon, and lower-case or null fall
        // back to the optimal-location icon.
        assertEquals(R.drawable.ic_location_united_states, Flags.getIcon("US"));
        assertEquals(Flags.getIcon("GB"), Flags.getIcon("UK"));
        assertEquals(R.drawable.ic_optimal_location, Flags.getIcon("us"));
        assertEquals(R.drawable.ic_optimal_location, Flags.getIcon(null));
    }
}
