/*
 * Supplies either the Panose letter form or the Panose proportion of a FontHeader, read through
 * instance getters at each get call and returned boxed.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class r_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public r_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = this.b.getPanoseLetterForm();
         break;
      // Any nonzero selector, including a negative one, reads the proportion.
      default:
         result = this.b.getPanoseProportion();
      }

      return result;
   }
}
