/*
 * Cancels a plan through the self-walk repository's data source and returns that call's result.
 */
package app.talreza.repository

class CancelPlanContinuation(
    private val repository: SelfWalkRepository,
    private val planId: String
) {
    suspend operator fun invoke(): Any? {
        return repository.selfWalkDataSource.cancelPlan(planId)
    }
}
