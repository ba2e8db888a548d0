package app.dispatch

import concurrent.FutureAdapter

/** Runs on the camera's executor: tells [completer] whether the metering stream of [camera] runs. */
class MeteringCheck(val camera: CameraImpl, val completer: FutureAdapter.Completer, val kind: Int) : Runnable {
    override fun run() {
        completer.set(camera.meteringRepeatingAttached)
    }
}
