package fn

/** The decoder handed out by the image pipeline, backed by [decoder]. */
class DecoderImpl(val decoder: Decoder) : Decoder by decoder
