/*
 * Walks a throwable's cause chain looking for either form of the util.Methods failure. This lets
 * the player tests assert where a run ended, whichever test happened to touch Methods first.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertTrue;

/**
 * The stop the screens meet: util.Methods' static block builds a date format from a hidden
 * pattern. The first use in the sandbox throws the pattern's "Illegal pattern character"; later
 * uses find Methods unusable ("Could not initialize class …util.Methods"). Test classes share one
 * sandbox, so either may come.
 */
final class MethodsStop {

    private MethodsStop() {
    }

    static boolean isMethodsStop(Throwable thrown) {
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            String message = String.valueOf(t.getMessage());
            // String.valueOf turns a null message into "null", so a message-less cause never
            // matches and never throws. The class name only counts together with
            // NoClassDefFoundError, so another missing class is not taken for this stop.
            if (message.contains("Illegal pattern character")
                    || t instanceof NoClassDefFoundError && message.contains("com.synolix.worldwidemediaxc.util.Methods")) {
                return true;
            }
        }
        return false;
    }

    static void assertStopsAtMethods(Throwable thrown) {
        // Uses the throwable's text as the failure message; a null throwable fails because the
        // loop never runs.
        assertTrue(String.valueOf(thrown), isMethodsStop(thrown));
    }
}
