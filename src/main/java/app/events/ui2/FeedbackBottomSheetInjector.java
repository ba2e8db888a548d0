package app.events.ui2;

/**
 * The fragment component implements this to fill a FeedbackBottomSheet's fields.
 */
public interface FeedbackBottomSheetInjector {
    void inject(FeedbackBottomSheet fragment);
}
