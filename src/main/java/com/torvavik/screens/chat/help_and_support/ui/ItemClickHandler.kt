package com.torvavik.screens.chat.help_and_support.ui

/**
 * Handles a value picked in the support chat; the value may be null.
 */
typealias ItemClickHandler = (Any?) -> Unit
