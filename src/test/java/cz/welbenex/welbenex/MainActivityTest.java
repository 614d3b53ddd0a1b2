/*
 * Robolectric tests that MainActivity's WebView loads the site at startup, keeps the site's host
 * in the WebView whatever its case or scheme, sends other schemes to outside activities, and steps
 * back through history before finishing.
 */
package cz.welbenex.welbenex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity.
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void loadsSite() {
        assertEquals("https://www.webapp.example", shadowOf(a.wv).getLastLoadedUrl());
    }

    boolean opensOutside(String url) {
        return shadowOf(a.wv).getWebViewClient().shouldOverrideUrlLoading(a.wv, url);
    }

    @Test
    public void routesLinks() {
        assertFalse(opensOutside("https://WebApp.example") || opensOutside("http://www.webapp.EXAMPLE"));
        assertTrue(opensOutside("mailto:x"));
        assertEquals("mailto:x", shadowOf(a).getNextStartedActivity().toUri(0));
        // Unresolvable intents now throw, so the tel: call passes only if no exception escapes.
        shadowOf(a.getApplication()).checkActivities(true);
        opensOutside("tel:1");
    }

    @Test
    public void backStepsThenLeaves() {
        shadowOf(a.wv).pushEntryToHistory("a");
        shadowOf(a.wv).pushEntryToHistory("b");
        a.onBackPressed();
        assertEquals("a", a.wv.getUrl());
        assertFalse(a.isFinishing());
        // With history at its first entry, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
