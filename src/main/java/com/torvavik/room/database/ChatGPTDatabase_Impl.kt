/*
 * Room database for chat messages, built around the `messages` table at schema version 1 and one
 * lazily built DAO. RoomOpenHelper drives the delegate: createAllTables and onCreate for a new
 * file, onPostMigrate after migrations, onValidateSchema to match the live table against the
 * expected columns, then onOpen. The table name is shared by the DDL, validation, invalidation
 * tracker and clearAllTables, and each column appears both in the DDL and in the validation map,
 * so edits must keep them in step.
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

import dao.ChatGPTDao
import dao.ChatGPTDaoImpl

class ChatGPTDatabase_Impl : ChatGPTDatabase() {
    /**
     * Lazy holder: the first getChatGPTDao call constructs the DAO with this database, and later
     * calls return that same instance.
     */
    private val _chatGPTDao: Lazy<ChatGPTDaoImpl> = lazy { ChatGPTDaoImpl(this) }

    /**
     * Empties the table in one transaction, as Room's generated implementation does.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // A failing DELETE skips setTransactionSuccessful, so endTransaction in finally rolls it
        // back and leaves the messages in place.
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `messages`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * Only `messages` is observed; no shadow tables or views are mapped.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
            InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "messages")

    /**
     * A null config.name opens an in-memory database; the false flags leave the no-backup
     * directory unused and disallow data loss during corruption recovery.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            config.sqliteOpenHelperFactory.create(
                    SupportSQLiteOpenHelper.Configuration(
                            config.context, config.name,
                            RoomOpenHelper(
                                    config, object : RoomOpenHelper.Delegate(1){
                                // `createdAt` is the primary key, so each row needs a distinct
                                // value; this runs for a new file and again after dropAllTables.
                                override fun createAllTables(db: SupportSQLiteDatabase) {
                                    db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (" +
                                            "`createdAt` INTEGER NOT NULL," +
                                            " `data` TEXT NOT NULL," +
                                            " `incoming` INTEGER NOT NULL," +
                                            " `title` TEXT NOT NULL," +
                                            " PRIMARY KEY(`createdAt`))")
                                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                                            "identity_hash TEXT)")
                                    // INSERT OR REPLACE keeps one row under id 42, so a rerun
                                    // overwrites the hash instead of failing on the key.
                                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(" +
                                            "42, '562fbc51f31bf8804c3641ba840f0dd4')")
                                }

                                // Drops the table for destructive migration, then notifies any
                                // registered callbacks.
                                override fun dropAllTables(db: SupportSQLiteDatabase) {
                                    db.execSQL("DROP TABLE IF EXISTS `messages`")
                                    mCallbacks?.forEach {
                                        it.onDestructiveMigration(db)
                                    }
                                }

                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    mCallbacks?.forEach {
                                        it.onCreate(db)
                                    }

                                }

                                // Order matters: mDatabase is assigned first, the invalidation
                                // tracker is set up on this connection, then callbacks observe the
                                // opened database.
                                override fun onOpen(db: SupportSQLiteDatabase) {
                                    mDatabase = db
                                    internalInitInvalidationTracker(db)
                                    mCallbacks?.forEach {
                                        it.onOpen(db)
                                    }
                                }

                                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                                }

                                // Removes any FTS sync triggers once migrations finish; nothing
                                // runs before migration.
                                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                                    dropFtsSyncTriggers(db)
                                }

                                // Rebuilds the expected shape: each Column takes name, type,
                                // not-null flag, primary-key position, default and origin. All
                                // four columns are not-null and only `createdAt` sits at key
                                // position 1.
                                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                                    val schema = HashMap<String, TableInfo.Column>(4)
                                    schema["createdAt"] = TableInfo.Column("createdAt",
                                            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                                    schema["data"] = TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                                    schema["incoming"] = TableInfo.Column("incoming",
                                            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                                    schema["title"] = TableInfo.Column("title",
                                            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)

                                    val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                                    val indices = HashSet<TableInfo.Index>(0)
                                    val expected = TableInfo(
                                            "messages",
                                            schema,
                                            foreignKeys,
                                            indices
                                    )
                                    val existing = TableInfo.read(db, "messages")
                                    // A mismatch, for example a `title` column that allows NULL,
                                    // returns false with the expected and found tables, and
                                    // RoomOpenHelper refuses to open the database.
                                    if (expected != existing)
                                        return RoomOpenHelper.ValidationResult(
                                                false, "messages(com.torvavik.model.MessageGPTUser).\n" +
                                                " Expected:\n" + expected + "\n" +
                                                " Found:\n" + existing
                                        )
                                    return RoomOpenHelper.ValidationResult(true, null)
                                }
                            }, "562fbc51f31bf8804c3641ba840f0dd4",
                                    "b369f2a11243e0d98dd90a9111a99bd3"
                            ),
                            false, false
                    )
            )

    /**
     * Empty lists: no auto-migrations or specs are declared for this database.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
            mutableListOf()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
            HashSet()

    /**
     * Registers the DAO class with no required type converters.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> =
            mutableMapOf<Class<*>, MutableList<Class<*>>>().apply {
                put(ChatGPTDao::class.java, mutableListOf())
            }

    override fun getChatGPTDao(): ChatGPTDao = _chatGPTDao.value
}
