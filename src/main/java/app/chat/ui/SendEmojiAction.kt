/*
 * Puts the emoji into the given JSON under "emoji", replacing any earlier value, then passes the
 * same object to the callback.
 */
package app.chat.ui

import org.json.JSONObject

class SendEmojiAction(val json: JSONObject, val emoji: String, val callback: (JSONObject) -> Unit) : () -> Unit {
	override fun invoke() {
		json.put("emoji", emoji)
		callback(json)
	}
}
