package app.shop.ui;

/**
 * Injects the dependencies of {@link OnBoardingFragment}.
 */
public interface ContentComponent {
    /**
     * The parameter type fixes which fragment class this component can inject.
     */
    void injectContent(OnBoardingFragment fragment);
}
