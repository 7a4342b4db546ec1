package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory for {@link ExecutorManager}'s pool: threads are named after the prefix plus a
 * running number ("thread-1", "thread-2", ... for an empty prefix) and are daemon threads or not
 * as asked.
 */
public class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger(1);
    private final String prefix;
    private final boolean daemon;

    public NamedThreadFactory(String prefix, boolean daemon) {
        this.prefix = prefix == null || prefix.isEmpty() ? "thread-" : prefix + "-thread-";
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + count.getAndIncrement());
        thread.setDaemon(daemon);
        return thread;
    }
}
