/*
 * Describes a slide with an edge, a duration and any Interpolator. Through ISlide, only the edge
 * is exposed via getSide.
 */
package app.swipe;

import android.view.animation.Interpolator;

import app.slide.ISlide;

public final class InterpolatedSlide implements ISlide {
    public final Edge side;
    public final int duration;
    public final Interpolator interpolator;

    public InterpolatedSlide(Edge side, int duration, Interpolator interpolator) {
        this.side = side;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    @Override
    public final Edge getSide() {
        return this.side;
    }

}
