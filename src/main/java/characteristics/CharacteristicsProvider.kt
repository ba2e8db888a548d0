package characteristics

import android.hardware.camera2.CameraCharacteristics

/** Gives a camera's characteristics, by key. */
fun interface CharacteristicsProvider {
    fun get(key: CameraCharacteristics.Key<*>): Any?
}
