/*
 * Concrete binding for the share-pet-profile screen with no bound variables. mapBindings scans the
 * root into a seven-slot array, the private constructor hands all seven views to
 * PetShareBaseBinding, and the dirty flag only marks whether a rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.app.sploot.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvavik.custom.CustomizableTextView;

public final class PetShareBinding extends PetShareBaseBinding {
	public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
	/**
	 * Every bit is set at the start, so pending work is reported until the first executeBindings.
	 */
	public long dirtyFlags = -1L;

	static {
		// The super call reads the slots out of order: 3 becomes ageGender, 1 petImage, 2 petName,
		// 4 readyToTorvavik, 5 shareButton, 6 skipPosting, and slot 0 becomes root.
		SPARSE_IDS.put(R.id.pet_img_toshare, 1);
		SPARSE_IDS.put(R.id.pet_name_toshare, 2);
		SPARSE_IDS.put(R.id.age_gender_toshare, 3);
		SPARSE_IDS.put(R.id.ready_to_torvavik_toshare, 4);
		SPARSE_IDS.put(R.id.share_petprofile_btn_toshare, 5);
		SPARSE_IDS.put(R.id.skip_posting_toshare, 6);
	}

	public PetShareBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 7 is the root slot plus the six ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, SPARSE_IDS));
	}

	private PetShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(TextView)bindings[3],
				(ShapeableImageView)bindings[1],
				(TextView)bindings[2],
				(TextView)bindings[4],
				(LinearLayout)bindings[0],
				(CustomizableTextView)bindings[5],
				(TextView)bindings[6]);
		// this.root holds the slot-0 view, so this clears its layout tag; the root parameter is
		// then tagged with the binding.
		this.root.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		// Marks the binding dirty and schedules the first rebind.
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so executing only resets the flag.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Any nonzero value counts as pending for hasPendingBindings.
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}


}
