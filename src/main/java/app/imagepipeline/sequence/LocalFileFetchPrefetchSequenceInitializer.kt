/*
 * Creates the local-file prefetch producer by wrapping the factory's background local file fetch
 * sequence in an m1_2 and returning it. Construction runs directly when ListenerRegistry is
 * inactive, or between resetFor and reset when it is active.
 */
package app.imagepipeline.sequence

import app.core2.ListenerRegistry
import com.facebook.imagepipeline.producers.m1_2

/**
 * Builds the prefetch sequence that fetches local files into encoded memory.
 */
class LocalFileFetchPrefetchSequenceInitializer(
    val factory: ProducerSequenceFactory,
) : () -> Any {

    override fun invoke(): Any {
        val possiblyActive = ListenerRegistry.isActive()
        val localFileFetchProducer: m1_2<*>

        if (!possiblyActive) {
            localFileFetchProducer = m1_2(
                factory.getBackgroundLocalFileFetchSequence(),
            )
        } else {
            // Uses a label of its own, so prefetch construction is told apart from the
            // encoded-image sequence built from the same background sequence.
            ListenerRegistry.resetFor("ProducerSequenceFactory#getLocalFileFetchToEncodedMemoryPrefetchSequence:init")
            try {
                localFileFetchProducer = m1_2(
                    factory.getBackgroundLocalFileFetchSequence(),
                )
            } finally {
                // Closes the trace section in finally, whether or not m1_2 construction succeeded.
                ListenerRegistry.reset()
            }
        }
        return localFileFetchProducer
    }
}
