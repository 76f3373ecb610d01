package com.cytarel.dengdengproperty.utils;

import com.cytarel.dengdengproperty.R;

/**
 * Picks the weather icon for the weather service's Chinese text.
 */
public class WeatherHelper {

    public static int getWeather2Image(String weather) {
        if (weather == null) {
            return R.mipmap.ic_weather_default;
        }
        // "多云" is checked before "晴" and "阴" so "晴间多云" and "多云转阴" read as cloudy.
        if (weather.contains("雪")) {
            return R.mipmap.ic_weather_snow;
        } else if (weather.contains("雨")) {
            return R.mipmap.ic_weather_rain;
        } else if (weather.contains("雾") || weather.contains("霾")) {
            return R.mipmap.ic_weather_fog;
        } else if (weather.contains("多云")) {
            return R.mipmap.ic_weather_cloudy;
        } else if (weather.contains("阴")) {
            return R.mipmap.ic_weather_overcast;
        } else if (weather.contains("晴")) {
            return R.mipmap.ic_weather_sunny;
        }
        return R.mipmap.ic_weather_default;
    }
}
