/*
 * Describes a list's load state as a status, an optional message and an optional retry action.
 */
package app.gifs.ui

enum class Status {
  LOADING,
  LOADING_INITIAL,
  LOADED,
  LOADED_INITIAL,
  FAILED,
  FAILED_INITIAL
}

data class NetworkState(val status: Status, val msg: String?) {
  companion object {
    val LOADED = NetworkState(Status.LOADED, null)
    val LOADED_INITIAL = NetworkState(Status.LOADED_INITIAL, null)
    val LOADING = NetworkState(Status.LOADING, null)
    val LOADING_INITIAL = NetworkState(Status.LOADING_INITIAL, null)
  }

  /**
   * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
   */
  var retry: (() -> Unit)? = null
}
