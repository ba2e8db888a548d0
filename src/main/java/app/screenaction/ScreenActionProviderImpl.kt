/*
 * Bundles the view-system, compose and compose-roots providers, publishing each under its base
 * type for GetScreenActionContinuation to cast back, and supplies a coroutine context.
 */
package app.screenaction

import app.watch.ViewSystemScreenActionProvider
import app.watch.ViewSystemScreenActionProviderBase
import az.ComposeRootsBase
import az.ComposeRootsProvider
import az.ComposeScreenActionProvider
import az.ScreenActionProviderBase
import f10.f_2
import kotlinx.coroutines.internal.q_2
import x10.j0_2
import x10.x1_2
import x10.y0_2
import x10.z1_2

class ScreenActionProviderImpl(
    viewSystemScreenActionProvider: ViewSystemScreenActionProvider,
    composeScreenActionProvider:ComposeScreenActionProvider,
    composeRootsProvider:ComposeRootsProvider
    ):ScreenActionProvider, j0_2 {

    val viewSystemScreenActionProvider:ViewSystemScreenActionProviderBase=viewSystemScreenActionProvider

    val composeScreenActionProvider:ScreenActionProviderBase=composeScreenActionProvider
    val composeRootsProvider:ComposeRootsBase=composeRootsProvider
  /**
   * The returned context is the job from x1_2.a() combined through plus with q_2.a.
   */
  override  fun getCoroutineContext():f_2 {
        val job: z1_2 =   x1_2.a()
        val dispatcher: kotlinx.coroutines.scheduling.c_2 = y0_2.a
        return job.plus(q_2.a) }
}
