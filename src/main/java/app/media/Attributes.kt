package app.media

/** Text attributes, by resource id. */
class Attributes(val values: Map<Int, String>)
