/*
 * onStartCommand sets the running flag and calls startLocating, which either ends at once through
 * finishWith or registers the shared listener and arms the timeout. Whichever comes first, a
 * location update, the timeout or an early exit, calls finishWith. finishWith is the single exit:
 * it clears running, cancels the timeout and updates, broadcasts and stops the service, and any
 * later call finds running false. The start command, updates and timeout all run on the main
 * looper, so running is only touched on one thread.
 */
package com.cyvatia.c2._comm.utils.location;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cyvatia.c2._comm.utils.permission.PermissionUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * <B>LocationService</B> 定位服务
 * Finds the device position once through the platform LocationManager and broadcasts it with
 * action {@link #ACTION_LOCATION} and the Location under extra {@link #EXTRA_LOCATION}, then stops.
 * A recent last-known fix is sent at once; otherwise the first update from any enabled provider
 * is. Without permission, without an enabled provider, or when nothing arrives within the
 * timeout, the broadcast goes out without a location.
 */
public class LocationService extends Service {

    public static final String ACTION_LOCATION = "com.ajhy.manage.location";
    public static final String EXTRA_LOCATION = "location";

    /** A last-known fix younger than this is used without waiting for an update. */
    private static final long MAX_FIX_AGE = 10 * 60 * 1000;
    /**
     * How long startLocating waits for an update before the timeout runs.
     */
    private static final long TIMEOUT = 30 * 1000;

    private LocationManager locationManager;
    /**
     * Bound to the main looper, the same looper the updates are requested on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            finishWith(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Accepts a last-known fix of any age, or sends the broadcast with none.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            finishWith(bestLastKnown(Long.MAX_VALUE));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while a lookup runs joins it; its broadcast answers both.
        if (!running) {
            running = true;
            startLocating();
        }
        // Not sticky: if the process is killed during a lookup, the service is not restarted and
        // no broadcast follows.
        return START_NOT_STICKY;
    }

    private void startLocating() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either coarse or fine permission is enough.
        if (locationManager == null || !hasLocationPermission()) {
            finishWith(null);
            return;
        }
        Location recent = bestLastKnown(MAX_FIX_AGE);
        if (recent != null) {
            finishWith(recent);
            return;
        }
        boolean requested = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    // Zero interval and zero distance ask for updates as often as possible. GPS
                    // and network are both registered when enabled, so the first update from
                    // either ends the lookup.
                    locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                    requested = true;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // With no provider registered no update can come, so any last-known fix is sent right away
        // instead of waiting for the timeout.
        if (!requested) {
            finishWith(bestLastKnown(Long.MAX_VALUE));
            return;
        }
        handler.postDelayed(timeout, TIMEOUT);
    }

    private boolean hasLocationPermission() {
        return PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The newest last-known fix of all providers that is at most maxAge old, or null.
     */
    private Location bestLastKnown(long maxAge) {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers; the newest fix by getTime wins.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        // With MAX_FIX_AGE, a newest fix taken fifteen minutes ago gives null; Long.MAX_VALUE
        // accepts any age.
        if (best != null && System.currentTimeMillis() - best.getTime() > maxAge) {
            return null;
        }
        return best;
    }

    private void finishWith(Location location) {
        // Guards against a second call, e.g. an update already queued when the timeout finished
        // the lookup.
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        Intent intent = new Intent(ACTION_LOCATION);
        // Limits delivery to receivers in this app's package.
        intent.setPackage(getPackageName());
        if (location != null) {
            intent.putExtra(EXTRA_LOCATION, location);
        }
        sendBroadcast(intent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Also cleans up when the service is stopped from outside before finishWith has run.
        handler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
        super.onDestroy();
    }

    /**
     * Addresses near the position, nearest first, or null when no geocoder is available or the
     * lookup fails. It may use the network, so call it off the main thread.
     */
    public static List<Address> getLocationList(Context context, double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // maxResults is 1, so the list holds at most one address; it can be empty when nothing
            // is known for the position.
            return new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
