/*
 * Room database contract that exposes the cart DAO as a property.
 */
package com.torvavik.room.database

import androidx.room.RoomDatabase
import cart.CartDao

abstract class CartDatabase : RoomDatabase() {
    abstract val cartDao:CartDao
}
