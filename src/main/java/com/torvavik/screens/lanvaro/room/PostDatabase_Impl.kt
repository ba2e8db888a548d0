package com.torvavik.screens.lanvaro.room

import lanvaro.PostDao
import lanvaro.PostDaoImpl
import c6.c_2
import com.google.android.gms.internal.cast.b1_2
import java.util.Arrays
import java.util.Collections
import x5.h_2
import x5.n_2
import x5.w_2

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PostDatabase_Impl : PostDatabase() {
  /**
   * Built on first getPostDao call, then the same PostDaoImpl is reused for this database
   * instance.
   */
  private val _postDao: kotlin.Lazy<PostDao> = lazy {
    PostDaoImpl(this)
  }

  public override fun e(config: h_2): b6.c_2 {
    val _openHelper: w_2 = w_2(config, object : w_2.a_2(1) {
      // Creates the post table and the master table holding the schema identity hash.
      public override fun a(db: c_2): Unit {
        // Columns, types and NOT NULL flags here must match the expectations built in g, or g
        // reports a mismatch.
        db.o0("CREATE TABLE IF NOT EXISTS `post_table` (`postID` TEXT NOT NULL, `bookmarkedBy` TEXT, `comments` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `likedBy` TEXT, `modifiedAt` INTEGER, `oldId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `tags` TEXT NOT NULL, `videoUrl` TEXT, `isPinned` INTEGER NOT NULL, `mixFeedType` TEXT NOT NULL, `postType` TEXT NOT NULL, `slug` TEXT NOT NULL, `creatorName` TEXT NOT NULL, PRIMARY KEY(`postID`))")
        db.o0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the first string passed at the end of the helper setup; change both
        // together whenever post_table changes. INSERT OR REPLACE keeps a single row with id 42.
        db.o0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52cfaa75348b60185353b3ff98cb23f5')")
      }

      // Drops the post table; the registered callbacks need no work here.
      public override fun b(db: c_2): Unit {
        db.o0("DROP TABLE IF EXISTS `post_table`")
        run {
          val _callbacks = this@PostDatabase_Impl.g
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

      public override fun c(db: c_2): Unit {
        run {
          val _callbacks = this@PostDatabase_Impl.g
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

      // Stores the opened database and notifies every registered callback.
      public override fun d(db: c_2): Unit {
        // The database is stored before the callbacks run, so they already see it assigned.
        this@PostDatabase_Impl.a = db
        this@PostDatabase_Impl.l(db)
        run {
          val _callbacks = this@PostDatabase_Impl.g
          if (_callbacks != null) {
            val _size: Int = _callbacks.size
            var _index: Int = 0
            while(_index < _size) {
              _callbacks[_index].a(db)
              _index = _index + 1
            }
          }
        }
      }

      public override fun e(): Unit {
      }

      public override fun f(db: c_2): Unit {
        z5.b_2.a(db)
      }

      // Compares the expected post table layout with the one found in the database.
      public override fun g(db: c_2): w_2.b_2 {
        // Capacity 18 matches the 18 columns of post_table.
        val _columnsPostTable: HashMap<String, z5.d_2.a_2> = HashMap<String, z5.d_2.a_2>(18)
        // Only postID has 1 as the first argument, matching its role as the sole PRIMARY KEY
        // column. The last argument is true exactly for columns declared NOT NULL.
        _columnsPostTable.put("postID", z5.d_2.a_2(1, 1, "postID", "TEXT", null, true))
        _columnsPostTable.put("bookmarkedBy", z5.d_2.a_2(0, 1, "bookmarkedBy", "TEXT", null, false))
        _columnsPostTable.put("comments", z5.d_2.a_2(0, 1, "comments", "TEXT", null, true))
        _columnsPostTable.put("content", z5.d_2.a_2(0, 1, "content", "TEXT", null, true))
        _columnsPostTable.put("createdAt", z5.d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsPostTable.put("imageUrl", z5.d_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
        _columnsPostTable.put("isDeleted", z5.d_2.a_2(0, 1, "isDeleted", "INTEGER", null, true))
        _columnsPostTable.put("likedBy", z5.d_2.a_2(0, 1, "likedBy", "TEXT", null, false))
        _columnsPostTable.put("modifiedAt", z5.d_2.a_2(0, 1, "modifiedAt", "INTEGER", null, false))
        _columnsPostTable.put("oldId", z5.d_2.a_2(0, 1, "oldId", "INTEGER", null, true))
        _columnsPostTable.put("status", z5.d_2.a_2(0, 1, "status", "INTEGER", null, true))
        _columnsPostTable.put("tags", z5.d_2.a_2(0, 1, "tags", "TEXT", null, true))
        _columnsPostTable.put("videoUrl", z5.d_2.a_2(0, 1, "videoUrl", "TEXT", null, false))
        _columnsPostTable.put("isPinned", z5.d_2.a_2(0, 1, "isPinned", "INTEGER", null, true))
        _columnsPostTable.put("mixFeedType", z5.d_2.a_2(0, 1, "mixFeedType", "TEXT", null, true))
        _columnsPostTable.put("postType", z5.d_2.a_2(0, 1, "postType", "TEXT", null, true))
        _columnsPostTable.put("slug", z5.d_2.a_2(0, 1, "slug", "TEXT", null, true))
        _columnsPostTable.put("creatorName", z5.d_2.a_2(0, 1, "creatorName", "TEXT", null, true))
        // Both sets stay empty because post_table declares no foreign keys or indices.
        val _foreignKeysPostTable: HashSet<z5.d_2.b_2> = HashSet<z5.d_2.b_2>(0)
        val _indicesPostTable: HashSet<z5.d_2.d_2> = HashSet<z5.d_2.d_2>(0)
        val _infoPostTable: z5.d_2 = z5.d_2("post_table", _columnsPostTable, _foreignKeysPostTable, _indicesPostTable)
        val _existingPostTable: z5.d_2 = z5.d_2.a(db, "post_table")
        // Any difference, such as a column added to the CREATE statement but not listed above,
        // fails with both layouts in the message.
        if (!_infoPostTable.equals(_existingPostTable)) {
          return w_2.b_2(false, """
              |post_table(com.torvavik.screens.lanvaro.room.RoomPostModel).
              | Expected:
              |""".trimMargin() + _infoPostTable + """
              |
              | Found:
              |""".trimMargin() + _existingPostTable)
        }
        return w_2.b_2(true, null)
      }
    }, "52cfaa75348b60185353b3ff98cb23f5", "7239f6fa531c8b3851fb33b6f0f9a887")
    val _sqliteConfig: b6.c_2.b_2 = b6.c_2.b_2(config.a, config.b, _openHelper, false, false)
    val _helper: b6.c_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  public override fun d(): n_2 = n_2(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "post_table")

  /**
   * Always an empty list, so no automatic migrations are supplied.
   */
  public override fun f(autoMigrationSpecs: LinkedHashMap<Class<out b1_2>, b1_2>): List<y5.a_2> = Arrays.asList()

  public override fun h(): Set<Class<out b1_2>> = HashSet<Class<out b1_2>>()

  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // PostDao is registered with an empty list, so it uses no type converters.
    _typeConvertersMap.put(PostDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getPostDao(): PostDao = _postDao.value
}
