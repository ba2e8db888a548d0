/*
 * XML schema string type whose values are limited to "auto" and "custom", mapped to ints 1 and 2.
 * SCHEMA_TYPE is resolved through SchemaResolver, and InsetModeValue.TABLE holds one instance for
 * each value.
 */
package app.xmlmodel;

import schema.SchemaResolver;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlString;

@SuppressWarnings("unused")
public interface InsetModeString extends XmlString {
  static final SchemaType SCHEMA_TYPE = (SchemaType) SchemaResolver.resolveSchemaComponent(InsetModeString.class,
      "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "stinsetmode3b89type");

  public static final class InsetModeValue extends StringEnumAbstractBase {
    private static final long serialVersionUID = 1L;
    public static final Table TABLE = new Table(
        new InsetModeValue[] { new InsetModeValue("auto", 1), new InsetModeValue("custom", 2), });

    public InsetModeValue(final String value_0, final int index_0) {
      super(value_0, index_0);
    }

    private Object readResolve() {
      // Returns the table's instance for the deserialized int, so deserialization yields the
      // shared object rather than a copy.
      return (InsetModeValue) TABLE.forInt(intValue());
    }
  }
  /**
   * This field is not a compile-time constant, so its initializer runs when the interface is
   * initialized and calls initialize once.
   */
  static final boolean initialized = initialize();

  // Looks up both enum entries so the value table is set up together with the interface.
  static boolean initialize() {
    final StringEnumAbstractBase.Table table = InsetModeValue.TABLE;
    final InsetModeString.InsetModeValue value0 = (InsetModeValue) table.forString("auto");
    final InsetModeString.InsetModeValue value1 = (InsetModeValue) table.forString("custom");
    return true;
  }
}
