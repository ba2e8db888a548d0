/*
 * Abstract data-binding base for a share-pet-profile screen. It holds the pet image, name,
 * age-gender text, a heading text, the share and skip controls and a LinearLayout root, and its
 * static inflate builds the binding from the share layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvavik.custom.CustomizableTextView;
import android.view.LayoutInflater;
import com.app.sploot.R;

public abstract class PetShareBaseBinding extends NoVariablesBinding {
	public static final int NO_INCLUDE = 0;
	@NonNull
	public final TextView ageGender;
	@NonNull
	public final ShapeableImageView petImage;
	@NonNull
	public final TextView petName;
	@NonNull
	public final TextView readyToTorvavik;
	@NonNull
	public final LinearLayout root;
	@NonNull
	public final CustomizableTextView shareButton;
	@NonNull
	public final TextView skipPosting;


	/**
	 * rootView is the inflated view given to the superclass, while root is the LinearLayout stored
	 * in the field; PetShareBinding passes its slot-0 view as root.
	 */
	public PetShareBaseBinding(Object bindingComponent, View rootView,
	                           TextView ageGender,
	                           ShapeableImageView petImage,
	                           TextView petName,
	                           TextView readyToTorvavik,
	                           LinearLayout root,
	                           CustomizableTextView shareButton, TextView skipPosting) {
		super(bindingComponent, rootView, 0);
		this.ageGender = ageGender;
		this.petImage = petImage;
		this.petName = petName;
		this.readyToTorvavik = readyToTorvavik;
		this.root = root;
		this.shareButton = shareButton;
		this.skipPosting = skipPosting;
	}

	@NonNull
	public static PetShareBaseBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent or attachment, and casts the result to the binding class the
		// library maps to this layout.
		return ViewDataBinding.inflateInternal(inflater, R.layout.share_pet_profile_to_feed, null, false, null);
	}
}
