/*
 * Builds a LocalFileFetchProducer that runs on the queue from forLocalStorageRead and allocates
 * through the pooled byte buffer factory. It then hands that producer to
 * newLocalTransformSequence, which returns the full sequence.
 */
package app.imagepipeline.sequence

import com.facebook.imagepipeline.producers.LocalFileFetchProducer

class LocalFileFetchSequenceInitializer(
    val factory: ProducerSequenceFactory,
) : () -> Any {

    override fun invoke(): Any {
        val threadHandoffProducerQueue = factory.producerFactory.appAwareThreadHandoffProducerQueue
        val localFileFetchToBitmapProducer = LocalFileFetchProducer(
            threadHandoffProducerQueue.forLocalStorageRead(),
            factory.producerFactory.pooledByteBufferFactory,
        )
        return ProducerSequenceFactory.newLocalTransformSequence(factory, localFileFetchToBitmapProducer)
    }
}
