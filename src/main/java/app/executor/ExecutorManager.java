/*
 * Builds a thread pool that keeps no idle core threads, starts a new thread whenever a task
 * arrives and none is free, and retires idle threads after 60 seconds.
 */
package app.executor;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {

    public static ExecutorManager instance;
    public ThreadPoolExecutor executor = null;

    public ExecutorManager() {
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory("",false));
    }
}
