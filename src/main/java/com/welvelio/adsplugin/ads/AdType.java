/*
 * Wraps the integer ad type that AdStateListener callbacks receive.
 */
package com.welvelio.adsplugin.ads;

/**
 * 广告类型：全屏广告为 4、7、8、13，开屏原生广告为 14
 */
public class AdType {

    private final int type;

    public AdType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
