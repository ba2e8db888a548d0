/*
 * Stateless mapper turning a Firestore snapshot into a UsernameMessage, yielding null when the
 * document does not exist.
 */
package app.chat.ui

import com.google.firebase.firestore.DocumentSnapshot
import com.torvavik.screens.chat.UsernameMessage

object UsernameMessageMapper : Function1<DocumentSnapshot, UsernameMessage?> {
    override fun invoke(p1: DocumentSnapshot): UsernameMessage? {
        return p1.toObject(UsernameMessage::class.java)
    }
}
