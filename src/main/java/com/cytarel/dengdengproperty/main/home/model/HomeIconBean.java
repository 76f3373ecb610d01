package com.cytarel.dengdengproperty.main.home.model;

/**
 * One home tile: the type HomeFragment switches on, its image resource and its name.
 */
public class HomeIconBean {
    private int type;
    private int imageRes;
    private String name;

    public HomeIconBean(int type, int imageRes, String name) {
        this.type = type;
        this.imageRes = imageRes;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }
}
