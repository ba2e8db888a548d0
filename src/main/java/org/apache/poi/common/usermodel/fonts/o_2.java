/*
 * Reads one property from an object chosen by the selector, held as plain Object so that a
 * ValueRecord can sit alongside the font, Escher and encryption types. The cast happens at each
 * get call, so a target whose type disagrees with the selector is accepted by the constructor and
 * fails only on use, with a ClassCastException.
 */
package org.apache.poi.common.usermodel.fonts;

import records.ValueRecord;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherBitmapBlip;
import org.apache.poi.ddf.EscherMetafileBlip;
import org.apache.poi.ddf.EscherSimpleProperty;
import org.apache.poi.poifs.crypt.EncryptionInfo;

public final class o_2 implements Supplier {

   public final Object b;

   public final int a;

   public o_2(Object target, int selector) {
      this.b = target;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks both the object type and the property supplied
      switch(this.a) {
      case 0:
         // Cases 0 and 1 call static helpers, j on FontHeader and b on EscherBitmapBlip, rather
         // than instance getters.
         result = FontHeader.j((FontHeader)this.b);
         break;
      case 1:
         result = EscherBitmapBlip.b((EscherBitmapBlip)this.b);
         break;
      case 2:
         result = ((EscherMetafileBlip)this.b).getCompressedSize();
         break;
      case 3:
         result = ((EscherSimpleProperty)this.b).getPropertyValue();
         break;
      case 4:
         result = ((EncryptionInfo)this.b).getEncryptionFlags();
         break;
      // Selectors 5 and above and all negative ones need a ValueRecord.
      default:
         result = ((ValueRecord)this.b).getSecondaryValue();
      }

      return result;
   }
}
