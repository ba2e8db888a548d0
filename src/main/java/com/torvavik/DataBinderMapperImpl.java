/*
 * Resolves Android data-binding objects for this app's layouts: given an inflated root view and
 * its layout resource id, it picks and constructs the matching binding class. A static
 * SparseIntArray first folds each R.layout id into a dense local number from 1 to 74.
 * getDataBinder switches on that number, confirms that the root view's tag names the same layout
 * with the "_0" suffix, and builds the binding from the component and the view. getLayoutId runs
 * the other way, turning such a tag back into a layout id through reflection on R.layout, and it
 * answers only for layouts held in the same table. The table is the only state; the static block
 * fills it once when the class loads, and every method afterwards only reads it.
 */
package com.torvavik;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ActionBarRecyclerBinding;
import app.binding.ActionRowImplBinding;
import app.binding.ActivityItemsBinding;
import app.binding.AnimatedMessageBindingImpl;
import app.binding.AppBarSearchBinding;
import app.binding.BusinessListingBinding;
import app.binding.ButtonRowBinding;
import app.binding.CalendarBinding;
import app.binding.CalendarDayBinding;
import app.binding.CalendarViewBinding;
import app.binding.CalendarWeekNavBinding;
import app.binding.CardImageActionBinding;
import app.binding.CategoryGridBindingImpl;
import app.binding.ChildPhotoGalleryBinding;
import app.binding.ChildProfileSheetBinding;
import app.binding.CommentsBinding;
import app.binding.CommentsBinding2;
import app.binding.CompleteDogProfileBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.CreatePetOnboardingBinding;
import app.binding.CustomActionBarRecyclerBinding;
import app.binding.DefaultDialogBinding2;
import app.binding.DefaultDialogBinding3;
import app.binding.DeletableItemBinding;
import app.binding.DeleteProfileBinding;
import app.binding.DividerItemBinding;
import app.binding.EditProfileFormBinding;
import app.binding.FragmentSavedPostsBinding;
import app.binding.FrameBinding;
import app.binding.HeaderBinding;
import app.binding.HeaderTextBinding;
import app.binding.HeadingRecyclerBinding;
import app.binding.HomeCardBinding;
import app.binding.LayoutMedicalBinding;
import app.binding.ListBinding2;
import app.binding.LoginBinding;
import app.binding.MainBinding;
import app.binding.MemoriesBinding;
import app.binding.MemoriesBinding2;
import app.binding.MemoryImageBinding;
import app.binding.MemoryItemBindingImpl;
import app.binding.MemoryPostsBinding;
import app.binding.MyMemoriesBindingImpl;
import app.binding.MyPostsBinding;
import app.binding.MyPostsBinding2;
import app.binding.MyPostsBinding3;
import app.binding.MyPostsBinding4;
import app.binding.NewPetFormBinding;
import app.binding.OnboardingProfileBinding;
import app.binding.PetSelectBindingImpl;
import app.binding.PetShareBinding;
import app.binding.PhoneLoginBindingImpl;
import app.binding.PostComposerBindingImpl;
import app.binding.ProfileMenuBindingImpl;
import app.binding.ProgressOnlyBinding;
import app.binding.ReminderFabBindingImpl;
import app.binding.ReminderItemBinding2;
import app.binding.ReportBinding;
import app.binding.SearchBinding;
import app.binding.SearchResultsBinding;
import app.binding.SearchResultsBindingImpl;
import app.binding.SettingsMenuBinding;
import app.binding.SharePetProfileBinding;
import app.binding.SingleTextViewBinding;
import app.binding.TestimonialInputBinding;
import app.binding.TestimonialReplyBinding;
import app.binding.TestimonialitemBinding;
import app.binding.TestimonialsBinding;
import app.binding.TextBinding;
import app.binding.ThumbnailBinding;
import app.binding.UsersFeedBinding;
import app.binding.WalkListBinding;
import app.binding.WebViewBinding;
import app.binding.WeekdaysBinding;

import com.app.sploot.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The data-binding runtime calls these overrides with raw layout resource ids. A layout absent
 * from layoutIds makes getDataBinder return null and getLayoutId return 0, so a null or 0 result
 * means the id is not one of this mapper's layouts rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps R.layout resource ids to local numbers 1 to 74, in the order the static block puts them.
   * SparseIntArray.get returns 0 for a missing key, so 0 is reserved to mean "unknown layout" and
   * no entry may use it. The capacity of 74 equals the number of put calls, so filling the table
   * never needs to grow it. In the shown code only the static block writes to it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(74);

  static {
    // Local numbers rise by one with no gaps from here. getDataBinder's block split and its switch
    // cases assume that each number from 1 to 74 appears exactly once, so a new layout takes the
    // next free number here and needs a matching case below.
    layoutIds.put(R.layout.activity_add_reminder, 1);
    layoutIds.put(R.layout.activity_blog_detail, 2);
    layoutIds.put(R.layout.activity_complete_profile, 3);
    layoutIds.put(R.layout.activity_delete_profile, 4);
    layoutIds.put(R.layout.activity_full_image_view, 5);
    layoutIds.put(R.layout.activity_home, 6);
    layoutIds.put(R.layout.activity_login, 7);
    layoutIds.put(R.layout.activity_new_memories, 8);
    layoutIds.put(R.layout.activity_pet_profile, 9);
    layoutIds.put(R.layout.activity_pet_view_public, 10);
    layoutIds.put(R.layout.activity_photo_gallery, 11);
    // The R.layout field name is reused character for character in the tag string that
    // getDataBinder expects for case 12, so the field and that string must change together.
    layoutIds.put(R.layout.activity_public_memories_extented_view, 12);
    layoutIds.put(R.layout.activity_saved_posts, 13);
    layoutIds.put(R.layout.activity_search, 14);
    layoutIds.put(R.layout.activity_select_breed, 15);
    layoutIds.put(R.layout.activity_setting_in_profile, 16);
    layoutIds.put(R.layout.activity_user_edit_profile, 17);
    layoutIds.put(R.layout.activity_user_expert_profile_view, 18);
    layoutIds.put(R.layout.activity_view_all, 19);
    layoutIds.put(R.layout.animation_dialog, 20);
    layoutIds.put(R.layout.block_dialogbox, 21);
    layoutIds.put(R.layout.breed_header, 22);
    layoutIds.put(R.layout.breed_item, 23);
    layoutIds.put(R.layout.calendar_month_header, 24);
    layoutIds.put(R.layout.calendar_view, 25);
    layoutIds.put(R.layout.calendar_week_layout, 26);
    layoutIds.put(R.layout.child_more_item, 27);
    layoutIds.put(R.layout.child_photo_gallery, 28);
    layoutIds.put(R.layout.child_profile_sheet, 29);
    layoutIds.put(R.layout.child_tag, 30);
    layoutIds.put(R.layout.createpost_view_feed, 31);
    layoutIds.put(R.layout.custom_action_bar, 32);
    layoutIds.put(R.layout.custom_heading_bar, 33);
    layoutIds.put(R.layout.dailog_delete_confirmation, 34);
    layoutIds.put(R.layout.default_dialog, 35);
    layoutIds.put(R.layout.delete_reminder_session, 36);
    layoutIds.put(R.layout.fragment_activity, 37);
    layoutIds.put(R.layout.fragment_comments_public_profile, 38);
    layoutIds.put(R.layout.fragment_medical, 39);
    layoutIds.put(R.layout.fragment_memories_public_profile, 40);
    layoutIds.put(R.layout.fragment_mix_search, 41);
    layoutIds.put(R.layout.fragment_my_comments, 42);
    layoutIds.put(R.layout.fragment_my_memories, 43);
    layoutIds.put(R.layout.fragment_my_posts, 44);
    layoutIds.put(R.layout.fragment_my_testimonial, 45);
    layoutIds.put(R.layout.fragment_onboarding_details_pet, 46);
    layoutIds.put(R.layout.fragment_onboarding_user_details, 47);
    layoutIds.put(R.layout.fragment_reminder_categories, 48);
    layoutIds.put(R.layout.fragment_saved_posts, 49);
    layoutIds.put(R.layout.fragment_search_business_listing, 50);
    // Entry 51 starts the second dispatch block: (51 - 1) / 50 = 1, while entry 50 on the line
    // above gives 49 / 50 = 0.
    layoutIds.put(R.layout.fragment_search_people, 51);
    layoutIds.put(R.layout.fragment_search_posts, 52);
    layoutIds.put(R.layout.fragment_testimonial_expert_profile, 53);
    layoutIds.put(R.layout.fragment_user_posts_public_profile, 54);
    layoutIds.put(R.layout.generic_recycler_view, 55);
    layoutIds.put(R.layout.image_photo_gallery, 56);
    layoutIds.put(R.layout.item_comments_view, 57);
    layoutIds.put(R.layout.item_upcoming_reminder, 58);
    layoutIds.put(R.layout.layout_medical, 59);
    layoutIds.put(R.layout.layout_view_all_reminders, 60);
    layoutIds.put(R.layout.load_more, 61);
    layoutIds.put(R.layout.medical_note_list_item, 62);
    layoutIds.put(R.layout.medical_reminder_category_list_item, 63);
    layoutIds.put(R.layout.memoriespublicitems, 64);
    layoutIds.put(R.layout.new_memories_items, 65);
    layoutIds.put(R.layout.only_positive_btn_dialog, 66);
    layoutIds.put(R.layout.petforwalk_item, 67);
    layoutIds.put(R.layout.posttestimonal, 68);
    layoutIds.put(R.layout.reminder_day_layout, 69);
    layoutIds.put(R.layout.reminder_item_header, 70);
    layoutIds.put(R.layout.share_pet_profile_to_feed, 71);
    layoutIds.put(R.layout.sheet_select_item, 72);
    layoutIds.put(R.layout.social_signup_layout, 73);
    // Entry 74 is the highest local number and fills the array's initial capacity. A 75th entry
    // would still fit, because the array grows, and it would fall in block 1, which spans 51 to
    // 100. It still needs its own case there, though.
    layoutIds.put(R.layout.testimonialitem, 74);
  }

  /**
   * Returns a new one-element list that holds the base-adapters mapper from the data-binding
   * library, so the runtime also consults that mapper alongside this one. The capacity of 1
   * matches the single add.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on every call; nothing in this class keeps or shares it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. For a layout in the table, the view
   * must carry a tag. A null tag throws RuntimeException. A tag that differs from the expected
   * "layout/<name>_0" string throws IllegalArgumentException, naming the layout and the tag
   * received. Example: R.layout.activity_home maps to 6, which gives block (6 - 1) / 50 = 0. Case
   * 6 then accepts the tag "layout/activity_home_0" and returns a MainBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // get falls back to 0 for an absent key, and the check below uses that 0 as the "not this
    // mapper's layout" signal.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The tag is read only for known layouts, so an untagged view passed with a foreign layout id
    // yields null instead of an exception.
    if(localizedLayoutId > 0) {
      // Read once here, then compared against the expected string in whichever case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before any case is chosen, so a missing tag fails the same way for every
        // layout in the table.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Integer division sends numbers 1 to 50 to block 0 and 51 to 100 to block 1. For example,
      // 50 gives 49 / 50 = 0 and 51 gives 50 / 50 = 1. This keeps each switch to at most 50 cases.
      if(block == 0) {
        // Every number from 1 to 50 has a case here, and each case either returns or throws, so
        // control never leaves this switch normally.
        switch(localizedLayoutId) {
          // Every case has the same shape: if the tag matches exactly, construct the binding;
          // otherwise throw. A mismatched tag never falls back to another binding class or another
          // case.
          case  1: {
            // The constant string is the receiver of equals, so the comparison works for any tag
            // object; a tag that is not a String compares unequal and reaches the throw.
            if ("layout/activity_add_reminder_0".equals(tag)) {
              // The binding class is named explicitly in each case rather than derived from the
              // layout name. Renaming a layout or its binding therefore means editing the table
              // entry, the tag string and this constructor call together.
              return new FrameBinding(component, view);
            }
            // Intrinsics.stringPlus joins the prefix with the string form of the tag, so the
            // message shows the tag exactly as found. For example, a login root passed with the
            // reminder layout id produces "... Received: layout/activity_login_0".
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_add_reminder is invalid. Received: ", tag));
          }
          case  2: {
            if ("layout/activity_blog_detail_0".equals(tag)) {
              return new WebViewBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_blog_detail is invalid. Received: ", tag));
          }
          case  3: {
            if ("layout/activity_complete_profile_0".equals(tag)) {
              return new CompleteDogProfileBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_complete_profile is invalid. Received: ", tag));
          }
          case  4: {
            if ("layout/activity_delete_profile_0".equals(tag)) {
              return new DeleteProfileBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_delete_profile is invalid. Received: ", tag));
          }
          case  5: {
            if ("layout/activity_full_image_view_0".equals(tag)) {
              return new ThumbnailBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_full_image_view is invalid. Received: ", tag));
          }
          case  6: {
            if ("layout/activity_home_0".equals(tag)) {
              return new MainBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_home is invalid. Received: ", tag));
          }
          case  7: {
            if ("layout/activity_login_0".equals(tag)) {
              return new LoginBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_login is invalid. Received: ", tag));
          }
          case  8: {
            if ("layout/activity_new_memories_0".equals(tag)) {
              return new MemoryPostsBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_new_memories is invalid. Received: ", tag));
          }
          case  9: {
            if ("layout/activity_pet_profile_0".equals(tag)) {
              return new NewPetFormBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_pet_profile is invalid. Received: ", tag));
          }
          case  10: {
            if ("layout/activity_pet_view_public_0".equals(tag)) {
              return new SharePetProfileBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_pet_view_public is invalid. Received: ", tag));
          }
          case  11: {
            if ("layout/activity_photo_gallery_0".equals(tag)) {
              return new ActionBarRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_photo_gallery is invalid. Received: ", tag));
          }
          case  12: {
            // This string must match the resource name exactly as the table spells it; any other
            // spelling on the view's tag lands in the throw below.
            if ("layout/activity_public_memories_extented_view_0".equals(tag)) {
              return new MemoriesBinding2(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_public_memories_extented_view is invalid. Received: ", tag));
          }
          case  13: {
            if ("layout/activity_saved_posts_0".equals(tag)) {
              return new FragmentSavedPostsBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_saved_posts is invalid. Received: ", tag));
          }
          case  14: {
            if ("layout/activity_search_0".equals(tag)) {
              return new SearchBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_search is invalid. Received: ", tag));
          }
          case  15: {
            if ("layout/activity_select_breed_0".equals(tag)) {
              return new AppBarSearchBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_select_breed is invalid. Received: ", tag));
          }
          case  16: {
            if ("layout/activity_setting_in_profile_0".equals(tag)) {
              return new SettingsMenuBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_setting_in_profile is invalid. Received: ", tag));
          }
          case  17: {
            if ("layout/activity_user_edit_profile_0".equals(tag)) {
              return new EditProfileFormBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_user_edit_profile is invalid. Received: ", tag));
          }
          case  18: {
            if ("layout/activity_user_expert_profile_view_0".equals(tag)) {
              return new ActivityItemsBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_user_expert_profile_view is invalid. Received: ", tag));
          }
          case  19: {
            if ("layout/activity_view_all_0".equals(tag)) {
              return new CustomActionBarRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_view_all is invalid. Received: ", tag));
          }
          case  20: {
            if ("layout/animation_dialog_0".equals(tag)) {
              return new AnimatedMessageBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for animation_dialog is invalid. Received: ", tag));
          }
          case  21: {
            if ("layout/block_dialogbox_0".equals(tag)) {
              return new ReportBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for block_dialogbox is invalid. Received: ", tag));
          }
          case  22: {
            if ("layout/breed_header_0".equals(tag)) {
              return new TextBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for breed_header is invalid. Received: ", tag));
          }
          case  23: {
            if ("layout/breed_item_0".equals(tag)) {
              return new HeaderTextBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for breed_item is invalid. Received: ", tag));
          }
          case  24: {
            if ("layout/calendar_month_header_0".equals(tag)) {
              return new CalendarWeekNavBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for calendar_month_header is invalid. Received: ", tag));
          }
          case  25: {
            if ("layout/calendar_view_0".equals(tag)) {
              return new CalendarViewBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for calendar_view is invalid. Received: ", tag));
          }
          case  26: {
            if ("layout/calendar_week_layout_0".equals(tag)) {
              return new WeekdaysBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for calendar_week_layout is invalid. Received: ", tag));
          }
          case  27: {
            if ("layout/child_more_item_0".equals(tag)) {
              return new ProfileMenuBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for child_more_item is invalid. Received: ", tag));
          }
          case  28: {
            if ("layout/child_photo_gallery_0".equals(tag)) {
              return new ChildPhotoGalleryBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for child_photo_gallery is invalid. Received: ", tag));
          }
          case  29: {
            if ("layout/child_profile_sheet_0".equals(tag)) {
              return new ChildProfileSheetBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for child_profile_sheet is invalid. Received: ", tag));
          }
          case  30: {
            if ("layout/child_tag_0".equals(tag)) {
              return new HomeCardBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for child_tag is invalid. Received: ", tag));
          }
          case  31: {
            if ("layout/createpost_view_feed_0".equals(tag)) {
              return new PostComposerBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for createpost_view_feed is invalid. Received: ", tag));
          }
          case  32: {
            if ("layout/custom_action_bar_0".equals(tag)) {
              return new HeaderBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for custom_action_bar is invalid. Received: ", tag));
          }
          case  33: {
            if ("layout/custom_heading_bar_0".equals(tag)) {
              return new ActionRowImplBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for custom_heading_bar is invalid. Received: ", tag));
          }
          case  34: {
            if ("layout/dailog_delete_confirmation_0".equals(tag)) {
              return new ButtonRowBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dailog_delete_confirmation is invalid. Received: ", tag));
          }
          case  35: {
            if ("layout/default_dialog_0".equals(tag)) {
              return new ConfirmDialogBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for default_dialog is invalid. Received: ", tag));
          }
          case  36: {
            if ("layout/delete_reminder_session_0".equals(tag)) {
              return new DefaultDialogBinding2(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for delete_reminder_session is invalid. Received: ", tag));
          }
          case  37: {
            if ("layout/fragment_activity_0".equals(tag)) {
              return new WalkListBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_activity is invalid. Received: ", tag));
          }
          case  38: {
            if ("layout/fragment_comments_public_profile_0".equals(tag)) {
              return new CommentsBinding2(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_comments_public_profile is invalid. Received: ", tag));
          }
          case  39: {
            if ("layout/fragment_medical_0".equals(tag)) {
              return new ReminderFabBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_medical is invalid. Received: ", tag));
          }
          case  40: {
            if ("layout/fragment_memories_public_profile_0".equals(tag)) {
              return new MyMemoriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_memories_public_profile is invalid. Received: ", tag));
          }
          case  41: {
            if ("layout/fragment_mix_search_0".equals(tag)) {
              return new SearchResultsBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_mix_search is invalid. Received: ", tag));
          }
          case  42: {
            if ("layout/fragment_my_comments_0".equals(tag)) {
              return new CommentsBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_my_comments is invalid. Received: ", tag));
          }
          case  43: {
            if ("layout/fragment_my_memories_0".equals(tag)) {
              return new MemoriesBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_my_memories is invalid. Received: ", tag));
          }
          case  44: {
            if ("layout/fragment_my_posts_0".equals(tag)) {
              return new MyPostsBinding2(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_my_posts is invalid. Received: ", tag));
          }
          case  45: {
            if ("layout/fragment_my_testimonial_0".equals(tag)) {
              return new MyPostsBinding3(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_my_testimonial is invalid. Received: ", tag));
          }
          case  46: {
            if ("layout/fragment_onboarding_details_pet_0".equals(tag)) {
              return new CreatePetOnboardingBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_onboarding_details_pet is invalid. Received: ", tag));
          }
          case  47: {
            if ("layout/fragment_onboarding_user_details_0".equals(tag)) {
              return new OnboardingProfileBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_onboarding_user_details is invalid. Received: ", tag));
          }
          case  48: {
            if ("layout/fragment_reminder_categories_0".equals(tag)) {
              return new CategoryGridBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_reminder_categories is invalid. Received: ", tag));
          }
          case  49: {
            if ("layout/fragment_saved_posts_0".equals(tag)) {
              return new MyPostsBinding4(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_saved_posts is invalid. Received: ", tag));
          }
          // This is the last case of block 0: its number 50 still gives (50 - 1) / 50 = 0, so it
          // belongs in this switch and not in the one below.
          case  50: {
            if ("layout/fragment_search_business_listing_0".equals(tag)) {
              return new BusinessListingBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_business_listing is invalid. Received: ", tag));
          }
        }
      }
      // A plain if works here rather than else-if because block 0 never falls out of its switch.
      // Numbers 51 to 74 arrive here with block equal to 1.
      if(block == 1) {
        // Cases cover only 51 to 74. A table entry from 75 upward without a case here would match
        // nothing, and the method would return null for it instead of throwing.
        switch(localizedLayoutId) {
          // First case of block 1, since (51 - 1) / 50 = 1.
          case  51: {
            if ("layout/fragment_search_people_0".equals(tag)) {
              return new UsersFeedBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_people is invalid. Received: ", tag));
          }
          case  52: {
            if ("layout/fragment_search_posts_0".equals(tag)) {
              // fragment_search_posts gets SearchResultsBindingImpl, while fragment_mix_search in
              // block 0 gets SearchResultsBinding. These are separate classes, so swapping the two
              // constructors would hand each screen the other's binding.
              return new SearchResultsBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_posts is invalid. Received: ", tag));
          }
          case  53: {
            if ("layout/fragment_testimonial_expert_profile_0".equals(tag)) {
              return new TestimonialsBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_testimonial_expert_profile is invalid. Received: ", tag));
          }
          case  54: {
            if ("layout/fragment_user_posts_public_profile_0".equals(tag)) {
              return new MyPostsBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_posts_public_profile is invalid. Received: ", tag));
          }
          case  55: {
            if ("layout/generic_recycler_view_0".equals(tag)) {
              return new HeadingRecyclerBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for generic_recycler_view is invalid. Received: ", tag));
          }
          case  56: {
            if ("layout/image_photo_gallery_0".equals(tag)) {
              return new CardImageActionBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for image_photo_gallery is invalid. Received: ", tag));
          }
          case  57: {
            if ("layout/item_comments_view_0".equals(tag)) {
              return new TestimonialReplyBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_comments_view is invalid. Received: ", tag));
          }
          case  58: {
            if ("layout/item_upcoming_reminder_0".equals(tag)) {
              return new ReminderItemBinding2(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for item_upcoming_reminder is invalid. Received: ", tag));
          }
          case  59: {
            if ("layout/layout_medical_0".equals(tag)) {
              return new LayoutMedicalBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_medical is invalid. Received: ", tag));
          }
          case  60: {
            if ("layout/layout_view_all_reminders_0".equals(tag)) {
              return new CalendarBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_view_all_reminders is invalid. Received: ", tag));
          }
          case  61: {
            if ("layout/load_more_0".equals(tag)) {
              return new ProgressOnlyBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for load_more is invalid. Received: ", tag));
          }
          case  62: {
            if ("layout/medical_note_list_item_0".equals(tag)) {
              return new DeletableItemBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for medical_note_list_item is invalid. Received: ", tag));
          }
          case  63: {
            if ("layout/medical_reminder_category_list_item_0".equals(tag)) {
              return new DividerItemBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for medical_reminder_category_list_item is invalid. Received: ", tag));
          }
          case  64: {
            if ("layout/memoriespublicitems_0".equals(tag)) {
              return new MemoryImageBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for memoriespublicitems is invalid. Received: ", tag));
          }
          case  65: {
            if ("layout/new_memories_items_0".equals(tag)) {
              return new MemoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for new_memories_items is invalid. Received: ", tag));
          }
          case  66: {
            if ("layout/only_positive_btn_dialog_0".equals(tag)) {
              return new DefaultDialogBinding3(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for only_positive_btn_dialog is invalid. Received: ", tag));
          }
          case  67: {
            if ("layout/petforwalk_item_0".equals(tag)) {
              return new PetSelectBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for petforwalk_item is invalid. Received: ", tag));
          }
          case  68: {
            if ("layout/posttestimonal_0".equals(tag)) {
              return new TestimonialInputBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for posttestimonal is invalid. Received: ", tag));
          }
          case  69: {
            if ("layout/reminder_day_layout_0".equals(tag)) {
              return new CalendarDayBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for reminder_day_layout is invalid. Received: ", tag));
          }
          case  70: {
            if ("layout/reminder_item_header_0".equals(tag)) {
              return new SingleTextViewBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for reminder_item_header is invalid. Received: ", tag));
          }
          case  71: {
            if ("layout/share_pet_profile_to_feed_0".equals(tag)) {
              return new PetShareBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for share_pet_profile_to_feed is invalid. Received: ", tag));
          }
          case  72: {
            if ("layout/sheet_select_item_0".equals(tag)) {
              return new ListBinding2(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for sheet_select_item is invalid. Received: ", tag));
          }
          case  73: {
            if ("layout/social_signup_layout_0".equals(tag)) {
              return new PhoneLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for social_signup_layout is invalid. Received: ", tag));
          }
          // This is the highest local number in the table. A new layout's case goes after this
          // one, using the next number.
          case  74: {
            if ("layout/testimonialitem_0".equals(tag)) {
              return new TestimonialitemBinding(component, view);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for testimonialitem is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached for layouts absent from layoutIds, where the local number is 0, and for any in-range
    // number that lacks a case. In both situations the caller gets null, meaning this mapper has
    // no binding for the id.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. An empty array returns null at once,
   * before the table is read. For a layout in the table, the first view must be tagged or a
   * RuntimeException is thrown. No switch follows the tag check, so every call that does not throw
   * returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that reading views[0] below cannot throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, with 0 meaning the layout is not in this mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the tags of the other views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here once the tag check has passed.
    return null;
  }

  /**
   * Returns the layout id for a root tag such as "layout/activity_home_0", or 0 when the tag
   * names no layout of this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null, and any tag missing the "layout/" prefix or the "_0" suffix, before any
    // reflection runs, so such tags cost no field lookup and simply give 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // substring(7, length - 2) strips the 7-character "layout/" prefix and the 2-character "_0"
      // suffix. For "layout/activity_home_0", of length 22, substring(7, 20) gives
      // "activity_home", and getInt(null) then reads that static int field of R.layout. The prefix
      // ends in '/' and the suffix begins with '_', so the two cannot overlap, and the end index
      // is never below the start.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A layout resource that exists in R.layout but has no entry in layoutIds gets 0. This
      // matches the null that getDataBinder returns for the same layout.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name with no public R.layout field, and IllegalAccessException
      // both land here. They give the same 0 as a malformed tag, so callers cannot tell the two
      // apart.
      return 0;
    }
  }

  /**
   * The layouts declare no variables, so the only binding id is 0, which stands for all of them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // 0 maps to "_all"; any other id returns null, meaning this mapper has no name for it.
    return localId == 0 ? "_all" : null;
  }
}
