/* Runs test discovery and execution with the launcher's transforming class loader as the context loader. */
package net.fabricmc.loader.impl.launch;

import org.junit.platform.launcher.LauncherInterceptor;

public class GameLoaderInterceptor implements LauncherInterceptor {
    @Override
    public <T> T intercept(Invocation<T> invocation) {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        try {
            thread.setContextClassLoader(Launcher.loader());
            return invocation.proceed();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    @Override
    public void close() {
    }
}
