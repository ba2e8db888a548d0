/*
 * Supplies an instance for a component container by passing the container to
 * FirebaseMessagingRegistrar. It also holds unrelated static helpers for coordinate scaling,
 * composition keys and groups, Parcel writes, ASN.1 octet extraction and names for small integer
 * codes.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.cast.y0_2;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.ComponentContainer;
import components.InstanceFactory;

import composition.BoxingKt;
import composition.ComposableLambda;
import composition.Composer;
import composition.Composer2;
import composition.CompositionKey;

import content.ContentRenderer;

import inject.Provider;

import java.util.HashMap;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.Arrays;

public final class MessagingComponent implements InstanceFactory {
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        // Example: value 5, origin 1, scale 2 and offset 3 give (5 - 1) * 2 + 3 = 11.
        return (value - origin) * scale + offset;
    }

    public static long renderAndPack(int flags, ContentRenderer renderer, ComposableLambda lambda, Composer composer, int key,
            int packed) {
        // The lambda is rendered before the group is opened, and the result is whatever y0_2.g
        // returns for packed.
        renderer.render(lambda, composer, flags);
        composer.startGroup(key);
        return y0_2.g(packed);
    }

    public static String concatObject(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static HashMap singletonMap(Class type, Provider provider) {
        HashMap map = new HashMap<>();
        // Returns a new mutable HashMap, so callers may add further entries.
        map.put(type, provider);
        return map;
    }

    public static CompositionKey pushKey(int value, Composer2 composer) {
        CompositionKey key = BoxingKt.keyOf(value);
        // The same boxed key is handed to the composer and returned to the caller.
        composer.updateKey(key);
        return key;
    }

    public static void writeLong(Parcel parcel, int id, Long value) {
        parcel.writeInt(id);
        // Unboxing a null value throws NullPointerException after the id has already been written.
        parcel.writeLong(value);
    }

    public static byte[] octetsAt(ASN1Sequence sequence, int index) {
        // Arrays.clone returns a copy, so changing the result leaves the octet string's bytes
        // untouched.
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    public static String varianceName(int variance) {
        if (variance == 1) {
            return "INVARIANT";
        }
        if (variance == 2) {
            return "IN";
        }
        if (variance == 3) {
            return "OUT";
        }
        // Any code other than 1 to 3 gives the literal text null.
        return "null";
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    @Override
    public Object create(ComponentContainer container) {
        return FirebaseMessagingRegistrar.a(container);
    }
}
