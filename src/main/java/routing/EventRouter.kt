package routing

/** Routes events to listeners. */
object EventRouter {
    /** A listener that events are routed to. */
    interface EventListener2
}
