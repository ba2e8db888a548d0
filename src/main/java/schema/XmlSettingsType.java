package schema;

/**
 * XmlBeans type interface that adds nothing beyond XmlObject.
 */
public interface XmlSettingsType extends org.apache.xmlbeans.XmlObject
{
}
