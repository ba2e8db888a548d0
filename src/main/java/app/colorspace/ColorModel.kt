package app.colorspace

/** How a color space's components are read. */
enum class ColorModel(val componentCount: Int) { Rgb(3), Xyz(3), Lab(3), Cmyk(4) }
