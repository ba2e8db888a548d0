/*
 * Supplies one of two FontHeader values through the static helpers b and n, picked by the selector
 * set at construction and read again on every get.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class b_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public b_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = FontHeader.b(this.b);
         break;
      // Any nonzero selector, including a negative one, yields the n result.
      default:
         result = FontHeader.n(this.b);
      }

      return result;
   }
}
