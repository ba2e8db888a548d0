/*
 * Nine load phases, from EMPTY to DELETED_ITEM, in declaration order.
 */
package app.chat.ui

enum class LoadState {
    EMPTY,
    LOADING_INITIAL,
    INITIAL_LOADED,
    LOADING_MORE,
    MORE_LOADED,
    FINISHED,
    ERROR,
    NEW_ITEM,
    DELETED_ITEM,
}
