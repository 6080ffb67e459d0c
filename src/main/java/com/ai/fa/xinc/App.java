/*
 * Initializes LitePal when the app starts, so notes can be stored.
 */
package com.ai.fa.xinc;

import android.app.Application;

import org.litepal.LitePal;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
