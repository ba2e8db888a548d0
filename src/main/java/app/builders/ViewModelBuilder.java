package app.builders;

/**
 * Builds the view-model level of the app's component; ModelFactory keeps what it is built from.
 */
public interface ViewModelBuilder {
}
