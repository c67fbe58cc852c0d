/*
 * Gets a single location fix from AMap's client and moves the given map's camera there.
 * initLocation sets up a one-shot client that must reach an address, with this object as its
 * listener. requestLocation starts a fix, and onLocationChanged gets the result and reports either
 * the error text or the coordinates and city. All callers share one instance, so the latest
 * initLocation's map and listener get every result until release clears them.
 */
package com.pelnetro.operation.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

/** One location fix from AMap's location client, handed to the listener with its city. */
public class LocationUtils implements AMapLocationListener {

    public interface MyLocationListener {
        void onLocationError(String errorInfo);

        void onLocationSuccess(LatLng latLng, String city);
    }

    /**
     * Created when the class is first used. Every screen gets this same object, so its client, map
     * and listener are shared.
     */
    private static final LocationUtils INSTANCE = new LocationUtils();

    private AMapLocationClient client;
    private AMap aMap;
    private MyLocationListener listener;

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    public void initLocation(Context context, AMap aMap, MyLocationListener listener) {
        this.aMap = aMap;
        this.listener = listener;
        // The old client is destroyed before it is replaced, so only one client reports to this
        // listener.
        if (client != null) client.onDestroy();
        // The application context keeps the client from holding on to the calling Activity.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode gives a single fix for each startLocation, and needing an address fills in
        // getCity.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
    }

    /**
     * initLocation must run first, because client is null until it does and again after release.
     */
    public void requestLocation() {
        client.startLocation();
    }

    public void release() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
        aMap = null;
        listener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // AMap reports success as error code 0. A missing location reports a null error text.
        if (location == null || location.getErrorCode() != 0) {
            listener.onLocationError(location == null ? null : location.getErrorInfo());
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // The map is optional: with none given, only the listener hears of the fix.
        if (aMap != null) aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        listener.onLocationSuccess(latLng, location.getCity());
    }
}
