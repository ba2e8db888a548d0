/*
 * Acts as one lazy accessor shared by several record types, all held through the GenericRecord
 * field: the selector fixed at construction decides both the concrete type b is cast to and the
 * value read from it. Results come back boxed as Object and are read at each get, not kept. Caller
 * and selector must agree on the record type, because a mismatched non-null record fails only when
 * get runs, as a ClassCastException.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.GenericRecord;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherClientAnchorRecord;
import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherTextboxRecord;
import org.apache.poi.poifs.crypt.EncryptionHeader;

public final class g implements Supplier {

   public final GenericRecord b;

   public final int a;

   public g(GenericRecord record, int selector) {
      this.b = record;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks both the record type and the property supplied
      switch(this.a) {
      // Case 0 hands the cast header to the static helper u instead of calling an instance getter.
      case 0:
         result = FontHeader.u((FontHeader)this.b);
         break;
      case 1:
         result = ((EscherBSERecord)this.b).getPictureTypeMacOS();
         break;
      case 2:
         result = ((EscherClientAnchorRecord)this.b).getRow2();
         break;
      case 3:
         result = ((EscherDggRecord)this.b).getDrawingsSaved();
         break;
      case 4:
         result = ((EscherRecord)this.b).getInstance();
         break;
      case 5:
         result = ((EscherTextboxRecord)this.b).getData();
         break;
      // Selectors 6 and above and all negative ones land here, so the record must then be an
      // EncryptionHeader.
      default:
         result = ((EncryptionHeader)this.b).getCipherProvider();
      }

      return result;
   }
}
