/*
 * AndroidViewModel that makes sure one process-wide PostDatabase exists, building it on the first
 * construction. It wraps that database in a PostDatabaseHolder, which the post actions reach
 * through repository, and also carries a coroutine scope bound to the main dispatcher.
 */
package lanvaro

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.room.Room

import com.torvavik.screens.lanvaro.room.PostDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@SuppressLint("StaticFieldLeak")
class PostRoomViewModel(application: Application) : AndroidViewModel(application) {

    val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    // Initialize Room database and repository
    val repository: PostDatabaseHolder

    init {
        val context = application.applicationContext

        // Create the shared database instance on first use
        if (PostDatabase.INSTANCE == null) {
            val builder = Room.databaseBuilder(context, PostDatabase::class.java, "cars_database")
            // When no migration path matches the schema version, tables are dropped and recreated,
            // losing stored posts, instead of failing.
            builder.fallbackToDestructiveMigration()

            PostDatabase.INSTANCE = builder.build()
        }

        // Reading INSTANCE again also covers a database built elsewhere; if it is still null, this
        // throws.
        val database: PostDatabase = PostDatabase.INSTANCE
            ?: throw UninitializedPropertyAccessException("lateinit property INSTANCE has not been initialized")
        repository = PostDatabaseHolder(database)
    }
}
