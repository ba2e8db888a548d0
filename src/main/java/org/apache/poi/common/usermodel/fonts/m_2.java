/*
 * Reads one property from an object chosen by the selector, with the field typed as plain Object
 * so it can also hold a ValueRecord alongside font, Escher and encryption classes. Neither
 * constructor nor field restricts the type, so the selector alone fixes the cast made in get, and
 * a mismatch fails there with a ClassCastException.
 */
package org.apache.poi.common.usermodel.fonts;

import records.ValueRecord;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherBSERecord;
import org.apache.poi.ddf.EscherComplexProperty;
import org.apache.poi.ddf.EscherMetafileBlip;
import org.apache.poi.poifs.crypt.EncryptionInfo;

public final class m_2 implements Supplier {

   public final Object b;
   public final int a;

   public m_2(Object target, int selector) {
      this.a = selector;
      this.b = target;
   }

   @Override
   public final Object get() {
      // the selector picks both the object type and the property supplied
      switch(this.a) {
      case 0:
         return ((FontHeader)this.b).getVersionName();
      case 1:
         return ((EscherBSERecord)this.b).getOffset();
      case 2:
         // Case 2 goes through the static helper a on EscherComplexProperty.
         return EscherComplexProperty.a((EscherComplexProperty)this.b);
      case 3:
         return ((EscherMetafileBlip)this.b).getBounds();
      case 4:
         return ((EncryptionInfo)this.b).getVersionMajor();
      // Selectors 5 and above and all negative ones need a ValueRecord.
      default:
         return ((ValueRecord)this.b).getPrimaryValue();
      }
   }
}
