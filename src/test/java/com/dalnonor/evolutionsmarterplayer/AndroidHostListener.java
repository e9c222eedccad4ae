package com.dalnonor.evolutionsmarterplayer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Registered in the pom's surefire configuration. Robolectric runs on a desktop JVM, and Retrofit and
 * OkHttp pick their Android behaviour (callbacks delivered on the main looper) by the VM's name, so the
 * run names the VM as Android's before any test starts.
 */
public class AndroidHostListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        // Set when the run starts, before any test runs, so the libraries see the Android name
        // when they first pick their behaviour.
        System.setProperty("java.vm.name", "Dalvik");
    }
}
