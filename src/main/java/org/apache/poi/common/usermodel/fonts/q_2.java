/*
 * Supplies either the Panose arm style or the Panose weight of a FontHeader, read through instance
 * getters at each get call and returned boxed.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class q_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public q_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = this.b.getPanoseArmStyle();
         break;
      // Any nonzero selector, including a negative one, reads the weight.
      default:
         result = this.b.getPanoseWeight();
      }

      return result;
   }
}
