/*
 * Owns the schema for the TOP_CATE_BEAN table: creating it, dropping it and opening sessions over
 * it. The constructor registers TopCateBeanDao, so the inherited config map holds that DAO's
 * config, which each DaoSession then copies. OpenHelper creates the table on first open, and
 * DevOpenHelper rebuilds it when the version changes.
 */
package com.jaldezo.huaren.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers compare this with the version stored in the database file. Raising it makes
     * DevOpenHelper.onUpgrade run on the next open.
     */
    public static final int SCHEMA_VERSION = 22;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TopCateBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        TopCateBeanDao.dropTable(db, ifExists);
    }

    /**
     * Opens through DevOpenHelper, so a schema version change empties the table before this
     * session sees it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Must run before any session is made, because DaoSession reads TopCateBeanDao's entry
        // from daoConfigMap and clones it, which fails on a missing entry.
        registerDaoClass(TopCateBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The drop must come first because onCreate creates the table without IF NOT EXISTS,
            // which would fail while the table still exists. IF EXISTS keeps the drop itself from
            // failing when the table is absent.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
