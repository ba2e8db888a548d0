package app.dispatch

/** The camera-idle listener a map screen registers; [activity] is the screen it reports to. */
class CameraIdleCallback(val activity: Any)
