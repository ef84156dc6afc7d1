/*
 * Maps TopCateBean objects to rows of TOP_CATE_BEAN, which has two columns, _id and NAME. The
 * property ordinals, the cursor offsets in readKey and readEntity, and the 1-based bind indexes in
 * bindValues all follow one column order, id first and then name. A new column must therefore be
 * added in all of these places and in createTable. On insert, SQLite picks a key when id is null,
 * and updateKeyAfterInsert writes that key back to the entity.
 */
package com.jaldezo.huaren.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldezo.huaren.bean.v2.TopCateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TOP_CATE_BEAN".
 */
public class TopCateBeanDao extends AbstractDao<TopCateBean, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL instead of reading this
     * field, so a rename must change all three.
     */
    public static final String TABLENAME = "TOP_CATE_BEAN";

    /**
     * Properties of entity TopCateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public TopCateBeanDao(DaoConfig config) {
        super(config, null);
    }

    public TopCateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, this runs CREATE TABLE IF NOT EXISTS "TOP_CATE_BEAN" with both
        // columns. NAME has no NOT NULL, so a null name is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_CATE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_CATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TopCateBean entity) {
        // Clearing first matters when a statement is reused. A null field then stays unbound,
        // which SQLite treats as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Example: with id null and name "tea", only index 2 is bound. Because _id is INTEGER
        // PRIMARY KEY, SQLite assigns a new rowid such as 7, which updateKeyAfterInsert then
        // copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding as the overload above, but for a raw SQLiteStatement, so keep both in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TopCateBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. The isNull check returns null
        // for a NULL _id rather than reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TopCateBean readEntity(Cursor cursor, int offset) {
        TopCateBean entity = new TopCateBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TopCateBean entity, int offset) {
        // Overwrites both fields of an existing object in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(TopCateBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(TopCateBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopCateBean entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
