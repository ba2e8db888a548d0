/*
 * Adapts a producer into a ResultSource. The constructor stores the context and listener, copies
 * the context's extras, notifies the listener, and only then hands a ForwardingConsumer to the
 * producer, so results arrive after the listener has seen the request. close reports cancellation
 * only for requests that had not finished.
 */
package app.pipeline

import com.facebook.imagepipeline.producers.c1_2
import com.facebook.imagepipeline.producers.e0_2
import com.facebook.imagepipeline.producers.k1_2
import datasource.ResultSource
import listener.RequestEventListener
import tracing.TraceState

abstract class AbstractSettableProducer<T> constructor(
    producer: c1_2,
    settableProducerContext: k1_2,
    requestListener: e0_2
) : ResultSource<T>() {
    val producerContext: k1_2
    val requestListener: RequestEventListener

    init {
        producerContext = settableProducerContext
        TraceState.isTracing()
        extras = settableProducerContext.g_3
        this.requestListener = requestListener
        TraceState.isTracing()
        requestListener.e(settableProducerContext)
        TraceState.isTracing()
        // Registration comes last, so the producer never calls back before the fields above are
        // set.
        @Suppress("UNCHECKED_CAST")
        producer.a(ForwardingConsumer(this as AbstractSettableProducer<Any>), settableProducerContext)
    }


    override fun close(): Boolean {
        if (!super.close()) {
            return false
        }
        // Only an unfinished request counts as cancelled; a request that already finished is
        // closed without notifying the listener.
        if (!isFinished()) {
            val d: RequestEventListener = requestListener
            val k1: k1_2 = producerContext
            d.requestCancelled(k1)
            k1.i()
        }
        return true
    }
}
