/*
 * Passes producer events into the owning AbstractSettableProducer: failures, results and progress
 * are stored on it, and the listener is told only when the producer accepts the change.
 */
package app.pipeline

import androidx.compose.material3.k7_2
import com.facebook.imagepipeline.producers.b_2
import reference.ResourceRef

class ForwardingConsumer(val settableProducer: AbstractSettableProducer<Any>) :
    b_2<Any>() {
    override fun g(throwable: Throwable) {
        val producerContext = settableProducer.producerContext
        // requestFailed fires only if setFailure accepted the failure.
        if (settableProducer.setFailure(throwable, producerContext.g_3)) {
            settableProducer.requestListener.requestFailed(producerContext, throwable)
        }
    }

    override fun h(status: Int, result: Any?) {
        val producer = settableProducer as CloseableSettableProducer
        // The incoming reference is copied before it is handed to setResult.
        val reference = ResourceRef.copyOf(result as ResourceRef?)
        val isLast = b_2.d(status)
        // Success is reported once, for a result that is both accepted and marked last by the
        // status.
        if (producer.setResult(producer.producerContext.g_3, reference, isLast) && isLast) {
            producer.requestListener.requestSucceeded(producer.producerContext)
        }
    }

    override fun i(progress: Float) {
        settableProducer.setProgress(progress)
    }

    override fun f() {
        // Holds the producer's lock while it checks isClosed.
        synchronized(settableProducer) {
            k7_2.n(settableProducer.isClosed())
        }
    }
}
