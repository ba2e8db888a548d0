/*
 * Wraps a chat message's composable content in the dark Material colour scheme. It forwards the
 * visibility state, adapter, holder and current media and text messages to MessageContentLambda.
 */
package app.chat.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.home.ui.AppColorSchemes
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.TextMessage
import kotlin.jvm.internal.Ref

class ComposeContentLambda(
        val visibleState: Ref.ObjectRef<MutableState<Boolean>>,
        val owner: ChatMessageAdapter,
		val message: BaseMessage?,
		val holder: ChatMessageAdapter.MessageViewHolder,
		val mediaRef: Ref.ObjectRef<MediaMessage>,
		val textRef: Ref.ObjectRef<TextMessage>,
	) {
	@Composable
	operator fun invoke() {
		// The refs are read through .element only when this content runs, so it sees whatever
		// messages they hold then. message is asserted non-null, so a null message throws.
		MaterialTheme(
			colorScheme = AppColorSchemes.DarkColorScheme,
			content = {
				MessageContentLambda(
					visibleState,
					owner,
					message!!,
					holder,
					mediaRef.element,
					textRef.element
				)()
			}
		)
	}
}
