/*
 * Describes the transformation document type, whose single accessor returns the Transformation
 * element; its Factory parses a DOM node into that type. Parsing uses a type loader held softly in
 * loaderRef. The loader is rebuilt from this interface's class loader when none exists yet or the
 * JVM has cleared it.
 */
package schema;

import app.compat.StateConsumer;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public interface TransformerDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Gets the "Transformation" element
     */
    schema.XmlTransformation getTransformation();
 
    final class Factory
    {
        /** Softly held type loader, created on first use. */
        public static SoftReference<SchemaTypeLoader> loaderRef;

        public static schema.TransformerDocument parse(org.w3c.dom.Node node,
                                                       XmlOptions options )
                throws XmlException
        {
            SchemaTypeLoader loader;
            // Only the lookup and replacement of the loader run inside the lock on Factory. The
            // parse call runs after the lock is released, so a long parse never blocks other
            // callers from reaching the loader.
            synchronized ( Factory.class )
            {
                SoftReference<SchemaTypeLoader> ref = loaderRef;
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
                    loader = XmlBeans.typeLoaderForClassLoader( schema.TransformerDocument.class.getClassLoader() );
                    loaderRef = new SoftReference<>( loader );
                }
            }
            return (schema.TransformerDocument) loader.parse( node, TRANSFORMER_DOC_TYPE, options );
        }
    }

    /**
     * Resolved when the interface initializes, which happens before Factory.parse can read it.
     */
    public static final org.apache.xmlbeans.SchemaType TRANSFORMER_DOC_TYPE = (org.apache.xmlbeans.SchemaType)
        StateConsumer.resolveType(TransformerDocument.class,
            "schemaorg_apache_xmlbeans.system.s8C3F193EE11A2F798ACF65489B9E6078", "transforme335doctype");
      
}
