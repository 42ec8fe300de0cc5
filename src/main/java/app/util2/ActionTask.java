/*
 * Runnable holding two objects and an int selector that run() switches on: 0 does nothing, 1 hands
 * an event payload to the receiver of an event target, and any other value passes a task result's
 * error to a failure listener. The two-argument constructor fixes the selector at 1.
 */
package app.util2;

import java.util.Objects;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                {
                    EventTarget eventTarget = (EventTarget) this.argument;
                    EventPayload payload = (EventPayload) this.target;
                    EventReceiver receiver = eventTarget.receiver;
                    receiver.receive(payload);
                    break;
                }
            default:
                // The listener is read and invoked while holding the holder's lock; a null
                // listener makes this branch a no-op.
                synchronized (((tasks.FailureCallbackHolder) this.target).lock) {
                    tasks.FailureListener listener = ((tasks.FailureCallbackHolder) this.target).listener;
                    if (listener != null) {
                        Exception error = ((tasks.TaskResult) this.argument).getError();
                        Objects.requireNonNull(error, "null reference");
                        listener.onFailure(error);
                    }
                    return;
                }
        }
    }

    /**
     * Stores the payload in target and the event target in argument, which is the order the casts
     * in case 1 of run() expect.
     */
    public ActionTask(EventTarget eventTarget, EventPayload payload) {
        this.kind = 1;
        this.argument = eventTarget;
        this.target = payload;
    }
}
