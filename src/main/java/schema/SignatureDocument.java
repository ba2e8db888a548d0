/*
 * Binds the schema type for a signature document, resolved once through StateConsumer when the
 * interface initializes, and parses DOM nodes into that type. Factory.parse gets its loader from
 * getLoader, which keeps the loader behind a soft reference. The JVM may therefore reclaim it
 * under memory pressure, and the next call builds a new one.
 */
package schema;

import app.compat.StateConsumer;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public interface SignatureDocument extends org.apache.xmlbeans.XmlObject
{
    SchemaType SIGNATURE_DOC_TYPE = (SchemaType) StateConsumer.resolveType(SignatureDocument.class,
        "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078", "signature5269doctype");

    final class Factory
    {
        /** Softly held type loader, created on first use. */
        public static SoftReference<SchemaTypeLoader> loaderRef;

        public static schema.SignatureDocument parse(org.w3c.dom.Node node, XmlOptions options)
            throws XmlException

        {
            return (schema.SignatureDocument) schema.SignatureDocument.Factory.getLoader().parse( node,  schema.SignatureDocument.SIGNATURE_DOC_TYPE, options );
        }

        /**
         * Synchronized, so only one thread at a time can check or replace loaderRef. A reference
         * that was never set and one the JVM has cleared both lead to a fresh loader built from
         * this interface's class loader.
         */
        public static synchronized org.apache.xmlbeans.SchemaTypeLoader getLoader() {
            SoftReference<SchemaTypeLoader> ref = loaderRef;
            SchemaTypeLoader loader;
            if ( ref == null )
            {
                loader = null;
            }
            else
            {
                loader = ref.get();
            }
            if ( loader == null )
            {
                loader = XmlBeans.typeLoaderForClassLoader( schema.SignatureDocument.class.getClassLoader() );
                loaderRef = new SoftReference<>( loader );
            }
            return loader;
        }
    }

      
}
