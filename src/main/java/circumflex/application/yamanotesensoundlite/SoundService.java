/*
 * Plays one station sound per start request, with the "ID" extra carrying a button id that picks a
 * raw sound and a string label. Any sound still playing is stopped first. The music stream is then
 * raised to two steps below its maximum, the sound starts, and a toast names it. stopSound runs on
 * a new request during playback, on completion, on destroy or when starting fails; it releases the
 * player and writes back the volume saved before raising it. Completion also stops the service.
 */
package circumflex.application.yamanotesensoundlite;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.widget.Toast;

public class SoundService extends Service implements MediaPlayer.OnCompletionListener {

	private MediaPlayer player;
	/**
	 * The user's music volume read just before raising it, written back by stopSound.
	 */
	private int beforeVolume;
	/**
	 * String resource naming the current sound, shown in the toast.
	 */
	private int viewSound;
	
	/**
	 * Raw resource of the sound in progress; 0 means nothing is playing, which onStart and
	 * onDestroy test before stopping.
	 */
	private int playSound = 0;

    @Override
    public IBinder onBind(Intent intent) {
		return null;
    }
    
    @Override
    public void onStart(Intent intent, int startID) {
        // A sticky restart after the process was killed brings no intent, so there is nothing to play.
        if (intent == null) {
        	return;
        }
        int id = intent.getExtras().getInt("ID");
        // Stopping first restores the earlier volume, so startSound saves the user's level and not
        // the raised one.
        if (playSound != 0){
        	stopSound();
        }
        
        switch (id) {
		case R.id.Button00:
			playSound = R.raw.y00_shinagawa;
        	viewSound = R.string.btn00;
			break;
		case R.id.Button01:
        	playSound = R.raw.y01_osaki;
        	viewSound = R.string.btn01;
            break;
		case R.id.Button02:
        	playSound = R.raw.y02_gotanda;
        	viewSound = R.string.btn02;
            break;
		case R.id.Button03:
        	playSound = R.raw.y03_meguro;
        	viewSound = R.string.btn03;
            break;
		case R.id.Button04:
        	playSound = R.raw.y04_ebisu;
        	viewSound = R.string.btn04;
            break;
		case R.id.Button05:
        	playSound = R.raw.y05_shibuya;
        	viewSound = R.string.btn05;
            break;
		case R.id.Button06:
        	playSound = R.raw.y06_harajuku;
        	viewSound = R.string.btn06;
            break;
		case R.id.Button08:
        	playSound = R.raw.y08_shinjuku;
        	viewSound = R.string.btn08;
            break;

		// Ids other than the eight sound buttons play nothing; any earlier sound has already been
		// stopped.
		default:
        	return;
        }
        startSound();
    }
    
    public void onDestroy() {
        // Only a sound still playing is stopped; an ended one already gave the volume back.
        if (playSound != 0) {
        	stopSound();
        }
    }

    private void startSound() {
        if (playSound != 0) {
        	
            AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            beforeVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            
            // Example: a maximum of 15 sets the stream to 13.
            audio.setStreamVolume(
					AudioManager.STREAM_MUSIC,
					audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - 2,
					AudioManager.FLAG_VIBRATE);
        	
           	try {
           		
           		player = MediaPlayer.create(this, playSound);
               	
           		player.start();
    	        player.setOnCompletionListener(this);
			
    	        String txt = (String)getResources().getText(viewSound);
    	        String toast_view = (String)getResources().getText(R.string.toast_view);
    	        
        	    showToast(this,toast_view + " [" + txt + "]");

           	} catch (Exception e) {
           		// No player or no start: give the user's volume back.
           		stopSound();
           	}
        }
    }
    
    /**
     * Clearing playSound first marks the service idle even if releasing fails. A null player, as
     * after a failed create, throws inside the try, and the volume is still restored after it.
     */
    private void stopSound() {
    	playSound = 0;
    	try {
    		player.stop();
    		player.setOnCompletionListener(null);
    		player.release();
		    player = null;
    	} catch (Exception e) {
    		
    	}
	    
	    //音量を戻す
        AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	    audio.setStreamVolume(
				AudioManager.STREAM_MUSIC,
				beforeVolume,
				AudioManager.FLAG_VIBRATE);
		
    }
    
    /**
     * A natural end of playback releases the player and restores the volume just like an explicit
     * stop, then ends the service.
     */
    public void onCompletion(MediaPlayer mp) {
        stopSound();
        stopSelf();
    }
    
    private static void showToast(Context context,String message) {
    	Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    
}
