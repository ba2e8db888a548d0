package local;

import android.database.sqlite.SQLiteDatabase;

/** Brings the local document database to the current schema; db is the database being migrated. */
public final class SchemaMigrator {
    public final SQLiteDatabase db;

    public SchemaMigrator(SQLiteDatabase db) {
        this.db = db;
    }
}
