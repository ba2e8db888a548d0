/*
 * Callback that receives submitted text as a string.
 */
package callbacks2

interface TextInputListener {
    fun onTextSubmitted(text: String)
}
