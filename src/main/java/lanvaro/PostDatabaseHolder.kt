package lanvaro

import com.torvavik.screens.lanvaro.room.PostDatabase

// Repository to handle database operations
class PostDatabaseHolder(
    val database: PostDatabase,
)
