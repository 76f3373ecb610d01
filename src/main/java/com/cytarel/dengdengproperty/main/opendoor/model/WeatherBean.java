/*
 * Holds the weather service's live answer: status and info as text and a list of LivesBean
 * reports. Each report has province, city, adcode, weather, temperature, wind direction and power,
 * humidity and report time, all as Strings. Because status is text, success is checked by
 * comparing strings, as in "1".equals(getStatus()), not by number.
 */
package com.cytarel.dengdengproperty.main.opendoor.model;

import java.util.List;

/**
 * The weather service's live answer. Status "1" is success; otherwise info tells why.
 */
public class WeatherBean {
    private String status;
    private String info;
    /**
     * Null until set, so a caller must check it before reading the first report.
     */
    private List<LivesBean> lives;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<LivesBean> getLives() {
        return lives;
    }

    public void setLives(List<LivesBean> lives) {
        this.lives = lives;
    }

    /**
     * One live report; every value arrives as text.
     */
    public static class LivesBean {
        private String province;
        private String city;
        /**
         * Kept as text, so an area code keeps any leading zeros.
         */
        private String adcode;
        private String weather;
        /**
         * Arrives as text such as "25". It must be parsed, for example with Integer.parseInt,
         * before any arithmetic, and a non-numeric value would throw NumberFormatException there.
         */
        private String temperature;
        private String winddirection;
        private String windpower;
        private String humidity;
        /**
         * The report time is not parsed here; any formatting is left to the caller.
         */
        private String reporttime;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getWinddirection() {
            return winddirection;
        }

        public void setWinddirection(String winddirection) {
            this.winddirection = winddirection;
        }

        public String getWindpower() {
            return windpower;
        }

        public void setWindpower(String windpower) {
            this.windpower = windpower;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getReporttime() {
            return reporttime;
        }

        public void setReporttime(String reporttime) {
            this.reporttime = reporttime;
        }
    }
}
