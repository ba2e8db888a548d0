package camera

import android.hardware.camera2.CameraCharacteristics

/** Reads a camera's characteristics, by key. */
interface CharacteristicsReader {
    fun get(key: CameraCharacteristics.Key<*>): Any?
}
