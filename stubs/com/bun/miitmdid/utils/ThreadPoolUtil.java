// Stand-in for the MSA device-id SDK's com.bun.miitmdid.utils.ThreadPoolUtil (vendor SDK, served
// by no registry): runs a task on a small background pool.
package com.bun.miitmdid.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtil {

    private static final AtomicInteger COUNT = new AtomicInteger();

    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "mdid-pool-" + COUNT.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    /** Runs task on a pool thread; a null task is ignored. */
    public static void execute(Runnable task) {
        if (task != null) {
            POOL.execute(task);
        }
    }
}
