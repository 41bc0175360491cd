/*
 * Writes a client profile file for each connection, posts an ongoing status notification and times
 * the session. connect builds the file from an optional base profile, the protocol and one remote
 * line per address set beforehand, then records the start time. disconnect removes the
 * notification and returns the whole seconds elapsed.
 */
package com.selrorex.model.client;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.android.lib_vpn.Protocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Scanner;

// Writes the profile that the VPN engine, a device-level host, reads.
public final class VpnClientUseCase {

    public static final String PROFILE_FILE = "vpn_client_profile";
    private static final String CHANNEL = "vpn_status";

    /**
     * Starts empty, so a connect before setAddresses writes no remote lines.
     */
    private String[] addresses = new String[0];
    private long connectedAtMillis;

    public void setAddresses(String[] addresses) {
        this.addresses = addresses;
    }

    public void connect(Context context, InputStream profile, Protocol protocol, String port, int icon, Class<? extends Activity> activity) throws IOException {
        try (PrintStream out = new PrintStream(context.openFileOutput(PROFILE_FILE, Context.MODE_PRIVATE))) {
            if (profile != null) {
                // The \A delimiter makes next() return the whole stream; an empty stream makes it
                // throw NoSuchElementException.
                out.println(new Scanner(profile, "UTF-8").useDelimiter("\\A").next());
            }
            out.println("proto " + protocol.name().toLowerCase());
            for (String address : addresses) {
                // Example: address cvn.b with port 1195 gives "remote cvn.b 1195", and a null port
                // gives "remote cvn.b".
                out.println("remote " + address + (port != null ? " " + port : ""));
            }
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists changes nothing, so repeated connects can call
        // this each time.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "VPN", NotificationManager.IMPORTANCE_LOW));
        manager.notify(1, new Notification.Builder(context, CHANNEL).setSmallIcon(icon).setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, activity), PendingIntent.FLAG_IMMUTABLE)).build());
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        connectedAtMillis = SystemClock.elapsedRealtime();
    }

    // Seconds since connect.
    public long disconnect(Context context) {
        context.getSystemService(NotificationManager.class).cancel(1);
        // Integer division drops the fraction, so 90,500 ms gives 90. Resetting the start time to
        // 0 makes a repeated disconnect return 0.
        long seconds = connectedAtMillis > 0 ? (SystemClock.elapsedRealtime() - connectedAtMillis) / 1000 : 0;
        connectedAtMillis = 0;
        return seconds;
    }
}
