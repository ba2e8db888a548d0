package app.media

/** Collects text attributes by resource id. */
class AttributeBuilder {
    private val values = LinkedHashMap<Int, String>()

    fun put(id: Int, value: String) {
        values[id] = value
    }

    fun build(): Attributes = Attributes(LinkedHashMap(values))
}
