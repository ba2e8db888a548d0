/*
 * Supplies one of two FontHeader values through the static helpers a and e, chosen by the selector
 * and read afresh on every get.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class x_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public x_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = FontHeader.a(this.b);
         break;
      // Any nonzero selector, including a negative one, yields the e result.
      default:
         result = FontHeader.e(this.b);
      }

      return result;
   }
}
