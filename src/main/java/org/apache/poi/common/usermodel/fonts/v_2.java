/*
 * Supplies either the header's italic flag, boxed as a Boolean, or the result of the static helper
 * f, chosen by the selector at each get.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

public final class v_2 implements Supplier {

   public final FontHeader b;

   public final int a;

   public v_2(FontHeader header, int selector) {
      this.b = header;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks which font header property is supplied
      switch(this.a) {
      case 0:
         result = this.b.isItalic();
         break;
      // Any nonzero selector, including a negative one, yields the f result.
      default:
         result = FontHeader.f(this.b);
      }

      return result;
   }
}
