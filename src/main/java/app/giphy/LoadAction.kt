/*
 * What to do once a rendition has loaded: stop, go on, or skip.
 */
package app.giphy

enum class LoadAction {
    TERMINATE,
    NEXT,
    SKIP;
}
