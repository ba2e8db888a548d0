/*
 * XML object type for a shape layout element, adding no members of its own.
 */
package app.xmlmodel;

import org.apache.xmlbeans.XmlObject;

public interface ShapeLayoutElement extends XmlObject {
  
}
