package a0;

/**
 * Coordinates cameras that may run at the same time. CameraX's own CameraCoordinator asks for
 * members that Camera2ConcurrentCoordinator doesn't hold.
 */
public interface CameraCoordinator {
}
