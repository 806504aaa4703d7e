/*
 * Keeps one Resolve object, created when the class loads and returned by every getInstance call;
 * init stores the context it is given on that shared object.
 */
package com.cymefen.app.resource;

import android.content.Context;

/**
 * One shared instance, told the application's context at launch. The texture files already carry
 * their Res names, so nothing is decoded or renamed here.
 */
public final class Resolve {
    private static final Resolve instance = new Resolve();
    private Context context = null;

    public static Resolve getInstance() {
        return instance;
    }

    public final void init(Context context) {
        this.context = context;
    }
}
