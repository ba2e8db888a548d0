/*
 * Returns one property of the record picked out by the selector, casting the GenericRecord field
 * to the matching type on every get call. Primitive results such as the boolean and size values
 * come back autoboxed. Because the cast happens late, pairing a selector with the wrong kind of
 * record is detected only when get runs, as a ClassCastException.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.GenericRecord;
import org.apache.poi.ddf.AbstractEscherOptRecord;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherClientDataRecord;
import org.apache.poi.ddf.EscherMetafileBlip;
import org.apache.poi.ddf.UnknownEscherRecord;
import org.apache.poi.poifs.crypt.EncryptionHeader;

public final class j_2 implements Supplier {

   public final GenericRecord b;
   public final int a;

   public j_2(GenericRecord record, int selector) {
      this.a = selector;
      this.b = record;
   }

   @Override
   public final Object get() {
      // the selector picks both the record type and the property supplied
      switch(this.a) {
         // Each branch returns directly, so no case can fall through into the next.
         case 0:
            return ((FontHeader)this.b).getFamilyName();
         case 1:
            return ((AbstractEscherOptRecord)this.b).isContainerRecord();
         case 2:
            return ((EscherBSERecord)this.b).getSize();
         case 3:
            // Cases 3 and 5 go through static helpers named a on their record classes instead of
            // instance getters.
            return EscherClientDataRecord.a((EscherClientDataRecord)this.b);
         case 4:
            return ((EscherMetafileBlip)this.b).getUID();
         case 5:
            return UnknownEscherRecord.a((UnknownEscherRecord)this.b);
         // Selectors 6 and above and any negative selector end here and require an
         // EncryptionHeader.
         default:
            return ((EncryptionHeader)this.b).getCspName();
      }
   }
}
