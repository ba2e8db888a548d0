package androidx.databinding;

/**
 * The component that data binding hands to each binding. The app declares no binding adapters
 * that need an instance, so it has no methods.
 */
public interface DataBindingComponent {
}
