package com.torvavik.screens.addons

/** The wrapped screen's observer of its memory posts: PostListObserver under the name the screen's helpers use. */
typealias MemoriesObserver = PostListObserver
