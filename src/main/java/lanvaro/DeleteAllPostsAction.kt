package lanvaro

// Delete all posts
fun DeleteAllPostsAction(viewModel: PostRoomViewModel) {
    // Runs synchronously on the caller's thread, so call it off the main thread.
    viewModel.repository.database.getPostDao().deleteAllPosts()
}
