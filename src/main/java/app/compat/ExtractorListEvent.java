/*
 * Serves as an extractors factory that returns one DefaultExtractor, together with parcel, bundle
 * and string helpers. As a dispatcher consumer, its invoke only casts each listener.
 */
package app.compat;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import app.compat.AnalyticsListener.EventTime;
import common.EventDispatcher.Consumer;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import formats.DefaultExtractor;
import runtime.Composer2;
import state.Bundle;

public final class ExtractorListEvent implements Consumer, ExtractorsFactory
{
    public static String concatOid(String filterReason, ASN1ObjectIdentifier metaData, String maxRetries) {
        // Appends the OID through its string form between the two strings; a null OID appends
        // "null".
        return new StringBuilder(filterReason).append(metaData).append(maxRetries).toString();
    }

    public static Iterator writeListIterator(List jobId, Parcel uhid) {
        // Writes the element count first so a reader knows how many items follow. The returned
        // iterator lets the caller write each element afterwards.
        uhid.writeInt(jobId.size());
        return jobId.iterator();
    }

    public static Bundle createEmptyBundle(Composer2 indeterminant) {
        Bundle uca = new Bundle();
        // The same new bundle is passed to updateValue and returned, so the composer and the
        // caller share one instance.
        indeterminant.updateValue(uca);
        return uca;
    }

    public static void throwNull(Object out, int index, int first, int second) {
        // throw null raises NullPointerException, so this method never returns.
        throw null;
    }

    
    public ExtractorListEvent(int value, EventTime in, boolean extractorFlags) {
    }

    @Override
	public void invoke(final Object o) {
        ((AnalyticsListener)o).getClass();
    }

    @Override
	public Extractor[] getExtractors() {
        // Builds a new array and a new extractor on every call.
        return new Extractor[]{ new DefaultExtractor() };
    }
}
