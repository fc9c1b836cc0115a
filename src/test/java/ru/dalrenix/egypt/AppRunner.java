package ru.dalrenix.egypt;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with a new sandbox (a new set of loaded classes) for every test method, as a new
 * process of the app: the game's static state (Config, the mInst singletons, TweenLine) does not
 * carry over from one started app to the next.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * A test run twice, each time in a new process: first with process 1, then with process 2
     * and keptData holding what the first kept with Harness.keepData.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface TwoProcesses {
    }

    /** The process of a TwoProcesses test now running, 1 or 2. */
    public static int process;

    /**
     * The app's data that a TwoProcesses test's first process leaves to the second (Harness.start
     * starts with it); null in other tests.
     */
    public static File keptData;

    private static class SecondProcess extends RobolectricFrameworkMethod {
        SecondProcess(FrameworkMethod first) {
            super((RobolectricFrameworkMethod) first);
        }

        @Override
        public String getName() {
            return super.getName() + " (process 2)";
        }

        @Override
        public boolean equals(Object other) {
            return this == other;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    }

    @Override
    protected List<FrameworkMethod> getChildren() {
        List<FrameworkMethod> children = new ArrayList<FrameworkMethod>();
        for (FrameworkMethod method : super.getChildren()) {
            children.add(method);
            if (method.getAnnotation(TwoProcesses.class) != null) children.add(new SecondProcess(method));
        }
        return children;
    }

    @Override
    protected Description describeChild(FrameworkMethod method) {
        return Description.createTestDescription(getTestClass().getJavaClass(), method.getName());
    }

    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        process = method instanceof SecondProcess ? 2 : 1;
        if (method.getAnnotation(TwoProcesses.class) == null) {
            keptData = null;
        } else if (process == 1) {
            try {
                keptData = Files.createTempDirectory("kept-data").toFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        super.runChild(method, notifier);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .doNotAcquireClass(AppRunner.class.getName())
                .build();
    }
}
