package circumflex.application.yamanotesensoundlite;

import android.app.Activity;

import com.google.ads.AdView;

/**
 * Builds the ad banner that each screen adds to its ad area.
 */
public class AdSetter {

    public static AdView create(Activity activity) {
        AdView ad = new AdView(activity, activity.getString(R.string.admobAdUnitId));
        ad.loadAd();
        return ad;
    }
}
