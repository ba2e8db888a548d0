/*
 * Returns one property of the record named by the selector, casting the GenericRecord field on
 * every get call and boxing primitive results. The two Escher property classes are held through
 * the same field as the records, so the selector must match whichever of them was passed in; a
 * mismatch throws a ClassCastException when get runs.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.GenericRecord;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherComplexProperty;
import org.apache.poi.ddf.EscherMetafileBlip;
import org.apache.poi.ddf.EscherSimpleProperty;
import org.apache.poi.poifs.crypt.EncryptionInfo;

public final class n_2 implements Supplier {

   public final GenericRecord b;

   public final int a;

   public n_2(GenericRecord record, int selector) {
      this.b = record;
      this.a = selector;
   }

   @Override
   public final Object get() {
      Object result;
      // the selector picks both the record type and the property supplied
      switch(this.a) {
      case 0:
         result = ((FontHeader)this.b).getFullName();
         break;
      case 1:
         result = ((EscherBSERecord)this.b).getUsage();
         break;
      case 2:
         result = ((EscherComplexProperty)this.b).getComplexData();
         break;
      case 3:
         result = ((EscherMetafileBlip)this.b).getSizeEMU();
         break;
      case 4:
         // This case uses the static helper a on EscherSimpleProperty instead of an instance
         // getter.
         result = EscherSimpleProperty.a((EscherSimpleProperty)this.b);
         break;
      // Selectors 5 and above and any negative selector land here and need an EncryptionInfo.
      default:
         result = ((EncryptionInfo)this.b).getVersionMinor();
      }

      return result;
   }
}
