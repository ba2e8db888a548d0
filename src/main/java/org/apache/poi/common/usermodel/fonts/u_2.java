/*
 * Supplies either the header's charset or the result of the static helper k, chosen by the
 * selector and read afresh on every get.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class u_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public u_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = this.b.getCharset();
         break;
      // Any nonzero selector, including a negative one, yields the k result.
      default:
         result = FontHeader.k(this.b);
      }

      return result;
   }
}
