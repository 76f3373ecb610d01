package com.cytarel.dengdengproperty;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cytarel.dengdengproperty.event.LocationEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the application context and the AMap location client. Each good fix is posted as a
 * LocationEvent.
 */
public class App extends Application implements AMapLocationListener {
    public static Context mContext;
    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    /**
     * Asks for one location fix; the client is built on the first call.
     */
    public void startLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
        }
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 is a good fix; failed fixes are dropped.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            EventBus.getDefault().post(new LocationEvent(location));
        }
    }
}
