/*
 * Binds a given IBinder to the IBarcodeScanner interface descriptor through BaseBinderProxy.
 */
package app.codec;

import android.os.IBinder;

public final class BarcodeScannerProxy extends BaseBinderProxy {
    public BarcodeScannerProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    }
}
