/*
 * Resolves a screen action result by first asking the compose provider and, only if that returns
 * null, asking the view-system provider, then hands the result found to onResult once. The
 * provider exposes its providers under base types, and they are cast back to concrete types here,
 * so a provider of another type throws ClassCastException.
 */
package app.screenaction

import app.watch.ViewSystemScreenActionProvider
import az.ComposeScreenActionProvider
import az.ScreenAction
import cz.EventLogger
import cz.ScreenActionOptions
import cz.SensitiveView
import cz.SensitiveViewBase

internal class GetScreenActionContinuation(
    private val provider:ScreenActionProviderImpl,
    private val screenActions:List<ScreenAction>,
    private val options:ScreenActionOptions,
    private val onResult:(EventLogger) -> Unit,
    private val targetView:SensitiveViewBase,
    private val density:Float,
    private val excludeList:List<SensitiveView?>?
    ) {
    suspend fun execute() {
        var screenAction:ComposeScreenActionProvider=provider.composeScreenActionProvider as ComposeScreenActionProvider
      val screenActionResult:EventLogger?=screenAction.getScreenAction(screenActions,options)
        if(screenActionResult!=null)  {
            onResult(screenActionResult)
        }
        else {
            // No compose result: fall back to the view system, flagging whether the target is in the list
            val screenAction1=    provider.viewSystemScreenActionProvider
            // Shadows the constructor list with a list of its ids; null entries become null ids.
            val excludeList=excludeList?.map {t -> t?.id }
            // A null list yields false; otherwise the result is true when targetView's id is among
            // the ids.
            val isIncluded=excludeList?.contains(targetView.id) ?:false
            val systemActionResult= (screenAction1 as ViewSystemScreenActionProvider).getScreenAction(targetView,
                density,isIncluded
            )

            onResult(systemActionResult)
        }
    }

}
