/*
 * Supplies one of two FontHeader values, the static helper q for selector 0 or the header's Panose
 * serif value otherwise, read afresh at each get.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class l_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public l_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = FontHeader.q(this.b);
         break;
      // Any nonzero selector, including a negative one, reads the serif value.
      default:
         result = this.b.getPanoseSerif();
      }

      return result;
   }
}
