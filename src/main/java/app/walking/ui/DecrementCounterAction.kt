package app.walking.ui

import r1.z1_2

class DecrementCounterAction(
    val countState: z1_2<Int>
) : Function0<Unit> {
    /**
     * No lower bound is applied: a count of 0 becomes -1.
     */
    override fun invoke(): Unit {
        val state = this.countState
        setCounterValue(state, getCounterValue(state) - 1)
    }
}
