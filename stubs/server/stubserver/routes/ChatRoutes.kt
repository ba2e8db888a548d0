/*
 * Serves the chat and support-ticket endpoints from the shared in-memory store. Each handler finds
 * the caller through me, which fails with 401 when no user matches the bearer token. The ticket
 * routes go through ticket, which answers 404 both for an unknown id and for another user's
 * ticket, so the two cases look alike to the caller. Polls live only in CometChat custom message
 * data. A vote rewrites the answer object of the fetched message in place and writes nothing to
 * the store.
 */
package stubserver.routes

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.models.CustomMessage
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.json.JSONObject
import stubserver.Call
import stubserver.HttpError
import stubserver.Routes
import stubserver.StubBackend
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * The chat part's endpoints: the pet assistant's GPT answers, chat polls, and support tickets with
 * their fields, replies and ratings. Tickets live in store "tickets", replies in "ticketReplies",
 * ratings in "ticketRatings" (by ticket id), the ticket form in "ticketFields" and the assistant's
 * questions in "gptPrompts". Polls are CometChat custom messages: the server writes them into the
 * chat, as the real backend does through CometChat. The signed-in user is the one in store "users"
 * whose accessToken is the bearer token, or whose id follows "token-".
 */
object ChatRoutes : Routes {
    override fun install(backend: StubBackend) {
        val store = backend.store

        fun me(call: Call): JsonObject {
            val token = call.headers["authorization"]?.substringAfter(' ')?.trim()
            return store.all("users").firstOrNull { it.get("accessToken")?.takeUnless { v -> v is JsonNull }?.asString == token }
                ?: token?.removePrefix("token-")?.let { store.get("users", it) }
                ?: throw HttpError(HTTP_UNAUTHORIZED, "Not signed in")
        }

        fun userId(user: JsonObject) = (user.get("_id") ?: user.get("id")).asString

        fun envelope(data: JsonElement?) = JsonObject().apply {
            addProperty("statusCode", HTTP_OK)
            addProperty("message", "Success")
            addProperty("status", 1)
            add("data", data ?: JsonNull.INSTANCE)
            addProperty("timestamp", System.currentTimeMillis())
        }

        /** The ResultsResponse shape: the data is wrapped once more with its count. */
        fun results(data: JsonElement?, total: Int = 1) = envelope(JsonObject().apply {
            add("data", data ?: JsonNull.INSTANCE)
            addProperty("totalCount", total)
        }).apply { addProperty("totalCount", total) }

        fun ticket(call: Call): JsonObject {
            val ticket = store.get("tickets", call.param("ticketId")) ?: throw HttpError(HTTP_NOT_FOUND, "No such ticket")
            if (ticket["requester"].asString != userId(me(call))) throw HttpError(HTTP_NOT_FOUND, "No such ticket")
            return ticket
        }

        // Plain stand-in for the AI model behind the pet assistant (not rebuilt): it answers with the prompt it was sent.
        backend.route("POST", "api/v2/gpt") { call ->
            val prompt = call.json().get("prompt")?.asString?.takeIf { it.isNotBlank() } ?: throw HttpError(HTTP_BAD_REQUEST, "A prompt is needed")
            val answer = "No assistant runs on this machine; the prompt it was sent: $prompt"
            store.insert("gptPrompts", JsonObject().apply {
                addProperty("userId", userId(me(call)))
                addProperty("prompt", prompt)
                addProperty("answer", answer)
            })
            envelope(JsonObject().apply { addProperty("data", answer) })
        }

        // A poll goes into the chat as a "poll" custom message: question, options and no answers yet.
        backend.route("POST", "api/v2/chats/polls/create") { call ->
            me(call)
            val body = call.json()
            val options = JsonArray()
            body.getAsJsonArray("options")?.forEachIndexed { i, option ->
                options.add(JsonObject().apply {
                    addProperty("id", (i + 1).toString())
                    addProperty("label", option.asString)
                })
            }
            val data = JsonObject().apply {
                addProperty("question", body.get("question")?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "A poll needs a question"))
                add("options", options)
                add("answer", JsonObject())
            }
            val message = CustomMessage(body.get("receiverId").asString, body.get("receiverType")?.asString
                ?: CometChat.RECEIVER_TYPE_GROUP, "poll", JSONObject(data.toString()))
            CometChat.sendCustomMessage(message, null)
            null
        }

        // A vote puts the voter under the chosen option, in place of any earlier vote of theirs.
        backend.route("PATCH", "api/v2/chats/polls/update/{messageID}") { call ->
            val user = me(call)
            val optionId = call.json().get("optionId")?.asString ?: throw HttpError(HTTP_BAD_REQUEST, "A vote needs an optionId")
            val poll = CometChat.getMessage(call.param("messageID").toInt()) as? CustomMessage ?: throw HttpError(HTTP_NOT_FOUND, "No such poll")
            val answer = poll.customData.optJSONObject("answer") ?: JSONObject()
            for (key in answer.keys()) answer.getJSONObject(key).remove(userId(user))
            val voters = answer.optJSONObject(optionId) ?: JSONObject()
            voters.put(userId(user), JSONObject().put("name", user.get("name")?.asString ?: "")
                .put("image", user.get("photoUrl")?.takeUnless { it is JsonNull }?.asString ?: "")
                .put("updatedAt", System.currentTimeMillis()))
            answer.put(optionId, voters)
            poll.customData.put("answer", answer)
            results(null, 0)
        }

        backend.route("GET", "api/v2/support/ticket-fields") { call ->
            me(call)
            results(JsonArray().apply { store.all("ticketFields").forEach { add(it) } }, store.all("ticketFields").size)
        }

        backend.route("POST", "api/v2/support/tickets") { call ->
            val user = me(call)
            val body = call.json()
            val service = body.get("cf_choose_serviceproduct_type977288")?.asString ?: ""
            val issue = body.get("cf_issue_related_with999437")?.asString ?: ""
            val now = System.currentTimeMillis()
            val ticket = store.insert("tickets", JsonObject().apply {
                addProperty("id", store.newId().toLong())
                addProperty("requester", userId(user))
                addProperty("subject", listOf(service, issue).filter { it.isNotEmpty() }.joinToString(" - "))
                addProperty("type", body.get("cf_issuequery_type122049")?.asString ?: "")
                addProperty("description", body.get("description")?.asString ?: "")
                addProperty("status", 2)
                addProperty("priority", 1)
                addProperty("createdAt", now)
                addProperty("updatedAt", now)
                add("customFields", JsonObject().apply { addProperty("cf_choose_serviceproduct_type977288", service) })
            }, "id")
            envelope(ticket)
        }

        backend.route("GET", "api/v2/support/tickets") { call ->
            val mine = store.all("tickets").filter { it["requester"].asString == userId(me(call)) }.sortedByDescending { it["createdAt"].asLong }
            results(JsonArray().apply { mine.forEach { add(it) } }, mine.size)
        }

        // Only the status and the call-back request can change.
        backend.route("PATCH", "api/v2/support/tickets/{ticketId}") { call ->
            val ticket = ticket(call)
            val body = call.json()
            body.get("status")?.let { ticket.add("status", it) }
            body.getAsJsonObject("custom_fields")?.get("cf_requested_callback")?.let { ticket.add("requestedCallback", it) }
            ticket.addProperty("updatedAt", System.currentTimeMillis())
            results(JsonArray().apply { add(ticket) })
        }

        backend.route("GET", "api/v2/support/tickets/{ticketId}/replies") { call ->
            val id = ticket(call)["id"].asLong
            val replies = store.all("ticketReplies").filter { it["ticketId"].asLong == id }.sortedBy { it["createdAt"].asLong }
            results(JsonArray().apply { replies.forEach { add(it) } }, replies.size)
        }

        backend.route("POST", "api/v2/support/tickets/{ticketId}/replies") { call ->
            val ticket = ticket(call)
            val text = call.json().get("text")?.asString?.takeIf { it.isNotBlank() } ?: throw HttpError(HTTP_BAD_REQUEST, "A reply needs text")
            val reply = store.insert("ticketReplies", JsonObject().apply {
                addProperty("id", store.newId().toLong())
                add("ticketId", ticket["id"])
                addProperty("text", text)
                addProperty("createdAt", System.currentTimeMillis())
                addProperty("private", false)
                addProperty("incoming", false)
            }, "id")
            ticket.addProperty("updatedAt", System.currentTimeMillis())
            results(reply)
        }

        backend.route("GET", "api/v2/support/tickets/{ticketId}/ratings") { call ->
            val rating = store.get("ticketRatings", ticket(call)["id"].asString) ?: throw HttpError(HTTP_NOT_FOUND, "The ticket is not rated")
            results(rating)
        }

        // Ratings are the helpdesk's codes: -103, -102, 100, 102 or 103, from worst to best.
        backend.route("POST", "api/v2/support/tickets/{ticketId}/ratings") { call ->
            val ticket = ticket(call)
            val code = call.json().get("rating")?.asInt ?: throw HttpError(HTTP_BAD_REQUEST, "A rating is needed")
            if (code !in listOf(-103, -102, 100, 102, 103)) throw HttpError(HTTP_BAD_REQUEST, "Unknown rating $code")
            val rating = JsonObject().apply {
                addProperty("id", store.newId().toLong())
                add("ticketId", ticket["id"])
                addProperty("rating", code)
                addProperty("feedback", "")
            }
            store.collection("ticketRatings")[ticket["id"].asString] = rating
            results(rating)
        }
    }
}
