/*
 * Wraps one AMapLocation in a public field so it travels as one event.
 */
package com.cytarel.dengdengproperty.event;

import com.amap.api.location.AMapLocation;

public class LocationEvent {
    public AMapLocation location;

    public LocationEvent(AMapLocation location) {
        this.location = location;
    }
}
