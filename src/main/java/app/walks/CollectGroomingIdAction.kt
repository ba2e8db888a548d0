package app.walks

import b2.v_2
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import kotlin.jvm.internal.Ref

class CollectGroomingIdAction(
    private val ids: Ref.ObjectRef<v_2<String>>,
    private val response: ScheduledGroomingResponse?
) : () -> Unit {
    override fun invoke() {
        // A null response or null id still adds an entry: an empty string.
        ids.element.add(response?.id ?: "")
    }
}
