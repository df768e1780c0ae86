// Stand-in for com.google.android.play.core.tasks.Task (Play Core 1.x). The stand-in managers
// answer at once, so every task is complete when it is made. h = isSuccessful, the R8 name that
// UpdateViewModel calls.
package com.google.android.play.core.tasks;

public final class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    private Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A task that has succeeded with the result (Play Core's Tasks.a). */
    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result, null);
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public boolean h() {
        return isSuccessful();
    }

    public ResultT getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
