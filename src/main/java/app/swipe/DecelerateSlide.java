/*
 * Describes a slide with an edge, a duration and a decelerating interpolator. Through ISlide, only
 * the edge is exposed.
 */
package app.swipe;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import app.slide.ISlide;

public final class DecelerateSlide implements ISlide {

    public final Edge side;
    public final int duration;
    public final Interpolator interpolator;

    /**
     * Accepts only a DecelerateInterpolator but stores it as a general Interpolator.
     */
    public DecelerateSlide(Edge side2, int duration2, DecelerateInterpolator interpolator2) {
        this.side = side2;
        this.duration = duration2;
        this.interpolator = interpolator2;
    }

    @Override
    public final Edge getSide() {
        return this.side;
    }
}
