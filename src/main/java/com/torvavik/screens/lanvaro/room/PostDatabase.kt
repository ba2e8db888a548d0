package com.torvavik.screens.lanvaro.room

import lanvaro.PostDao
import x5.v_2

/**
 * Declares the post DAO accessor, which PostDatabase_Impl implements.
 */
abstract class PostDatabase: v_2() {

    abstract fun getPostDao(): PostDao
}
