/*
 * Receives pin events: an entered digit as a string, or a clear.
 */
package app.widget.pin

interface PinInputListener {
    fun onDigitEntered(digitPressed: String)
    fun onClear()
}
