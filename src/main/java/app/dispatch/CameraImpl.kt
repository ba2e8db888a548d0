package app.dispatch

import java.util.concurrent.Executor

/** A camera whose state is changed on [executor]; [meteringRepeatingAttached] tells whether the metering stream runs. */
class CameraImpl(val executor: Executor) {
    @Volatile
    var meteringRepeatingAttached = false
}
