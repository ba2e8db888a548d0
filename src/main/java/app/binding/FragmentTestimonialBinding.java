/*
 * Abstract data binding holding the testimonials RecyclerView with no local fields observed; its
 * inflate leaves choosing the concrete class to ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sploot.R;

/**
 * Base binding of fragment_testimonial_expert_profile: the list of testimonials.
 */
public abstract class FragmentTestimonialBinding extends NoVariablesBinding {
  @NonNull
  public final RecyclerView testimonials;

  public FragmentTestimonialBinding(Object bindingComponent, View root, RecyclerView testimonials) {
    super(bindingComponent, root, 0);
    this.testimonials = testimonials;
  }

  @NonNull
  public static FragmentTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller gets a detached root it must add
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_testimonial_expert_profile, null, false, null);
  }
}
