package schema;

/**
 * XmlBeans type interface that adds nothing beyond XmlObject.
 */
public interface XmlTransformation extends org.apache.xmlbeans.XmlObject
{
      
}
