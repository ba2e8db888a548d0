package app.dispatch;

/** The camera's controls: the torch is switched through the owner's host router. */
public final class CameraControl {
    private CameraControl() {
    }

    /** Routes camera commands; route() answers the command's request once done. */
    public interface Router {
        void route(futures.CommandRouter.CommandRequest request, boolean enable);
    }

    /** The camera host that commands go through. */
    public static final class Host {
        public final Router router;

        public Host(Router router) {
            this.router = router;
        }
    }

    /** Something that owns the torch. */
    public static class TorchOwner {
        public final Host host;

        public TorchOwner(Host host) {
            this.host = host;
        }
    }
}
