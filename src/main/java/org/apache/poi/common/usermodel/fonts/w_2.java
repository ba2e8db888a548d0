/*
 * Supplies either the header's weight or the result of the static helper c, chosen by the selector
 * and read afresh on every get.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class w_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public w_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = this.b.getWeight();
         break;
      // Any nonzero selector, including a negative one, yields the c result.
      default:
         result = FontHeader.c(this.b);
      }

      return result;
   }
}
