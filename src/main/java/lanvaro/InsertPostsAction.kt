package lanvaro

// Insert a list of posts
fun InsertPostsAction(
    viewModel: PostRoomViewModel,
    posts : List<RoomPostModel>
) {
    // Runs synchronously on the caller's thread, so call it off the main thread.
    viewModel.repository.database.getPostDao().insertPosts(posts)
}
