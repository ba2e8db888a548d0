package refs

import java.io.Closeable

/**
 * A counted handle on a shared value, such as a decoded GIF frame. Copies share the value; when the
 * last handle is released a Closeable value is closed.
 */
class SharedRef<T> private constructor(private val box: Box<T>) : Closeable {

    private class Box<T>(val value: T) {
        var count = 1
    }

    private var released = false

    val value: T get() = box.value

    override fun close() {
        synchronized(box) {
            if (released) return
            released = true
            box.count--
            if (box.count == 0) (box.value as? Closeable)?.close()
        }
    }

    companion object {
        @JvmStatic
        fun <T> of(value: T): SharedRef<T> = SharedRef(Box(value))

        /** A new handle on the same value, or null for null. */
        @JvmStatic
        fun <T> copy(ref: SharedRef<T>?): SharedRef<T>? = ref?.let {
            synchronized(it.box) { it.box.count++ }
            SharedRef(it.box)
        }

        @JvmStatic
        fun <T> copyAll(refs: List<SharedRef<T>?>?): ArrayList<SharedRef<T>?>? = refs?.mapTo(ArrayList()) { copy(it) }

        @JvmStatic
        fun release(ref: SharedRef<*>?) {
            ref?.close()
        }

        @JvmStatic
        fun releaseAll(refs: Iterable<SharedRef<*>?>?) {
            refs?.forEach { release(it) }
        }
    }
}
