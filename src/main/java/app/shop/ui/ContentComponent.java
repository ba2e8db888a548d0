package app.shop.ui;

/**
 * Injects the dependencies of {@link ContentFragment}.
 */
public interface ContentComponent {
    /**
     * The parameter type fixes which fragment class this component can inject.
     */
    void injectContent(ContentFragment fragment);
}
