package schema;

/**
 * XmlBeans type interface that adds nothing beyond XmlObject.
 */
public interface XmlRequestType extends org.apache.xmlbeans.XmlObject
{
}
