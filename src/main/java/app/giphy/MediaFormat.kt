/*
 * Distinguishes the WebP, GIF and MP4 media formats.
 */
package app.giphy

enum class MediaFormat {
    WEBP,
    GIF,
    MP4;
}
