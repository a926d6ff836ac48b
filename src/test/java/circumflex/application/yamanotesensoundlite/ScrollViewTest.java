/*
 * Runs the swipe viewer and the station grid under Robolectric. The checks go through the viewer's
 * views, the "ScrollView" preferences it reads and writes, the services and activities it starts,
 * the latest toast and the system ringtone. A panel is identified by the id of the ViewFlipper's
 * current child. A swipe is a down event and an up event at the same height, so only the
 * horizontal distance counts. Tests that need a known start panel seed "nowNo" first, because the
 * viewer restores its panel from that key.
 */
package circumflex.application.yamanotesensoundlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The swipe viewer: its layouts, saved panel, swipes, ringtone and way back to the grid. */
@RunWith(RobolectricTestRunner.class)
public class ScrollViewTest {

    /**
     * Opens the preferences file the viewer uses; its key nowNo holds the id of the panel on show.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ScrollView", Context.MODE_PRIVATE);
    }

    private static int shownPanel(Activity viewer) {
        return ((ViewFlipper) viewer.findViewById(R.id.layoutswitcher)).getCurrentView().getId();
    }

    private static void swipe(Activity viewer, float fromX, float toX) {
        // Both events share time 0 and y 100, so fromX and toX alone set the direction and length.
        // For example, 100 to 130 is a 30 px move to the right.
        viewer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        viewer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private static void assertShape(Activity viewer, int orientation) {
        // The layout variant shows up in LinearLayout01's orientation, and in either variant the
        // banner must be the first child of scroll_ad.
        assertEquals(orientation, ((LinearLayout) viewer.findViewById(R.id.LinearLayout01)).getOrientation());
        assertTrue(((LinearLayout) viewer.findViewById(R.id.scroll_ad)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void gridMenuOpensTheViewerTallWithBannerAndPageView() {
        YamanotesenSoundLite grid = Robolectric.setupActivity(YamanotesenSoundLite.class);
        // Menu item 0 on the grid starts the viewer. The started intent is then handed to
        // buildActivity, so the viewer launches exactly as the grid asked.
        shadowOf(grid).clickMenuItem(0);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(ScrollView.class.getName(), intent.getComponent().getClassName());

        ActivityController<ScrollView> controller = Robolectric.buildActivity(ScrollView.class, intent).setup();
        assertShape(controller.get(), LinearLayout.VERTICAL);
        // The page view is looked for only after pause and stop; the grid test shows that nothing
        // is logged right after setup.
        controller.pause().stop();
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream()
                .anyMatch(log -> log.msg.equals("UA-00000000-0 /YamanotesenSoundLite/ScrollView")));
    }

    @Test
    @Config(qualifiers = "land")
    public void wideDisplayGetsTheWideLayout() {
        // The land qualifier selects the wide layout, whose root lays its children out
        // horizontally, and the banner is still checked there.
        assertShape(Robolectric.setupActivity(ScrollView.class), LinearLayout.HORIZONTAL);
    }

    @Test
    public void savedPanelAndBannerComeBackAlsoOnRestart() {
        // panel08 is saved before launch, so setup has to restore it.
        prefs().edit().putInt("nowNo", R.id.panel08).commit();
        ActivityController<ScrollView> controller = Robolectric.buildActivity(ScrollView.class).setup();
        assertEquals(R.id.panel08, shownPanel(controller.get()));

        // The saved panel is changed while the viewer is running and then read again after a
        // restart. This shows the viewer rereads nowNo on restart and not only on create.
        prefs().edit().putInt("nowNo", R.id.panel03).commit();
        controller.pause().stop().restart().resume();
        assertEquals(R.id.panel03, shownPanel(controller.get()));
        assertShape(controller.get(), LinearLayout.VERTICAL);
    }

    @Test
    public void swipeOfMoreThan20PxMovesOnePanelSavesItAndPlaysItsSound() {
        prefs().edit().putInt("nowNo", R.id.panel08).commit();
        ScrollView viewer = Robolectric.setupActivity(ScrollView.class);

        // A 20 px move does not count: the panel stays the same and no service starts, so a swipe
        // needs strictly more than 20 px.
        swipe(viewer, 100, 120);
        assertEquals(R.id.panel08, shownPanel(viewer));
        assertNull(shadowOf(viewer).getNextStartedService());

        // Takadanobaba has no sound in the lite version.
        swipe(viewer, 100, 130);
        // A 30 px move to the right goes from panel08 to panel10 and saves that id.
        assertEquals(R.id.panel10, shownPanel(viewer));
        assertEquals(R.id.panel10, prefs().getInt("nowNo", 0));
        assertNull(shadowOf(viewer).getNextStartedService());

        // A move to the left returns to panel08 and starts the sound service with Button08's id in
        // extra ID, the same extra the grid's buttons send.
        swipe(viewer, 130, 100);
        assertEquals(R.id.panel08, shownPanel(viewer));
        assertEquals(R.id.panel08, prefs().getInt("nowNo", 0));
        assertEquals(R.id.Button08, shadowOf(viewer).getNextStartedService().getIntExtra("ID", 0));
    }

    @Test
    public void menuSetsTheSavedPanelsSoundAsRingtone() throws Exception {
        // No nowNo is seeded here. The first item 2 press therefore toasts ng_ringtone and leaves
        // the default ringtone as it was.
        ScrollView viewer = Robolectric.setupActivity(ScrollView.class);
        Uri before = RingtoneManager.getActualDefaultRingtoneUri(viewer, RingtoneManager.TYPE_RINGTONE);
        shadowOf(viewer).clickMenuItem(2);
        assertEquals(viewer.getString(R.string.ng_ringtone), ShadowToast.getTextOfLatestToast());
        assertEquals(before, RingtoneManager.getActualDefaultRingtoneUri(viewer, RingtoneManager.TYPE_RINGTONE));

        // After one swipe to the right from the starting panel, the saved panel's sound is the
        // Osaki raw file, so item 2 succeeds.
        swipe(viewer, 100, 130);
        shadowOf(viewer).clickMenuItem(2);
        assertEquals(viewer.getString(R.string.ok_ringtone), ShadowToast.getTextOfLatestToast());
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(viewer, RingtoneManager.TYPE_RINGTONE);
        // Byte-for-byte equality shows that the new default ringtone holds a full copy of the raw
        // sound.
        assertArrayEquals(viewer.getResources().openRawResource(R.raw.y01_osaki).readAllBytes(),
                viewer.getContentResolver().openInputStream(ringtone).readAllBytes());
    }

    @Test
    public void viewerMenuOpensTheGrid() {
        ScrollView viewer = Robolectric.setupActivity(ScrollView.class);
        // Menu item 0 in the viewer leads back to the grid activity.
        shadowOf(viewer).clickMenuItem(0);
        assertEquals(YamanotesenSoundLite.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}
