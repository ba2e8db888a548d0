/*
 * Declares the single injection entry point used for DeleteRecordDialogFragment.
 */
package app.more;

public interface FragmentComponent {
  void inject(DeleteRecordDialogFragment fragment);
}
