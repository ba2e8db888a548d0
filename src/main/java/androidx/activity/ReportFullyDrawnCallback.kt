package androidx.activity

/** The callback a fully-drawn reporter runs: the activity reports itself fully drawn. */
class ReportFullyDrawnCallback(private val activity: ComponentActivity) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
