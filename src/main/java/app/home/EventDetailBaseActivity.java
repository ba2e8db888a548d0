package app.home;

import com.torvavik.feature_torvavik_events.presentation.event_detail_screen.EventDetailActivity;

import app.di.BaseActivity;
import app.events.ui.EventsInjector;

public abstract class EventDetailBaseActivity extends BaseActivity {

    /**
     * Only EventDetailActivity may extend this class, because injection casts to it.
     */
    @Override
    public final void injectActivity() {
        if (!injected) {
            injected = true;
            ((EventsInjector) generatedComponent()).injectEventDetailActivity((EventDetailActivity) this);
        }
    }
}
