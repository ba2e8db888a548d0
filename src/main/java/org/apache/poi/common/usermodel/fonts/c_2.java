/*
 * Supplies one of two FontHeader values through the static helpers d and m; the header is queried
 * at each get call, so later changes to it show through.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class c_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public c_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = FontHeader.d(this.b);
         break;
      // Any nonzero selector, including a negative one, yields the m result.
      default:
         result = FontHeader.m(this.b);
      }

      return result;
   }
}
