/*
 * Returns one property of the record named by the selector, casting the GenericRecord field on
 * every get call; boolean and numeric results come back autoboxed. Pairing a selector with a
 * record of another type is not caught at construction and throws a ClassCastException when get
 * runs.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.GenericRecord;
import org.apache.poi.ddf.EscherBitmapBlip;
import org.apache.poi.ddf.EscherMetafileBlip;
import org.apache.poi.ddf.EscherSpRecord;
import org.apache.poi.poifs.crypt.EncryptionInfo;

public final class p_2 implements Supplier {

   public final GenericRecord b;

   public final int a;

   public p_2(GenericRecord record, int selector) {
      this.b = record;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks both the record type and the property supplied
      switch(this.a) {
      case 0:
         result = ((FontHeader)this.b).getFlags();
         break;
      case 1:
         result = ((EscherBitmapBlip)this.b).getUID();
         break;
      case 2:
         result = ((EscherMetafileBlip)this.b).isCompressed();
         break;
      case 3:
         // This case goes through the static helper a on EscherSpRecord.
         result = EscherSpRecord.a((EscherSpRecord)this.b);
         break;
      // Selectors 4 and above and any negative selector end here and need an EncryptionInfo.
      default:
         result = ((EncryptionInfo)this.b).getHeader();
      }

      return result;
   }
}
