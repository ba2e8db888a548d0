/*
 * XML document type that exposes one layout element. Its schema type is resolved through
 * SchemaResolver, and a type loader is kept in a static cache.
 */
package app.xmlmodel;

import schema.SchemaResolver;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface ShapeLayoutDocument extends XmlObject {
  static final SchemaType SCHEMA_TYPE = (SchemaType) SchemaResolver.resolveSchemaComponent(ShapeLayoutDocument.class,
      "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "ctshapelayoutbda4type");

  public static final class SchemaLoaderCache {
    public static SoftReference<SchemaTypeLoader> loaderRef;

    public static synchronized SchemaTypeLoader getLoader() {
      // The soft reference lets the loader be reclaimed under memory pressure; a cleared reference
      // counts as none and the loader is rebuilt, with synchronization keeping two callers from
      // building it at once.
      SchemaTypeLoader loader = (loaderRef == null ? null : loaderRef.get());
      if (loader == null) {
        loader = XmlBeans
            .typeLoaderForClassLoader(ShapeLayoutDocument.class.getClassLoader());
        loaderRef = new SoftReference<>(loader);
      }
      return loader;
    }
  }
  
  public ShapeLayoutElement getLayout();
  public void resetLayout();
}
