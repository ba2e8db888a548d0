package lanvaro

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.room.Room

import com.google.android.gms.internal.cast.v0_2
import com.torvavik.screens.lanvaro.room.PostDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The database lives in a static field but is built from the application context, not an Activity.
 */
@SuppressLint("StaticFieldLeak")
class PostRoomViewModel(application: Application) : AndroidViewModel(application) {

    val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    // Initialize Room database and repository
    val repository: PostDatabaseHolder

    init {
        // The application context outlives every Activity, so the shared instance pins none.
        val context = application.applicationContext

        // Create the shared database instance on first use
        if (v0_2.c == null) {
            // This is the file name on disk; renaming it starts from an empty database.
            val builder = Room.databaseBuilder(context, PostDatabase::class.java, "cars_database")
            // A schema version change without a migration drops and recreates the tables, losing
            // stored posts.
            builder.fallbackToDestructiveMigration()

            v0_2.c = builder.build()
        }

        val database: PostDatabase = v0_2.c
            ?: throw UninitializedPropertyAccessException("lateinit property INSTANCE has not been initialized")
        repository = PostDatabaseHolder(database)
    }
}
