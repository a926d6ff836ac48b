/*
 * Drives the station grid activity and the sound service under Robolectric. Each test starts from
 * a fresh grid with the music stream at USER_VOLUME, so the checks can tell the service's raised
 * level apart from the user's own. Sounds are made playable one at a time with onlyPlayable. A
 * button click is checked through the service intent it starts, and that intent is then run
 * through SoundService to check the toast, the volume and what happens as main-looper time passes.
 */
package circumflex.application.yamanotesensoundlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The station grid: its buttons, sounds, full-version links, banner and page views. */
@RunWith(RobolectricTestRunner.class)
public class YamanotesenSoundLiteTest {
    /**
     * This is the known starting level of the music stream, which the service must give back after
     * each sound.
     */
    private static final int USER_VOLUME = 5;

    private ActivityController<YamanotesenSoundLite> controller;
    private YamanotesenSoundLite grid;
    private AudioManager audio;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(YamanotesenSoundLite.class).setup();
        grid = controller.get();
        audio = grid.getSystemService(AudioManager.class);
        // Flag 0 sets the level without showing any volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, USER_VOLUME, 0);
    }

    /** Lets MediaPlayer.create open only this raw sound. */
    private void onlyPlayable(int rawId) {
        // The static table is cleared first, so any other resource id fails to open and only rawId
        // can play.
        ShadowMediaPlayer.resetStaticState();
        // MediaInfo(400, 0) gives the sound a 400 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + grid.getPackageName() + "/" + rawId),
                new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    private ServiceController<SoundService> play(int buttonId) {
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, as a first start
        // would.
        return Robolectric.buildService(SoundService.class, intentFor(buttonId)).create().startCommand(0, 1);
    }

    private Intent intentFor(int buttonId) {
        // The service reads the clicked button's view id from extra ID.
        return new Intent(grid, SoundService.class).putExtra("ID", buttonId);
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void gridShowsStationsAndBannerAndCountsEachStart() {
        // The 17 button ids and their station names are consecutive in R.
        for (int i = 0; i < 17; i++) {
            Button button = grid.findViewById(R.id.Button00 + i);
            assertEquals(grid.getString(R.string.btn00 + i), button.getText().toString());
        }
        // The banner must be the first child of main_ad.
        assertTrue(((LinearLayout) grid.findViewById(R.id.main_ad)).getChildAt(0) instanceof AdView);

        // Nothing is logged while the grid simply runs. Each pause and stop adds one page view,
        // which gives 2 after the restart cycle.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").isEmpty());
        controller.pause().stop();
        controller.restart().pause().stop();
        assertEquals(2, ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream()
                .filter(log -> log.msg.equals("UA-00000000-0 /YamanotesenSoundLite/")).count());
    }

    @Test
    public void eachSoundButtonPlaysItsStationThenGivesTheVolumeBack() {
        // While a sound plays, the service raises the music stream to two steps below its maximum.
        int raised = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2;
        // Buttons 00-06 and 08, their raw sounds and their names are consecutive in R.
        for (int i = 0; i < 8; i++) {
            onlyPlayable(R.raw.y00_shinagawa + i);
            grid.findViewById(R.id.Button00 + i).performClick();
            // Each click is checked through the started service intent, which must carry that
            // button's id.
            Intent started = shadowOf(grid).getNextStartedService();
            assertEquals(R.id.Button00 + i, started.getIntExtra("ID", 0));

            Robolectric.buildService(SoundService.class, started).create().startCommand(0, 1);
            assertEquals(raised, volume());
            assertEquals("Now playing [" + grid.getString(R.string.btn00 + i) + "]", ShadowToast.getTextOfLatestToast());

            // One second of main-looper time outlasts the 400 ms sound, so by then the service has
            // restored USER_VOLUME.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(USER_VOLUME, volume());
        }
    }

    @Test
    public void newSoundReplacesTheOldOneAndUnknownIdsPlayNothing() {
        onlyPlayable(R.raw.y00_shinagawa);
        ServiceController<SoundService> service = play(R.id.Button00);
        onlyPlayable(R.raw.y01_osaki);
        // The same service instance gets start id 2. The new intent replaces the Shinagawa sound
        // and toasts Osaki.
        service.withIntent(intentFor(R.id.Button01)).startCommand(0, 2);
        assertEquals("Now playing [Osaki]", ShadowToast.getTextOfLatestToast());

        // An unknown id stops the sound, gives the user's volume back and plays nothing.
        service.withIntent(intentFor(R.id.Button10)).startCommand(0, 3);
        assertEquals(USER_VOLUME, volume());
        // There are two toasts, one for each sound that actually played; the unknown id added
        // none.
        assertEquals(2, ShadowToast.shownToastCount());

        onlyPlayable(R.raw.y02_gotanda);
        // Destroying the service while a sound plays also gives the user's volume back.
        play(R.id.Button02).destroy();
        assertEquals(USER_VOLUME, volume());

        // A sticky restart after the process was killed brings no intent and plays nothing.
        Robolectric.buildService(SoundService.class).create().get().onStartCommand(null, 0, 1);
        // The third toast is Gotanda's, so the null intent added none.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void otherButtonsAndMenuOpenTheFullVersion() {
        // Button10 through Button26 are treated as a consecutive range of ids.
        for (int id = R.id.Button10; id <= R.id.Button26; id++) {
            grid.findViewById(id).performClick();
            assertOpensFullVersion(shadowOf(grid).getNextStartedActivity());
        }
        // Grid menu item 1 opens the full version as well.
        shadowOf(grid).clickMenuItem(1);
        assertOpensFullVersion(shadowOf(grid).getNextStartedActivity());
    }

    private void assertOpensFullVersion(Intent intent) {
        // Each such action is a VIEW intent whose data is the full_version_url string.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(grid.getString(R.string.full_version_url), intent.getDataString());
    }
}
