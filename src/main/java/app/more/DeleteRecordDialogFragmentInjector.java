package app.more;

/**
 * The fragment component's name for FragmentComponent, the entry point HiltFragment casts to.
 */
public interface DeleteRecordDialogFragmentInjector extends FragmentComponent {
}
