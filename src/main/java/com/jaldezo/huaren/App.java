/*
 * Keeps itself in a static field when created, opens a greenDAO session on a writable huaren.db,
 * and registers HeaderLoader with Glide.
 */
package com.jaldezo.huaren;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.jaldezo.huaren.glide.HeaderLoader;
import com.jaldezo.huaren.greendao.gen.DaoMaster;
import com.jaldezo.huaren.greendao.gen.DaoSession;

import java.io.InputStream;

public class App extends Application {

    private static App instance;

    public DaoSession daoSession;

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "huaren.db").getWritableDb()).newSession();
        // prepend makes Glide try HeaderLoader before its built-in loaders for String models.
        Glide.get(this).getRegistry().prepend(String.class, InputStream.class, new HeaderLoader.Factory());
    }
}
