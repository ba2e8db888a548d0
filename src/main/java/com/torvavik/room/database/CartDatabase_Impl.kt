/*
 * Room database for the cart, built around the `cartProducts` table at schema version 4 and one
 * lazily created cart DAO. RoomOpenHelper calls the delegate below: createAllTables and onCreate
 * for a new file, migrations followed by onPostMigrate on upgrade, onValidateSchema to compare the
 * live table with the expected columns, and onOpen last. The DDL, the validation map, the tracked
 * table name and clearAllTables all name the same table and columns, so a schema change must touch
 * each of them.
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

import cart.CartDao
import app.shop.ui.CartDaoImpl

class CartDatabase_Impl : CartDatabase() {
    /**
     * Created on first access and then reused, so all callers share one DAO bound to this
     * database.
     */
    private val _cartDao: Lazy<CartDaoImpl> = lazy { CartDaoImpl(this) }

    /**
     * Empties the table in one transaction, as Room's generated implementation does.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the delete back.
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `cartProducts`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /**
     * Observes `cartProducts` alone; the two empty maps mean no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "cartProducts")

    /**
     * A null config.name yields an in-memory database; the two trailing false flags keep the
     * default directory and refuse data loss on corruption recovery.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration(
                config.context, config.name,
                RoomOpenHelper(
                    config, object : RoomOpenHelper.Delegate(4){
                        // Runs for a new file and again after dropAllTables; it records the
                        // identity hash, the same string passed to RoomOpenHelper below, which
                        // later opens check.
                        override fun createAllTables(db: SupportSQLiteDatabase) {
                            db.execSQL("CREATE TABLE IF NOT EXISTS `cartProducts` (`variantId` INTEGER," +
                                    " `productId` INTEGER, `quantity` INTEGER, `itemPrice` REAL," +
                                    " `productImage` TEXT, `productType` TEXT, `productTitle` TEXT," +
                                    " `variantTitle` TEXT, PRIMARY KEY(`variantId`))")
                            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                                    "identity_hash TEXT)")
                            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(" +
                                    "42, 'f2cf6c51b3c41d54555ae35e0e067e11')")
                        }

                        // Destructive migration path: drops the table, then tells each registered
                        // callback; mCallbacks may be null.
                        override fun dropAllTables(db: SupportSQLiteDatabase) {
                            db.execSQL("DROP TABLE IF EXISTS `cartProducts`")
                            mCallbacks?.forEach {
                                it.onDestructiveMigration(db)
                            }
                        }

                        override fun onCreate(db: SupportSQLiteDatabase) {
                            mCallbacks?.forEach {
                                it.onCreate(db)
                            }

                        }

                        // mDatabase is set before the tracker is initialised on this connection,
                        // and callbacks run last against a ready database.
                        override fun onOpen(db: SupportSQLiteDatabase) {
                            mDatabase = db
                            internalInitInvalidationTracker(db)
                            mCallbacks?.forEach {
                                it.onOpen(db)
                            }
                        }

                        override fun onPreMigrate(db: SupportSQLiteDatabase) {
                        }

                        override fun onPostMigrate(db: SupportSQLiteDatabase) {
                            dropFtsSyncTriggers(db)
                        }

                        // Column arguments are name, type, not-null, primary-key position, default
                        // and origin; only `variantId` has position 1, and every column is
                        // nullable, as in the DDL.
                        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                            val schema = HashMap<String, TableInfo.Column>(8)
                            schema["variantId"] = TableInfo.Column("variantId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY)
                            schema["productId"] = TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                            schema["quantity"] = TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                            schema["itemPrice"] = TableInfo.Column("itemPrice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                            schema["productImage"] = TableInfo.Column("productImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                            schema["productType"] = TableInfo.Column("productType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                            schema["productTitle"] = TableInfo.Column("productTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                            schema["variantTitle"] = TableInfo.Column("variantTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)

                            val foreignKeys = HashSet<TableInfo.ForeignKey>(0)
                            val indices = HashSet<TableInfo.Index>(0)
                            val expected = TableInfo(
                                "cartProducts",
                                schema,
                                foreignKeys,
                                indices
                            )
                            val existing = TableInfo.read(db, "cartProducts")
                            // Any difference, e.g. a `quantity` column stored as TEXT, returns
                            // false with both descriptions, and RoomOpenHelper then fails the
                            // open.
                            if (expected != existing)
                                return RoomOpenHelper.ValidationResult(
                                    false, "cartProducts(com.torvavik.room.entity.ProductEntity).\n" +
                                            " Expected:\n" + expected + "\n" +
                                            " Found:\n" + existing
                                )
                            return RoomOpenHelper.ValidationResult(true, null)
                        }
                    }, "f2cf6c51b3c41d54555ae35e0e067e11",
                    "8688037657fd4170932879cb2f0dcfd2"
                ),
                false, false
            )
        )

    /**
     * No auto-migrations exist, so upgrades rely on migrations or destructive fallback given to
     * the builder.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        HashSet()

    /**
     * The DAO is listed with an empty list: it needs no type converters.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> =
        mutableMapOf<Class<*>, MutableList<Class<*>>>().apply {
            put(CartDao::class.java, mutableListOf())
        }

    /**
     * Reading this property builds the DAO on first use.
     */
    override val cartDao: CartDao
        get() = _cartDao.value
}
