package tasks

/** Told when a task fails; implementers override either name, each defaults to the other. */
interface ErrorListener {
    fun onError(e: Exception) {
        onFailure(e)
    }

    fun onFailure(exception: Exception) {
        onError(exception)
    }
}
