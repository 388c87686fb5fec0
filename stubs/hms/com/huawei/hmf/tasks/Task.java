// Stand-in for Huawei HMS com.huawei.hmf.tasks.Task, written for this project (the HMS SDK is not
// served by Maven Central). The only tasks the stand-ins make are failed ones (a device without Huawei
// Mobile Services): a task is complete from the start, never successful, and holds the exception it
// failed with. Listeners are called at once, on the calling thread, when they are added.
package com.huawei.hmf.tasks;

public final class Task<TResult> {
    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(java.util.Objects.requireNonNull(exception));
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    // A failed task has no result: asking for it rethrows the failure.
    public TResult getResult() {
        throw new IllegalStateException("the task failed", exception);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    // Success listeners are kept only by successful tasks, and these tasks never succeed.
    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        listener.onFailure(exception);
        return this;
    }
}
