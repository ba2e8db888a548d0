/*
 * Defers a FontHeader lookup behind a Supplier: each get call reads one value from the header,
 * chosen by the selector fixed at construction, and returns it boxed, with nothing cached.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class a_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public a_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = FontHeader.l(this.b);
         break;
      // Every selector except 0, negative values included, falls here.
      default:
         result = this.b.getPanoseFamily();
      }

      return result;
   }
}
