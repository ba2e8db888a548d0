/*
 * Abstract data-binding base that exposes a bottom navigation bar and a ViewPager2 as final
 * fields. A concrete subclass finds both views in the inflated layout and passes them in with the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBaseBinding extends NoVariablesBinding {
	public static final int NO_INCLUDE = 0;
	@NonNull
	public final BottomNavigationView bottomNav;
	@NonNull
	public final ViewPager2 viewPager;


	public BottomNavBaseBinding(Object bindingComponent, View root,
	                            BottomNavigationView bottomNav,
	                            ViewPager2 viewPager) {
		super(bindingComponent, root, 0);
		this.bottomNav = bottomNav;
		this.viewPager = viewPager;
	}
}
