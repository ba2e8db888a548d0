package app.zentatia;

import com.torvavik.screens.home.game.ZentaTia;

public abstract class ZentaTiaActivity extends app.di.BaseActivity {

    /**
     * Whether the activity has already been injected with dependencies.
     */
    public boolean injected98 = false;

    public ZentaTiaActivity() {
        addOnContextAvailableListener(new ZentaTiaListener(this));
    }

    /**
     * Runs once, because the flag is set before injecting. The cast fails unless this object is a
     * ZentaTia.
     */
    @Override
    public final void injectActivity() {
        if (!injected98) {
            injected98 = true;
            ((ZentaTiaComponent) generatedComponent()).injectZentaTia((ZentaTia) this);
        }
    }
}
