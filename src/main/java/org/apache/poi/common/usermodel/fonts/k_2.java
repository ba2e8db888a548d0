/*
 * Returns one property of the record picked out by the selector, casting the GenericRecord field
 * to the matching type on every get call. The selector and the record's real type must agree;
 * otherwise the cast throws a ClassCastException at get time, since the constructor checks
 * neither. Values are read fresh on each call, with primitives autoboxed.
 */
package org.apache.poi.common.usermodel.fonts;

import java.util.function.Supplier;

import org.apache.poi.common.usermodel.GenericRecord;
import org.apache.poi.ddf.AbstractEscherOptRecord;
import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherClientDataRecord;
import org.apache.poi.ddf.EscherMetafileBlip;
import org.apache.poi.ddf.UnknownEscherRecord;
import org.apache.poi.poifs.crypt.EncryptionInfo;

public final class k_2 implements Supplier {

   public final GenericRecord b;
   public final int a;

   public k_2(GenericRecord record, int selector) {
      this.a = selector;
      this.b = record;
   }

   @Override
   public final Object get() {
      // the selector picks both the record type and the property supplied
      switch(this.a) {
      case 0:
         return ((FontHeader)this.b).getStyleName();
      case 1:
         return ((AbstractEscherOptRecord)this.b).getEscherProperties();
      case 2:
         return ((EscherBSERecord)this.b).getRef();
      case 3:
         return ((EscherClientDataRecord)this.b).getRemainingData();
      case 4:
         return ((EscherMetafileBlip)this.b).getUncompressedSize();
      case 5:
         return ((UnknownEscherRecord)this.b).getData();
      // Unlike the EncryptionHeader branches of the sibling suppliers, this default casts to
      // EncryptionInfo; selectors 6 and above and negative ones reach it.
      default:
         return ((EncryptionInfo)this.b).getEncryptionMode();
      }
   }
}
