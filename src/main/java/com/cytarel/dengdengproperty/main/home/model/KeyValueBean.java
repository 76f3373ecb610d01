/*
 * Holds one string key and one string value as public, mutable fields.
 */
package com.cytarel.dengdengproperty.main.home.model;

public class KeyValueBean {
    public String key;
    public String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
