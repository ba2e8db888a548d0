package fn

/** Decodes encoded image data. */
interface Decoder
