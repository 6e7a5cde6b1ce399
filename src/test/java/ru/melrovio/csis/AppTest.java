package ru.melrovio.csis;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the Robolectric tests: the app as TestApp starts it; each test starts it anew in one
 * JVM, so LeakCanary, which App.onCreate installs once per process, is let go after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public abstract class AppTest {

    @After
    public void releaseLeakCanary() {
        // Clearing it lets the next test's App.onCreate install LeakCanary again in the same JVM.
        LeakCanaryInternals.installedRefWatcher = null;
    }
}
