package app.imagepipeline.sequence

import android.os.Build
import com.facebook.imagepipeline.producers.LocalThumbnailBitmapProducer

/**
 * Builds the sequence that loads bitmap thumbnails of local files.
 */
class LocalThumbnailBitmapSequenceInitializer(
    val factory: ProducerSequenceFactory,
) : () -> Any {

    override fun invoke(): Any {
        // The thumbnail producer is only used from API 29 on.
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29 invoking this always throws, so callers must only invoke it on API 29
            // or later.
            throw Throwable("Unreachable exception. Just to make linter happy for the lazy block.")
        }
        val threadHandoffProducerQueue = factory.producerFactory.appAwareThreadHandoffProducerQueue
        val localThumbNailBitmapProducer = LocalThumbnailBitmapProducer(
            threadHandoffProducerQueue.forBackgroundTasks(),
            factory.producerFactory.contentResolver,
        )
        // The thumbnail producer reads on the background-task queue and is wrapped in the bitmap
        // cache sequence.
        return factory.newBitmapCacheSequence(localThumbNailBitmapProducer)
    }
}
