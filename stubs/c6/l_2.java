// Stand-in for the GMS Task API's Tasks (unserved SDK): completed tasks and tasks run on an executor.
package c6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    public static <T> i_2<T> e(T value) {
        i_2<T> task = new i_2<>();
        task.setResult(value);
        return task;
    }

    public static <T> i_2<T> c(Executor executor, Callable<T> callable) {
        i_2<T> task = new i_2<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
