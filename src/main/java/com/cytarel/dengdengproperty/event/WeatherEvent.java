/*
 * Wraps one WeatherBean in a public field so weather data travels as a single event object.
 */
package com.cytarel.dengdengproperty.event;

import com.cytarel.dengdengproperty.main.opendoor.model.WeatherBean;

public class WeatherEvent {
    public WeatherBean weather;

    public WeatherEvent(WeatherBean weather) {
        this.weather = weather;
    }
}
