package app.zentatia;

import com.torvavik.screens.home.game.ZentaTia;

/**
 * Injects the dependencies of {@link ZentaTia}.
 */
public interface ZentaTiaComponent {
    /**
     * The activity casts generatedComponent() to this type, so that object must implement it.
     */
    void injectZentaTia(ZentaTia game);
}
