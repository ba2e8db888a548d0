/*
 * A Runnable whose kind picks the action on target: 0 refreshes a CastPlayer, 1 clears a
 * ServiceConnector's pending field, and any other value clears the block's pending field, then
 * reloads it.
 */
package cast.media;

import analytics.BlockTask;
import analytics.LoadQuizBlock;
import analytics.ServiceConnector;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                ((CastPlayer) target).refresh(false);
                break;
            case 1:
                ((ServiceConnector) target).pending = null;
                break;
            default:
                LoadQuizBlock loadQuizBlock = ((BlockTask) target).block;
                // Cleared before reload, so reload sees no pending task.
                loadQuizBlock.pending = null;
                loadQuizBlock.reload();
                break;
        }
    }
}
