/*
 * Builds a session ID that stays the same for one UTC day. A UUID is created once and stored in
 * shared preferences under the prefixed key. It is appended to the UTC date and SHA-1 hashed into
 * lowercase hex.
 */
package app.session

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import storage.PrefsHolder

class SessionIdGenerator(val cachePrefix : String) {

    fun computeSessionId(): String {
        val sharedPref = PrefsHolder.sharedPref
        val keyUUID = cachePrefix + "KEY_SESSION_UUID"
        var sessionUUID = sharedPref.getString(keyUUID, null)
        // An empty stored value is treated like a missing one and is replaced.
        if (sessionUUID == null || sessionUUID.isEmpty()) {
            sessionUUID = UUID.randomUUID().toString().uppercase()
            PrefsHolder.sharedPref.edit()?.putString(keyUUID, sessionUUID)?.apply()
        }
        val utcDate = Calendar.getInstance().time
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        formatter.timeZone = utcTimeZone
        val dateString = formatter.format(utcDate)
        val toHash = dateString + sessionUUID
        val bytes = toHash.toByteArray()
        val md = MessageDigest.getInstance("SHA-1")
        val digest = md.digest(bytes)
        return digest.bytesToHex().lowercase()
    }


    /**
     * Converts a byte array to a hexadecimal string
     */
    private fun ByteArray.bytesToHex() : String {
        val HEX_CHARS = "0123456789ABCDEF"
        val result = StringBuilder(size * 2)
        forEach {
            val i = it.toInt()
            // Masking after the shift removes sign extension: byte -1 gives i = -1, and (-1 shr 4)
            // and 0x0f = 15, which maps to 'F'.
            result.append(HEX_CHARS[i shr 4 and 0x0f])
            result.append(HEX_CHARS[i and 0x0f])
        }
        return result.toString()
    }
}
