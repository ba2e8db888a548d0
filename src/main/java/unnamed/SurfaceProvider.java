/*
 * Answers a camera use case by building a SurfaceTexture sized to the frame's resolution and
 * wrapping it in a Surface. It hands that surface back to the frame, together with an executor and
 * a SurfaceCallback holding both objects. Alongside are static helpers for string building, Parcel
 * writes of boxed values, composer recording and names for image formats and path operations.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Parcel;
import android.view.Surface;

import buffer.EncodedBuffer;

import surface.tasks.CameraFrame;
import surface.tasks.CameraUseCase;

import composition.Composer;
import composition.Composer2;

import executor.ExecutorHolder;

import org.apache.poi.util.HexDump;
import org.bouncycastle.asn1.ASN1Sequence;

import surface.SurfaceCallback;

public final class SurfaceProvider implements CameraUseCase.UseCaseCallback {
    public static String concatLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String appendSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        // Appends the sequence's element count and returns the builder's whole text, including
        // anything already in it.
        return builder.toString();
    }

    public static StringBuilder builderWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static EncodedBuffer recordNewBuffer(Composer composer) {
        EncodedBuffer buffer = new EncodedBuffer();
        // The same new buffer is passed to record and then returned.
        composer.record(buffer);
        return buffer;
    }

    public static void appendHexShort(int value, StringBuilder builder, String suffix) {
        builder.append(HexDump.shortToHex(value));
        builder.append(suffix);
    }

    public static void writeBoolean(Parcel parcel, int id, Boolean value) {
        parcel.writeInt(id);
        // After the id, true is written as 1 and false as 0. A null value throws
        // NullPointerException once the id has already been written.
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void writeInteger(Parcel parcel, int id, Integer value) {
        parcel.writeInt(id);
        // Unboxing means a null value throws after the id has been written.
        parcel.writeInt(value);
    }

    public static void recordFlags(Composer2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        // Flags are recorded in argument order, first to fourth.
        composer.recordFlag(first);
        composer.recordFlag(second);
        composer.recordFlag(third);
        composer.recordFlag(fourth);
    }

    public static String imageFormatName(int format) {
        if (format == 1) {
            return "PRIV";
        }
        if (format == 2) {
            return "YUV";
        }
        if (format == 3) {
            return "JPEG";
        }
        if (format == 4) {
            return "RAW";
        }
        // Any format other than 1 to 4 gives the literal text null.
        return "null";
    }

    public static String pathOpName(int op) {
        if (op == 1) {
            return "MERGE";
        }
        if (op == 2) {
            return "ADD";
        }
        if (op == 3) {
            return "SUBTRACT";
        }
        if (op == 4) {
            return "INTERSECT";
        }
        if (op == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        // Any code other than 1 to 5 gives the literal text null.
        return "null";
    }

    @Override
    public void onAttached(CameraFrame cameraFrame) {
        // SurfaceTexture(0) is created attached to the current GL context. Detaching it right away
        // leaves it free to be attached to another context with attachToGLContext.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // Buffers the producer writes default to the camera frame's width and height.
        surfaceTexture.setDefaultBufferSize(cameraFrame.resolution.getWidth(), cameraFrame.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The texture is passed along with the surface so the callback holds both objects.
        cameraFrame.provideSurface(surface, ExecutorHolder.getInstance(), new SurfaceCallback(surfaceTexture, surface));
    }
}
