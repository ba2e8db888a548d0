/*
 * Supplies one of two FontHeader values through the static helpers h and p, chosen by the selector
 * and fetched anew on each get rather than stored.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class f_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public f_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = FontHeader.h(this.b);
         break;
      // Any nonzero selector, including a negative one, yields the p result.
      default:
         result = FontHeader.p(this.b);
      }

      return result;
   }
}
