/*
 * Shows the main screen of buttons: the eight sound buttons send their own id to SoundService,
 * which plays the matching sound, and the other nine open the full-version page. The options menu
 * switches to the swipe screen ScrollView or opens the same page. The analytics tracker is started
 * in onCreate, records a page view on each onStart, dispatches its queue in onStop and is stopped
 * in onDestroy. A banner from AdSetter is added to the main_ad container.
 */
package circumflex.application.yamanotesensoundlite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class YamanotesenSoundLite extends Activity implements View.OnClickListener{
	
	private GoogleAnalyticsTracker tracker;
	private String trackerCode = "UA-00000000-0";

    /* Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Log.d("YamanotesenSoundLite","onCreate");
        super.onCreate(savedInstanceState);

        // The second parameter to the call is the period for dispatching the data
        tracker = GoogleAnalyticsTracker.getInstance();
        tracker.start( trackerCode , 30, this );
        

    	this.setContentView(R.layout.main);

    	// All seventeen buttons share this activity as their listener, and onClick tells them
    	// apart by view id.
    	setListener(R.id.Button00);
    	setListener(R.id.Button01);
    	setListener(R.id.Button02);
    	setListener(R.id.Button03);
    	setListener(R.id.Button04);
    	setListener(R.id.Button05);
    	setListener(R.id.Button06);
    	setListener(R.id.Button08);
    	setListener(R.id.Button10);
    	setListener(R.id.Button14);
    	setListener(R.id.Button15);
    	setListener(R.id.Button20);
    	setListener(R.id.Button21);
    	setListener(R.id.Button22);
    	setListener(R.id.Button24);
    	setListener(R.id.Button25);
    	setListener(R.id.Button26);
    	
    	AdView ad = AdSetter.create(this);
        LinearLayout layout = (LinearLayout)findViewById(R.id.main_ad);

		layout.addView(ad);

    }
    
    /**
     * Runs on every return to the foreground, e.g. coming back from ScrollView, so each return
     * counts as a separate page view.
     */
    @Override
    public void onStart() {
    	  super.onStart();
    	  tracker.trackPageView( "/YamanotesenSoundLite/" );
    }
    
    
    /**
     * Expects the id to name a Button in the main layout set just before.
     */
    private void setListener(int id) {
        Button b = (Button)findViewById(id);
        b.setOnClickListener(this);
    }

    /**
     * Button ids 00 to 08 are passed straight through as the "ID" extra, which SoundService maps
     * to a sound. Ids from Button10 on open the full-version URL, and any other view falls through
     * and does nothing.
     */
    public void onClick(View arg) {
    	Log.d("YamanotesenSoundLite","onClick");
        Log.d("YamanotesenSoundLite","click[" + arg.getId() + "]");
        switch (arg.getId()) {
        case R.id.Button00:
        case R.id.Button01:
        case R.id.Button02:
        case R.id.Button03:
        case R.id.Button04:
        case R.id.Button05:
        case R.id.Button06:
        case R.id.Button08:
            Intent intent = new Intent(this, SoundService.class);
            intent.putExtra("ID", arg.getId());
            startService(intent);
            break;
            
        case R.id.Button10:
        case R.id.Button14:
        case R.id.Button15:
        case R.id.Button20:
        case R.id.Button21:
        case R.id.Button22:
        case R.id.Button24:
        case R.id.Button25:
        case R.id.Button26:
        	
        	String url = (String)getResources().getText(R.string.full_version_url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            startActivity(intent1);
        
            break;
        }
    }

	//メニューキーのために追加
    private static final int MENU_ITEM0 = 0;
    private static final int MENU_ITEM1 = 1;

    
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	
		//メニューグループ０
    	menu.add(0, MENU_ITEM0, 0,R.string.menu00).setIcon(android.R.drawable.dialog_frame);

		//メニューグループ１
		menu.add(1, MENU_ITEM1, 0, R.string.menu01).setIcon(android.R.drawable.ic_input_add);

    	return true;
    }

    /**
     * Item 0 starts ScrollView and item 1 opens full_version_url with ACTION_VIEW; every selection
     * returns true.
     */
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
        case MENU_ITEM0:
        	
        	Intent intent0 = new Intent(this, ScrollView.class);
        	startActivity(intent0);
        	
        	break;
        	
        case MENU_ITEM1:
        	
        	String url = (String)getResources().getText(R.string.full_version_url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            startActivity(intent1);
        	
            break;

        default:
            break;
        }

        return true;
    }
    
	@Override
	public void onStop() {
	  super.onStop();
	  tracker.dispatch();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        tracker.stop();
    }
	

}
