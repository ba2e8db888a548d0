/*
 * Stand-in for Juspay HyperSDK's JavaScript bridge (a payment SDK the registry does not serve).
 * Only what the app calls: o() shows a blurred copy of one view behind another.
 */
package in.juspay.hypersdk.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class JBridge {
    /** Draws source into a bitmap, blurs it by radius (1 to 25 px) and sets it as target's background. */
    public static void o(JBridge bridge, RenderScript renderScript, int radius, View source, View target) {
        if (source.getWidth() == 0 || source.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blur.setRadius(Math.max(1, Math.min(25, radius)));
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }
}
