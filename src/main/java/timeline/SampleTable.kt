package timeline

/** The samples of a media track: how many, and the time units per second. */
class SampleTable(val sampleCount: Int, val timescale: Long)
