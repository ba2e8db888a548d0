/*
 * Injects an ArticleFragmentTarget; ArticleFragmentHiltBase reaches it by casting
 * generatedComponent().
 */
package app.fragment.hilt;

public interface ArticleFragmentInjector {
    void injectArticleFragment(ArticleFragmentTarget fragment);
}
