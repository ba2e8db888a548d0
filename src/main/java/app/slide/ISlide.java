package app.slide;

import app.swipe.Edge;

/**
 * A slide animation of a swipe card: the edge it leaves the screen by.
 */
public interface ISlide {
    Edge getSide();
}
