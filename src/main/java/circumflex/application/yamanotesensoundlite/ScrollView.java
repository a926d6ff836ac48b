/*
 * Shows panels in a ViewFlipper and picks a landscape or portrait layout from the display's shape.
 * A horizontal swipe of more than 20 pixels flips to the next or previous panel. It then stores
 * the new panel's view id under "nowNo" in the "ScrollView" preferences and asks SoundService to
 * play that panel's sound. The stored id is read back by setChild to reopen on the same panel
 * after creation or restart, and by the ringtone menu item through getSound. The analytics tracker
 * is started in onCreate, dispatched in onStop and stopped in onDestroy.
 */
package circumflex.application.yamanotesensoundlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class ScrollView extends Activity {
	private GoogleAnalyticsTracker tracker;
	private String trackerCode = "UA-00000000-0";

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	Log.d("ScrollView","onCreate");
        super.onCreate(savedInstanceState);

        // The second parameter to the call is the period for dispatching the data
        tracker = GoogleAnalyticsTracker.getInstance();
        // Must run before setView below, which records a page view through this tracker.
        tracker.start( trackerCode , 30, this );

    	setView(this);
        // Looked up only after setView, since the flipper exists only once a layout is set;
        // setChild and onTouchEvent depend on this field.
        viewflipper = (ViewFlipper) findViewById(R.id.layoutswitcher);
        
        setChild();

    	// The banner from AdSetter is appended to the scroll_ad container of whichever layout
    	// setView chose.
    	AdView ad = AdSetter.create(this);
        LinearLayout layout = (LinearLayout)findViewById(R.id.scroll_ad);

		layout.addView(ad);

    }
    
    @Override
    public void onRestart(){
    	super.onRestart();
        // setView replaces the whole view tree, so the flipper is looked up again, the saved
        // panel reapplied and the banner added again. The old reference would point at discarded views.
        setView(this);
        viewflipper = (ViewFlipper) findViewById(R.id.layoutswitcher);
        
        setChild();
        
        ((LinearLayout)findViewById(R.id.scroll_ad)).addView(AdSetter.create(this));
    }
    
    /**
     * Picks the layout from the current display size: width greater than height, e.g. 800x480,
     * gives scroll_x, while portrait or square, e.g. 480x800 or 600x600, gives scroll_y. Each
     * call, from onCreate or onRestart, also counts one page view.
     */
    private void setView(Context context) {
        WindowManager windowmanager = (WindowManager) ScrollView.this.getSystemService(Context.WINDOW_SERVICE);
        
        Display disp = windowmanager.getDefaultDisplay();
        int width = disp.getWidth();
        int height = disp.getHeight();
        
        tracker.trackPageView( "/YamanotesenSoundLite/ScrollView" );

        if (width > height) {
        	this.setContentView(R.layout.scroll_x);
        } else {
        	this.setContentView(R.layout.scroll_y);
        }

    }
    
    /**
     * Flipper of the current view tree, reassigned after every setView and used by setChild and
     * onTouchEvent.
     */
    private ViewFlipper viewflipper;
    
    /**
     * Restores the panel last saved by saveChild, mapping the stored view id to its position,
     * panel00 to 0 up to panel08 to 7. Any other id, including the default 0 when nothing has been
     * saved yet, returns early and leaves the flipper on its initial child.
     */
    private void setChild() {
	    SharedPreferences myPreferences = getSharedPreferences("ScrollView", MODE_PRIVATE);
	    int id = myPreferences.getInt("nowNo", 0);
	    
	    int childIndex = 0;
	    Log.d("setChild", "id=" + id);
	    switch (id) {
	    case R.id.panel00:
	        childIndex = 0;
	        break;
	    case R.id.panel01:
	        childIndex = 1;
	        break;
	    case R.id.panel02:
	        childIndex = 2;
	        break;
	    case R.id.panel03:
	        childIndex = 3;
	        break;
	    case R.id.panel04:
	        childIndex = 4;
	        break;
	    case R.id.panel05:
	        childIndex = 5;
	        break;
	    case R.id.panel06:
	        childIndex = 6;
	        break;
	    case R.id.panel08:
	        childIndex = 7;
	        break;
	    default:
        	return;
	    }
	    
        Log.d("setChild", "childIndex=" + childIndex);
        viewflipper.setDisplayedChild(childIndex);
    	
    }

    /**
     * Persists the shown panel's view id under "nowNo", the key that setChild and the ringtone
     * menu item read; commit writes it before returning.
     */
    private void saveChild(int id) {
    	try {
		    SharedPreferences myPreferences = getSharedPreferences("ScrollView", MODE_PRIVATE);
		    SharedPreferences.Editor myEditor = myPreferences.edit();
		    
		    myEditor.putInt("nowNo",id);
		    myEditor.commit();
		    Log.d("saveChild","id=" + id);
    	} catch (Exception e) {
    	
    	}

    }
    
    
	//メニューキーのために追加
    private static final int MENU_ITEM0 = 0;
    private static final int MENU_ITEM1 = 1;
    private static final int MENU_ITEM2 = 2;
    
    
    /**
     * Builds the options menu: item 0 in group 0 opens the button screen, and items 1 and 2 in
     * group 1 open the full-version page and set a ringtone. Returning true lets the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	
		//メニューグループ０
    	menu.add(0, MENU_ITEM0, 0,R.string.menu00).setIcon(android.R.drawable.dialog_frame);
		
    	//メニューグループ１
		menu.add(1, MENU_ITEM1, 0, R.string.menu01).setIcon(android.R.drawable.ic_input_add);
		
		//メニューグループ１
		menu.add(1, MENU_ITEM2, 0, R.string.menu02).setIcon(android.R.drawable.ic_menu_save);

    	return true;
    }

    /**
     * Handles the three items added in onCreateOptionsMenu and reports every selection, known or
     * not, as handled by returning true.
     */
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
        case MENU_ITEM0:
        	
        	Intent intent0 = new Intent(this, YamanotesenSoundLite.class);
        	startActivity(intent0);
        	
        	break;
        
        case MENU_ITEM1:
        	
        	// The URL comes from a string resource and is opened with ACTION_VIEW, so the system
        	// picks the app that shows it.
        	String url = (String)getResources().getText(R.string.full_version_url);
            Intent intent1 = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            startActivity(intent1);
        	
            break;

        case MENU_ITEM2:
        	
        	// The ringtone follows the panel id last saved by saveChild. With nothing saved, nowNo
        	// is 0, getSound throws, and the catch shows ng_ringtone instead of ok_ringtone; an
        	// exception from RingtoneService lands in the same catch.
        	try {
        		SharedPreferences myPreferences = getSharedPreferences("ScrollView", MODE_PRIVATE);

	        	int id = myPreferences.getInt("nowNo", 0);

	        	int soundsId = getSound(id);
	        	RingtoneService rs = new RingtoneService();
	        	rs.setRingtone(ScrollView.this,soundsId);

	        	Toast.makeText(this, R.string.ok_ringtone, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, R.string.ng_ringtone, Toast.LENGTH_SHORT).show();
				}

            break;

        default:
            break;
        }

        return true;
    }
    
    /**
     * X position of the last ACTION_DOWN, compared with the ACTION_UP position to detect a swipe.
     */
    private float lastTouchX;
    /**
     * Created once when the class loads and shared by every instance; the swipe direction decides
     * which pair the flipper uses.
     */
    private static final Animation inFromLeft = AnimationHelper.inFromLeftAnimation();
    private static final Animation outToRight = AnimationHelper.outToRightAnimation();
    private static final Animation inFromRight = AnimationHelper.inFromRightAnimation();
    private static final Animation outToLeft = AnimationHelper.outToLeftAnimation();
    
	/**
	 * Detects horizontal swipes from the down and up positions only; moves in between are ignored,
	 * and gaps of 20 pixels or less do nothing. Example: down at 100 and up at 130 gives +30, so
	 * the new panel comes in from the left via showNext. Up at 70 gives -30 and showPrevious runs,
	 * while up at 115 gives +15 and nothing flips. Every event is reported as consumed.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		float currentX;

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN :
        	lastTouchX = event.getX();
        	break;
        case MotionEvent.ACTION_UP :
        	boolean flipped = false;
        	currentX = event.getX();
            // これから表示される画面が左から来る場合
        	if (lastTouchX < currentX){
                if (currentX - lastTouchX > 20) {
                	viewflipper.setInAnimation(inFromLeft);
                	viewflipper.setOutAnimation(outToRight);
                	viewflipper.showNext();
                    flipped = true;
                }
            }
            // これから表示される画面が右から来る場合
            if (lastTouchX > currentX) {
            	if (currentX - lastTouchX < -20) {
                	viewflipper.setInAnimation(inFromRight);
                	viewflipper.setOutAnimation(outToLeft);
                	viewflipper.showPrevious();
                	flipped = true;
                }
            }
            // Only after a real flip are the new panel's id saved, a page view counted and its
            // sound started, so plain taps play nothing.
            if (flipped){
                View view = viewflipper.getCurrentView();
                Log.d("onTouchEvent", "currentX - lastTouchX " + (currentX - lastTouchX));
                Log.d("onTouchEvent", "id=" + view.getId());
               
                tracker.trackPageView( "/YamanotesenSoundLite/ScrollView" );
                saveChild(view.getId());
                startSound(view.getId());            	
            }
            break;

    	}

        return true;
    }

    /**
     * Translates a panel id into the button id that SoundService expects in its "ID" extra, e.g.
     * panel05 becomes Button05; an unmapped panel is logged and starts nothing.
     */
    private void startSound(int id) {
	    int ButtonId = 0;
	    switch (id) {
	    case R.id.panel00:
	        ButtonId = R.id.Button00;
	        break;
	    case R.id.panel01:
	        ButtonId = R.id.Button01;
	        break;
	    case R.id.panel02:
	        ButtonId = R.id.Button02;
	        break;
	    case R.id.panel03:
	        ButtonId = R.id.Button03;
	        break;
	    case R.id.panel04:
	        ButtonId = R.id.Button04;
	        break;
	    case R.id.panel05:
	        ButtonId = R.id.Button05;
	        break;
	    case R.id.panel06:
	        ButtonId = R.id.Button06;
	        break;
	    case R.id.panel08:
	        ButtonId = R.id.Button08;
	        break;

	    default:
	    	Log.d("startSound", "Default");
	    	return;
	    }
    	Log.d("startSound", "Panel");
        
        Intent intent = new Intent(this, SoundService.class);
	    intent.putExtra("ID", ButtonId);
	    startService(intent);
    }

    /**
     * Maps a panel id to its raw sound resource for the ringtone, e.g. panel08 to y08_shinjuku.
     * Any other id throws, which onOptionsItemSelected turns into the failure toast.
     */
    private int getSound(int id) {
    	int soundsId;

    	switch (id) {
	    case R.id.panel00:
	    	soundsId = R.raw.y00_shinagawa;
	        break;
	    case R.id.panel01:
	    	soundsId = R.raw.y01_osaki;
	        break;
	    case R.id.panel02:
	    	soundsId = R.raw.y02_gotanda;
	        break;
	    case R.id.panel03:
	    	soundsId = R.raw.y03_meguro;
	        break;
	    case R.id.panel04:
	    	soundsId = R.raw.y04_ebisu;
	        break;
	    case R.id.panel05:
	    	soundsId = R.raw.y05_shibuya;
	        break;
	    case R.id.panel06:
	    	soundsId = R.raw.y06_harajuku;
	        break;
	    case R.id.panel08:
	    	soundsId = R.raw.y08_shinjuku;
	        break;

	    default:
	    	throw new RuntimeException("Could not set the ringtone[" + id + "]");

	    }
    	return soundsId;
    }
    
	@Override
	public void onStop() {
	  super.onStop();
	  // Send the queued tracking data.
	  tracker.dispatch();
	}
	
	/**
	 * Ends the tracker session started in onCreate.
	 */
	@Override
	    protected void onDestroy() {
	        super.onDestroy();
	        tracker.stop();
	    }	 

}
