/*
 * Collects a Context and an upload strategy through a chainable setStrategy; the strategy defaults
 * to G4_STRATEGY, and any int is stored unchecked.
 */
package com.cylerio.bpoint.sdk;

import android.content.Context;

public final class Builder {

    public static final int WIFI_STRATEGY = 1;
    public static final int G4_STRATEGY = 2;

    // 上下文
    private Context mCtx;

    public Builder(Context ctx) {
        mCtx = ctx;
    }

    // 上传方式，默认为 G4_STRATEGY
    private int strategy = G4_STRATEGY;

    public Builder setStrategy(int strategy) {
        this.strategy = strategy;

        return this;
    }

    public void build() {

    }
}
