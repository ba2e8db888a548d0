/*
 * Reads one property from the record type named by the selector, covering font, Escher and
 * encryption records through a single GenericRecord field. Each get repeats the cast and the
 * lookup, so results track the record's current state; a record whose type disagrees with the
 * selector throws a ClassCastException only when get is called, not when the supplier is built.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.GenericRecord;
import org.apache.poi.ddf.AbstractEscherOptRecord;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherClientAnchorRecord;
import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.poifs.crypt.EncryptionHeader;

public final class i_2 implements Supplier {

   public final GenericRecord b;

   public final int a;

   public i_2(GenericRecord record, int selector) {
      this.b = record;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks both the record type and the property supplied
      switch(this.a) {
      case 0:
         result = FontHeader.i((FontHeader)this.b);
         break;
      case 1:
         // This branch goes through the static helper h on AbstractEscherOptRecord rather than an
         // instance getter.
         result = AbstractEscherOptRecord.h((AbstractEscherOptRecord)this.b);
         break;
      case 2:
         result = ((EscherBSERecord)this.b).getTag();
         break;
      case 3:
         result = ((EscherClientAnchorRecord)this.b).getRemainingData();
         break;
      case 4:
         // The field must hold a FileIdCluster nested in EscherDggRecord for this selector.
         result = ((EscherDggRecord.FileIdCluster)this.b).getNumShapeIdsUsed();
         break;
      case 5:
         result = ((EscherRecord)this.b).getRecordSize();
         break;
      // Selectors 6 and above and all negative ones end here and need an EncryptionHeader.
      default:
         result = ((EncryptionHeader)this.b).getKeySalt();
      }

      return result;
   }
}
