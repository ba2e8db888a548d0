package player

/** The app's media player: [currentState] is its playback state. */
class PlayerImpl {
    var currentState = 1
}
