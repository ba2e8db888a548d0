/*
 * Creates the local-file encoded-image producer by wrapping the factory's background local file
 * fetch sequence in an i1_2 and returning it. The same construction runs directly when
 * ListenerRegistry is inactive, or inside a named trace section when it is active.
 */
package app.imagepipeline.sequence

import app.core2.ListenerRegistry
import com.facebook.imagepipeline.producers.i1_2

/**
 * Builds the encoded image sequence for local files, traced when tracing is active.
 */
class LocalFileFetchEncodedImageSequenceInitializer(
    val factory: ProducerSequenceFactory,
) : () -> Any {

    override fun invoke(): Any {
        val possiblyActive = ListenerRegistry.isActive()
        val localFileFetchProducer: i1_2

        if (!possiblyActive) {
            localFileFetchProducer = i1_2(
                factory.getBackgroundLocalFileFetchSequence(),
            )
        } else {
            // The section label names the sequence being built, so this construction shows up
            // under its own entry while tracing.
            ListenerRegistry.resetFor("ProducerSequenceFactory#getLocalFileFetchEncodedImageProducerSequence:init")
            try {
                localFileFetchProducer = i1_2(
                    factory.getBackgroundLocalFileFetchSequence(),
                )
            } finally {
                // Runs in finally, so the section opened by resetFor is closed even when building
                // the producer throws.
                ListenerRegistry.reset()
            }
        }
        return localFileFetchProducer
    }
}
