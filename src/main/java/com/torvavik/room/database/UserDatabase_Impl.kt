/*
 * Room database for users, built around the `UserEntity` table at schema version 2 and a lazily
 * created DAO. RoomOpenHelper calls the delegate to create tables for a new file, drop them on
 * destructive migration, clear FTS triggers after migrations, validate the live table against the
 * expected column map, and finally run onOpen. The table and its columns are spelled out in the
 * DDL, the validation map, the tracker and clearAllTables, so all of them change together.
 */
package com.torvavik.room.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenHelper
import androidx.room.DatabaseConfiguration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import dao.UserDao
import dao.UserDaoImpl

class UserDatabase_Impl : UserDatabase() {
    /**
     * The first call to getUserDao builds the DAO around this database; every later call gets the
     * same object.
     */
    private val _userDao: Lazy<UserDaoImpl> = lazy { UserDaoImpl(this) }

    /**
     * Empties the table in one transaction, as Room's generated implementation does.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // endTransaction in finally rolls back the delete if execSQL throws before
        // setTransactionSuccessful.
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `UserEntity`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * Invalidation covers `UserEntity` only, with no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
            InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "UserEntity")

    /**
     * A null database name makes the helper in-memory; the two false flags keep the default
     * directory and reject data loss when recovering from corruption.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            config.sqliteOpenHelperFactory.create(
                    SupportSQLiteOpenHelper.Configuration(
                            config.context, config.name,
                            RoomOpenHelper(
                                    config, object : RoomOpenHelper.Delegate(2){
                                // The text `id` is the primary key and `name` is the only nullable
                                // column. This runs for a new file and after dropAllTables, then
                                // stores the identity hash passed to RoomOpenHelper below.
                                override fun createAllTables(db: SupportSQLiteDatabase) {
                                    db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` TEXT NOT NULL, " +
                                            "`name` TEXT, `photoUrl` TEXT NOT NULL, `type` TEXT NOT NULL, " +
                                            "PRIMARY KEY(`id`))")
                                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                                            "identity_hash TEXT)")
                                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(" +
                                            "42, 'e1e6ba597b6e9dbea00a32f9d4d17f45')")
                                }

                                // Destructive path: drops the table and notifies each callback, if
                                // any are registered.
                                override fun dropAllTables(db: SupportSQLiteDatabase) {
                                    db.execSQL("DROP TABLE IF EXISTS `UserEntity`")
                                    mCallbacks?.forEach {
                                        it.onDestructiveMigration(db)
                                    }
                                }

                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    mCallbacks?.forEach {
                                        it.onCreate(db)
                                    }

                                }

                                // The connection is stored before the tracker is initialised on
                                // it, so callbacks in the last step see a ready database.
                                override fun onOpen(db: SupportSQLiteDatabase) {
                                    mDatabase = db
                                    internalInitInvalidationTracker(db)
                                    mCallbacks?.forEach {
                                        it.onOpen(db)
                                    }
                                }

                                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                                }

                                // After any migration, FTS sync triggers are dropped; onPreMigrate
                                // does nothing.
                                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                                    dropFtsSyncTriggers(db)
                                }

                                // Column arguments: name, type, not-null, primary-key position,
                                // default, origin. `id` is key position 1; `name` is the single
                                // column with not-null false, matching the DDL.
                                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                                    val schema = HashMap<String, TableInfo.Column>(4)
                                    schema["id"] = TableInfo.Column("id",
                                            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                                    schema["name"] = TableInfo.Column("name",
                                            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                                    schema["photoUrl"] = TableInfo.Column("photoUrl",
                                            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                                    schema["type"] = TableInfo.Column("type",
                                            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)

                                    val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                                    val indices = HashSet<TableInfo.Index>(0)
                                    val expected = TableInfo(
                                            "UserEntity",
                                            schema,
                                            foreignKeys,
                                            indices
                                    )
                                    val existing = TableInfo.read(db, "UserEntity")
                                    // If, say, `name` had been created NOT NULL, its flag differs,
                                    // the result is false with both descriptions, and
                                    // RoomOpenHelper stops the open.
                                    if (expected != existing)
                                        return RoomOpenHelper.ValidationResult(
                                                false, "UserEntity(com.torvavik.room.entity.UserEntity).\n" +
                                                " Expected:\n" + expected + "\n" +
                                                " Found:\n" + existing
                                        )
                                    return RoomOpenHelper.ValidationResult(true, null)
                                }
                            }, "e1e6ba597b6e9dbea00a32f9d4d17f45",
                                    "3f6936288221e6dc4b0b9fb6768bdb7a"
                            ),
                            false, false
                    )
            )

    /**
     * No auto-migrations or specs, so an upgrade to version 2 needs builder-supplied migrations or
     * destructive fallback.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
            mutableListOf()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
            HashSet()

    /**
     * The DAO needs no type converters, hence its empty list.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> =
            mutableMapOf<Class<*>, MutableList<Class<*>>>().apply {
                put(UserDao::class.java, mutableListOf())
            }

    /**
     * Forces the lazy DAO.
     */
    override fun getUserDao(): UserDao = _userDao.value
}
