package network

/** How far a paged list has loaded. */
enum class LoadState { LOADED_INITIAL, LOADED, LOADING_MORE }
