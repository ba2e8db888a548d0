package com.torvavik.screens.chat

/** Told that a chat's first page has messages. */
typealias HasDataListener = () -> Unit

/** Told that a chat's first page is empty. */
typealias HasNoDataListener = () -> Unit

/** Told that a new message arrived, or that loading failed. */
typealias NewTextListener = () -> Unit
