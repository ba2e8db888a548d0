/*
 * Connects PostDatabase to SQLite through Room. createOpenHelper gives Room's open helper a
 * delegate that creates, validates and opens the single post_table, and the factory from the
 * configuration builds the real helper around it. When the database opens, the delegate stores it
 * and starts the invalidation tracker, so observers learn of writes to post_table. The DAO is
 * built on the first getPostDao call and runs its queries against this database. clearAllTables
 * empties the table inside a transaction and then compacts the file, and it must not run on the
 * main thread.
 */
package com.torvavik.screens.lanvaro.room

import lanvaro.PostDao
import lanvaro.PostDaoImpl
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PostDatabase_Impl : PostDatabase() {
  /**
   * The default lazy is synchronized, so threads that race on the first getPostDao call still
   * share a single PostDaoImpl.
   */
  private val _postDao: kotlin.Lazy<PostDao> = lazy {
    PostDaoImpl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed to Delegate is the schema version. Room checks the first string passed after
    // the delegate against the hash stored in room_master_table when the database opens.
    val _openHelper: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      // Creates the post table and the master table holding the schema identity hash.
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // postID is the primary key, so a second row with the same postID conflicts. The NOT NULL
        // markers here must agree with the notNull flags in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `post_table` (`postID` TEXT NOT NULL, `bookmarkedBy` TEXT, `comments` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `likedBy` TEXT, `modifiedAt` INTEGER, `oldId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `tags` TEXT NOT NULL, `videoUrl` TEXT, `isPinned` INTEGER NOT NULL, `mixFeedType` TEXT NOT NULL, `postType` TEXT NOT NULL, `slug` TEXT NOT NULL, `creatorName` TEXT NOT NULL, PRIMARY KEY(`postID`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Fixed id 42 together with INSERT OR REPLACE keeps exactly one hash row, even if this
        // runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52cfaa75348b60185353b3ff98cb23f5')")
      }

      // Drops the post table; the registered callbacks need no work here.
      public override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
        db.execSQL("DROP TABLE IF EXISTS `post_table`")
        run {
          val _callbacks = this@PostDatabase_Impl.mCallbacks
          if (_callbacks != null) {
            val _size: Int = _callbacks.size
            var _index: Int = 0
            while(_index < _size) {
              _callbacks[_index]
              _index = _index + 1
            }
          }
        }
      }

      // Room calls this only when the file is first created, after createAllTables. Callbacks run
      // in registration order.
      public override fun onCreate(db: SupportSQLiteDatabase): Unit {
        run {
          val _callbacks = this@PostDatabase_Impl.mCallbacks
          if (_callbacks != null) {
            val _size: Int = _callbacks.size
            var _index: Int = 0
            while(_index < _size) {
              _callbacks[_index].onCreate(db)
              _index = _index + 1
            }
          }
        }
      }

      // Stores the opened database and notifies every registered callback.
      public override fun onOpen(db: SupportSQLiteDatabase): Unit {
        // The database is stored before the callbacks run, so a callback that queries through this
        // instance finds it open.
        this@PostDatabase_Impl.mDatabase = db
        // Tracking starts before callbacks run, so writes they make are seen by observers.
        this@PostDatabase_Impl.internalInitInvalidationTracker(db)
        run {
          val _callbacks = this@PostDatabase_Impl.mCallbacks
          if (_callbacks != null) {
            val _size: Int = _callbacks.size
            var _index: Int = 0
            while(_index < _size) {
              _callbacks[_index].onOpen(db)
              _index = _index + 1
            }
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        // Removes full-text-search sync triggers before a migration; the schema here declares no
        // FTS table.
        dropFtsSyncTriggers(db)
      }

      // Compares the expected post table layout with the one found in the database.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 18 matches the 18 columns put below.
        val _columnsPostTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        // Arguments are name, SQL type, notNull, primary-key position (1 is the first key column,
        // 0 is not a key) and default value; a null default means no default is expected.
        _columnsPostTable.put("postID", TableInfo.Column("postID", "TEXT", true, 1, null, 1))
        _columnsPostTable.put("bookmarkedBy", TableInfo.Column("bookmarkedBy", "TEXT", false, 0, null, 1))
        _columnsPostTable.put("comments", TableInfo.Column("comments", "TEXT", true, 0, null, 1))
        _columnsPostTable.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsPostTable.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsPostTable.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsPostTable.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1))
        _columnsPostTable.put("likedBy", TableInfo.Column("likedBy", "TEXT", false, 0, null, 1))
        _columnsPostTable.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", false, 0, null, 1))
        _columnsPostTable.put("oldId", TableInfo.Column("oldId", "INTEGER", true, 0, null, 1))
        _columnsPostTable.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
        _columnsPostTable.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        _columnsPostTable.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1))
        _columnsPostTable.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, null, 1))
        _columnsPostTable.put("mixFeedType", TableInfo.Column("mixFeedType", "TEXT", true, 0, null, 1))
        _columnsPostTable.put("postType", TableInfo.Column("postType", "TEXT", true, 0, null, 1))
        _columnsPostTable.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
        _columnsPostTable.put("creatorName", TableInfo.Column("creatorName", "TEXT", true, 0, null, 1))
        val _foreignKeysPostTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPostTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPostTable: TableInfo = TableInfo("post_table", _columnsPostTable, _foreignKeysPostTable, _indicesPostTable)
        // Reads the layout that is actually in the file, so the comparison below catches a table
        // changed or created by other code.
        val _existingPostTable: TableInfo = TableInfo.read(db, "post_table")
        if (!_infoPostTable.equals(_existingPostTable)) {
          // A false result makes Room fail the open with this text, which dumps the expected and
          // found layouts one after the other.
          return RoomOpenHelper.ValidationResult(false, """
              |post_table(com.torvavik.screens.lanvaro.room.RoomPostModel).
              | Expected:
              |""".trimMargin() + _infoPostTable + """
              |
              | Found:
              |""".trimMargin() + _existingPostTable)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "52cfaa75348b60185353b3ff98cb23f5", "7239f6fa531c8b3851fb33b6f0f9a887")
    // Both boolean flags are off, so the file stays in the normal database directory.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openHelper, false, false)
    // The factory comes from the configuration, so the SQLite implementation is set when the
    // database is built.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The empty maps mean no shadow tables and no views; post_table is the only table observers can
   * watch.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "post_table")

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // PostDao needs no type converters.
    _typeConvertersMap.put(PostDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /** Empties post_table, then checkpoints and vacuums the file outside any transaction. */
  public override fun clearAllTables(): Unit {
    // Throws when called on the main thread, because the DELETE and VACUUM below can take a long
    // time.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // Opening the transaction through the database class lets the invalidation tracker see the
      // DELETE.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `post_table`")
      super.setTransactionSuccessful()
    } finally {
      // Ending the transaction in finally rolls back a failed DELETE; the checkpoint below runs
      // either way.
      super.endTransaction()
      // A FULL checkpoint copies the write-ahead log into the main file so VACUUM can shrink it;
      // the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The first call creates the DAO; later calls return the same one.
   */
  public override fun getPostDao(): PostDao = _postDao.value
}
