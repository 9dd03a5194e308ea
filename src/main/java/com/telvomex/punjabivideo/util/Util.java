/*
 * Holds shared constants and static helpers built around one private SharedPreferences file named
 * by SHARED_PREFS, which stores the user id, an app-open counter, a rated flag, a saved key and
 * the ad switches. Every write uses apply(), so it is saved to disk asynchronously while a read
 * right after already sees the new in-memory value. DB_NAME is compiled into every ApiService
 * path, and the font constants are file names meant for getTypeface.
 */
package com.telvomex.punjabivideo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.telvomex.punjabivideo.R;

public class Util {

    public static final String YOUTUBE_API_KEY = "youtubeApi";
    public static final String ADS_VISIBILITY = "adsVisibility";
    public static final String USER_ID = "userid";
    public static final String APP_OPEN_COUNT = "appOpencount";
    public static final String IS_APP_RATED = "isAppRated";
    public static final String SHARED_PREFS = "sharedPrefs";

    public static final String VIDEO_SHARE_COUNT = "videoShare";

    public static final String VIDEO_FB_SHARE_COUNT = "videoFbShare";

    //database name sent with every api request
    public static final String DB_NAME = "spt_punjabi_video";

    public static final String BASE_URL = "http://videoapi.example/appapi/";

    public static final String BASE_URL_FOR_AD = "http://videoapi.example/adstack/";

    public static final String MUKTAVANI_BOLD = "MuktaVaani-Bold.ttf";
    public static final String MUKTAVANI_SEMIBOLD = "MuktaVaani-SemiBold.ttf";
    public static final String MUKTAVANI_MEDIUM = "MuktaVaani-Medium.ttf";

    public static Typeface getTypeface(Context context, String font) {

        String fontPath = "fonts/" + font;
        // Resolves assets/fonts/<font> and creates a new Typeface on every call, so repeated calls
        // load the file again.
        return Typeface.createFromAsset(context.getAssets(), fontPath);

    }

    public static void saveUserId(Context context, String userId) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        editor.putString(USER_ID, userId);

        editor.apply();

    }

    public static String getUserId(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Returns an empty string, not null, while no id has been saved.
        return sharedPrefs.getString(USER_ID, "");
    }

    public static int getAppOpenCount(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Defaults to 1 when no count has been stored yet.
        return sharedPrefs.getInt(APP_OPEN_COUNT, 1);
    }

    public static void updateAppOpenCount(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Reads with default 0, so the first call stores 1; after that each call adds one, e.g. 4
        // becomes 5.
        int currentCount = sharedPrefs.getInt(APP_OPEN_COUNT, 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt(APP_OPEN_COUNT, ++currentCount);
        editor.apply();
    }

    public static String getYoutubeApiKey(Context context) {

        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Falls back to the devname string resource until saveYoutubeApiKey stores a value.
        return sharedPrefs.getString(YOUTUBE_API_KEY, context.getResources().getString(R.string.devname));
    }

    public static void saveYoutubeApiKey(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        editor.putString(YOUTUBE_API_KEY, key);
        editor.apply();

    }

    public static boolean shouldShowAds(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Missing counts default to 10 and 1, so without stored values the pair is never both
        // zero.
        int videoSharePref = sharedPrefs.getInt(VIDEO_SHARE_COUNT, 10);
        int videoFbSharePref = sharedPrefs.getInt(VIDEO_FB_SHARE_COUNT, 1);

        // Ads stay enabled unless both share counts are exactly 0; for example 0 and 1 still gives
        // true.
        boolean shouldShowAds = !(videoSharePref == 0 && videoFbSharePref == 0);

        // All three must hold: the stored visibility flag (true if absent), the share-count check,
        // and the ADS_VISIBILITY string resource equal to YES.
        return sharedPrefs.getBoolean(ADS_VISIBILITY, true)
                && shouldShowAds
                && context.getString(R.string.ADS_VISIBILITY).equals("YES");
    }

    public static boolean shouldShowRateDialog(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        boolean isAppRated = sharedPrefs.getBoolean(IS_APP_RATED, false);
        // Once rated, the dialog is never offered again, whatever the counter says.
        if (isAppRated) {
            return false;
        }
        // True on counts 3, 6, 9 and so on; with nothing stored the default 1 gives false.
        int currentOpenCount = sharedPrefs.getInt(APP_OPEN_COUNT, 1);
        //App Rate after every 3 times
        return currentOpenCount % 3 == 0;

    }

    public static void saveAppRatedToTrue(Context context) {

        SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();

        // This class only ever sets the flag to true and never clears it.
        editor.putBoolean(IS_APP_RATED, true);

        editor.apply();

    }

}
