/*
 * Robolectric tests of Util's SharedPreferences helpers: the user id, app-open counting and the
 * rate prompt, the YouTube key, ad visibility, and font loading. Some tests write through Util,
 * and others write directly under Util's keys and then read back through Util. Robolectric gives
 * each test fresh preferences, so the defaults hold at the start of every test.
 */
package com.telvomex.punjabivideo.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes straight into the preferences file Util reads, so the tests can set share counts and
     * the visibility flag directly.
     */
    private SharedPreferences.Editor prefs() {
        return context.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE).edit();
    }

    @Test
    public void userIdIsEmptyUntilSaved() {
        // A missing id reads as the empty string, not null.
        assertEquals("", Util.getUserId(context));
        Util.saveUserId(context, "42");
        assertEquals("42", Util.getUserId(context));
    }

    @Test
    public void rateDialogShowsEveryThirdOpenUntilRated() {
        String shown = "";
        for (int i = 0; i < 6; i++) {
            Util.updateAppOpenCount(context);
            shown += Util.shouldShowRateDialog(context) ? "y" : "n";
        }
        // Across six opens, only the third and the sixth prompt for a rating.
        assertEquals("nnynny", shown);
        assertEquals(6, Util.getAppOpenCount(context));
        Util.saveAppRatedToTrue(context);
        // Once the app is rated, the prompt stays off even at count 6, which would otherwise
        // prompt.
        assertFalse(Util.shouldShowRateDialog(context));
    }

    @Test
    public void youtubeKeyIsDevnameUntilSaved() {
        // Until a key is saved, the getter falls back to the devname string resource.
        assertEquals(context.getString(com.telvomex.punjabivideo.R.string.devname), Util.getYoutubeApiKey(context));
        Util.saveYoutubeApiKey(context, "key");
        assertEquals("key", Util.getYoutubeApiKey(context));
    }

    @Test
    public void adsFollowVisibilityAndShareCounts() {
        // With nothing stored, ads show by default.
        assertTrue(Util.shouldShowAds(context));
        // A video share count of 0 with an FB share count of 1 still shows ads.
        prefs().putInt(Util.VIDEO_SHARE_COUNT, 0).putInt(Util.VIDEO_FB_SHARE_COUNT, 1).commit();
        assertTrue(Util.shouldShowAds(context));
        // With both share counts at 0, ads are hidden.
        prefs().putInt(Util.VIDEO_FB_SHARE_COUNT, 0).commit();
        assertFalse(Util.shouldShowAds(context));
        // Visibility set to false hides ads even though the FB share count is back at 1.
        prefs().putInt(Util.VIDEO_FB_SHARE_COUNT, 1).putBoolean(Util.ADS_VISIBILITY, false).commit();
        assertFalse(Util.shouldShowAds(context));
    }

    @Test
    public void bundledFontLoads() {
        // Only checks that the named font resolves to a non-null Typeface.
        assertNotNull(Util.getTypeface(context, Util.MUKTAVANI_SEMIBOLD));
    }
}
