package qa

/** Gives back resources that are no longer used. */
interface Recycler {
    fun recycle2(bitmap: Any?)
}
