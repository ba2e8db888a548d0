/*
 * Click callback that always reports the same fixed label to onImageClick.
 */
package app.shop.ui

class ImageViewClickCallback(
    private val onImageClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onImageClick("Image view")
    }
}
