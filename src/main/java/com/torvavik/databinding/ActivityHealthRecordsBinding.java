/*
 * Inflates the health records screen and keeps its views in final fields, each found once by id;
 * getRoot returns the LinearLayout to set as content. uploadRecord and btnDelete are typed as
 * plain View, so callers can set click listeners on them but need a cast to reach any subclass
 * method.
 */
package com.torvavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.sploot.R;

/**
 * Views of activity_health_records: the back arrow, the record shown large (singleRecordImg, or
 * emptyImage before one is picked), the list of records, and the upload and delete buttons.
 */
public final class ActivityHealthRecordsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backIcon;
    @NonNull public final ImageView singleRecordImg;
    @NonNull public final ImageView emptyImage;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final View uploadRecord;
    @NonNull public final View btnDelete;

    private ActivityHealthRecordsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
            @NonNull ImageView singleRecordImg, @NonNull ImageView emptyImage, @NonNull RecyclerView recyclerView,
            @NonNull View uploadRecord, @NonNull View btnDelete) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.singleRecordImg = singleRecordImg;
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
        this.uploadRecord = uploadRecord;
        this.btnDelete = btnDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root comes back unattached, and its layout_ attributes are not
        // turned into layout params.
        View root = inflater.inflate(R.layout.activity_health_records, null, false);
        // The cast needs the layout root to be a LinearLayout. @NonNull is only an annotation
        // here: findViewById still returns null for an id the layout lacks.
        return new ActivityHealthRecordsBinding((LinearLayout) root, root.findViewById(R.id.backIcon),
                root.findViewById(R.id.singleRecordImg), root.findViewById(R.id.emptyImage),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.uploadRecord),
                root.findViewById(R.id.btnDelete));
    }
}
