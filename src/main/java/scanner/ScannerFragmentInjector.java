package scanner;

/**
 * Member-injects the renewal sheet.
 */
public interface ScannerFragmentInjector {
    void inject(RenewalBottomSheet fragment);
}
