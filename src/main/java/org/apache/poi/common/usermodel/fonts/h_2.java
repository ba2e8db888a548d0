/*
 * Reads one property from whichever record type the selector names, using the same
 * record-plus-selector pairing as its sibling suppliers. The cast happens at each get call, so
 * passing a record whose type does not match the selector compiles and constructs without
 * complaint but throws a ClassCastException on first use; primitive getter results are returned
 * boxed.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.GenericRecord;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherClientAnchorRecord;
import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.poifs.crypt.EncryptionHeader;

public final class h_2 implements Supplier {

   public final GenericRecord b;

   public final int a;

   public h_2(GenericRecord record, int selector) {
      this.b = record;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks both the record type and the property supplied
      switch(this.a) {
      case 0:
         result = FontHeader.g((FontHeader)this.b);
         break;
      case 1:
         result = ((EscherBSERecord)this.b).getUid();
         break;
      case 2:
         result = ((EscherClientAnchorRecord)this.b).getDy2();
         break;
      case 3:
         // Here the field must hold the FileIdCluster nested in EscherDggRecord, not the top-level
         // record class.
         result = ((EscherDggRecord.FileIdCluster)this.b).getDrawingGroupId();
         break;
      case 4:
         result = ((EscherRecord)this.b).getOptions();
         break;
      // Selectors 5 and above and all negative ones reach this branch and require an
      // EncryptionHeader.
      default:
         result = ((EncryptionHeader)this.b).getChainingMode();
      }

      return result;
   }
}
