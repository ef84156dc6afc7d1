package com.jaldezo.huaren;

import android.app.Application;

import com.jaldezo.huaren.greendao.gen.DaoMaster;
import com.jaldezo.huaren.greendao.gen.DaoSession;

public class App extends Application {

    private static App instance;

    public DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "huaren.db").getWritableDb()).newSession();
    }
}
