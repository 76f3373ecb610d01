package com.cytarel.dengdengproperty.main.opendoor.model;

/**
 * 功能描述：高德天气接口参数
 */

public class WeatherParams {
    /**
     * With these defaults the service returns current weather as JSON. Only city must be set per
     * call.
     */
    public String key = "YOUR_AMAP_KEY";//	true	string	高德Key
    public String city;//true	string	城市编码 （各城市的编码见《城市编码表》）
    public String extensions = "base";//false	string	返回预报天气信息，可选值：base/all；base是实况天气（默认）
    public String output = "json";//false	string	返回数据格式，可选值：JSON/XML

}
