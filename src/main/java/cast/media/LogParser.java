/*
 * Serves four interfaces from one untyped source field, cast per method: a JdkPattern for
 * splitting, a LogSource for parseLogcat, a CastPlayer for onBitmapReady and a CastRequest for
 * execute. parseLogcat turns dump lines into JSON entries timed from a start instant;
 * onBitmapReady fits an image to 16:9 before passing it on.
 */
package cast.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.firebase_auth_api.CommonPattern;
import com.google.android.gms.internal.firebase_auth_api.JdkMatcher;
import com.google.android.gms.internal.firebase_auth_api.JdkPattern;
import com.google.android.gms.internal.firebase_auth_api.SplitStrategy;
import com.google.android.gms.internal.firebase_auth_api.SplittingIterator;
import com.google.android.gms.tasks.TaskCompletionSource;

import apicall.RemoteCall;

import castinternal.CastBinderClient;
import castinternal.CastServiceBinder;

import castmodel.CastRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import logs.LogSource;

import org.json.JSONArray;
import org.json.JSONObject;

import text.TextSplitter;

public final class LogParser implements BitmapCallback, SplitStrategy, RemoteCall {
    /**
     * Callers must pass the type the invoked method casts to, or it throws ClassCastException.
     */
    public Object source;

    public LogParser(Object source) {
        this.source = source;
    }

    @Override
    public final Iterator a(TextSplitter splitter, CharSequence charSequence) {
        // source must be a JdkPattern here; its field a supplies the matcher.
        JdkPattern pattern = (JdkPattern) (CommonPattern) source;
        JdkMatcher matcher = new JdkMatcher(pattern.a.matcher(charSequence));
        return new SplittingIterator(splitter, charSequence, matcher);
    }

    /**
     * timeStart is in epoch milliseconds; timeLine is each kept line's offset from it in seconds.
     */
    public final JSONArray parseLogcat(long timeStart) throws IOException {
        JSONArray longAsDate = new JSONArray();
        BufferedReader reader = ((LogSource) this.source).open();

        for(String line; (line = reader.readLine()) != null; ) {
            // Any parse failure, such as a header line, fewer than five fields or no colon, leaves
            // this null so the line is skipped.
            JSONObject timeLine = null;
            try {
                // Field 0 is the epoch time in seconds, 3 the level, 4 "tag: message"
                String[] data = line.trim().split("\\s+", 5);
                // Example: 12.345 gives 12345 ms; with timeStart 10000, timeLine is 2.345, while a
                // negative result drops the line.
                long timeServer = Math.round(Double.parseDouble(data[0]) * 1000);
                float timeFloat = (float) ((timeServer - timeStart) / 1000.0);
                if(timeFloat >= 0) {
                    JSONObject entry = new JSONObject();
                    entry.put("timeLine", timeFloat);
                    entry.put("level", data[3].toLowerCase(Locale.ENGLISH));
                    // Only the first colon splits, so Tag: a:b gives tag Tag and message " a:b"
                    // with its leading space.
                    data = data[4].split(":", 2);
                    entry.put("tag", data[0]);
                    entry.put("message", data[1]);
                    timeLine = entry;
                }
            } catch(Exception e) {
                // Do nothing
            }

            if(timeLine != null) {
                longAsDate.put(timeLine);
            }
        }

        reader.close();
        ((LogSource) this.source).clear();
        longAsDate.length();

        return longAsDate;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if(bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: 1600x600 gives height 900 and top 150, leaving empty bands above and below;
            // 1600x1200 gives top -150, cropping 150 rows at each edge, as the image is moved but
            // never scaled.
            int newHeight = (int) (width * 9 / 16F + 0.5F);

            int left = 0;
            int top = (newHeight - height) / 2;
            int right = width;
            int bottom = top + height;

            RectF rect = new RectF(left, top, right, bottom);
            Bitmap.Config config = bitmap.getConfig();

            if(config == null) {
                // getConfig can return null, and createBitmap needs a config.
                config = Bitmap.Config.ARGB_8888;
            }

            Bitmap output = Bitmap.createBitmap(width, newHeight, config);
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(bitmap, null, rect, null);

            bitmap = output;
        }
        ((CastPlayer) source).onBitmapLoaded(bitmap, 0);
    }

    @Override
    public final void execute(com.google.android.gms.common.api.Api.AnyClient client, Object object) throws RemoteException {
        // Code 18 carries request.options and code 17 an empty parcel; the task is resolved with
        // null only if neither call throws.
        CastRequest request = (CastRequest) source;
        CastBinderClient binderClient = (CastBinderClient) client;
        TaskCompletionSource completion = (TaskCompletionSource) object;
        CastServiceBinder service = (CastServiceBinder) binderClient.getService();
        Parcel obtain = service.N0();
        com.google.android.gms.internal.cast.ParcelableCodec.c(obtain, request.options);
        service.E2(obtain, 18);
        CastServiceBinder proxy = (CastServiceBinder) binderClient.getService();
        proxy.E2(proxy.N0(), 17);
        completion.setResult(null);
    }
}
