package app.dispatch;

import callbacks.w_2;

/** What a Camera2 camera reports about itself; c.a.a is its camera id. */
public final class k0_2 implements w_2 {
    /** The camera's characteristics: a names the camera. */
    public static final class Characteristics {
        public final CameraId a;

        public Characteristics(CameraId id) {
            this.a = id;
        }
    }

    public static final class CameraId {
        public final String a;

        public CameraId(String id) {
            this.a = id;
        }
    }

    public final Characteristics c;

    public k0_2(String cameraId) {
        this.c = new Characteristics(new CameraId(cameraId));
    }

    @Override
    public w_2 getImplementation() {
        return this;
    }
}
