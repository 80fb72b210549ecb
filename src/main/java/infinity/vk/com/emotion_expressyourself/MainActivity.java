/*
 * Shows one word at a time from a local SQLite table. The user steps between words by swiping, or
 * picks one from a list in a bottom sheet, and the last position reached by swiping is kept in
 * shared preferences. onCreate wires the views and the database helper, restores the saved
 * position, shows that word, then fills the list from a cursor over every row. nextWord and
 * previousWord move currentPosition within 1 to 25, read the row with that Word_ID, refresh the
 * text views and save the position. They also show a preloaded interstitial ad when they land on
 * 10 or 20. The list adapter keeps its cursor open until onDestroy swaps it out.
 */
package infinity.vk.com.emotion_expressyourself;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    TextView titleView,descriptionView,miniTitleView,swipeMessageView;
    RelativeLayout swipeLayout;
    FloatingActionButton hideButton,peekButton;
    ListView titleList;
    BottomSheetBehavior bottomSheet;
    SharedPreferences prefs;
    /**
     * currentPosition is the Word_ID that swipes step from, kept between 1 and 25 by nextWord and
     * previousWord; savedPosition holds the value last read from preferences.
     */
    int currentPosition=1,savedPosition=0;
    /**
     * Row from the latest getWord call: index 0 is _id, 1 is Word_ID, 2 is Word_Title and 3 is
     * Word_Description.
     */
    List<String> words;
    private InterstitialAd interstitialAd10,interstitialAd20;
    private WordDatabase database;
    private SimpleCursorAdapter adapter;

    /**
     * Looks the row up by its Word_ID text, fills the title, mini title and description from
     * indexes 2 and 3, and installs a new swipe listener on every call: a left swipe advances, a
     * right swipe goes back, and vertical swipes do nothing. If no row matches, words is empty and
     * get(2) throws IndexOutOfBoundsException.
     */
    private void showWord(String wordId) {
        words=database.getWord(wordId);
        titleView.setText(words.get(2));
        descriptionView.setText(words.get(3));
        miniTitleView.setText(words.get(2));
        swipeLayout.setOnTouchListener(new SwipeTouchListener(MainActivity.this) {
            @Override
            public void onSwipeLeft() {
                nextWord();
            }
            @Override
            public void onSwipeRight() {
                previousWord();
            }
            @Override
            public void onSwipeUp() {
            }
            @Override
            public void onSwipeDown() {
            }
        });

        // Collapsing the sheet brings the full word back into view after a pick from the list.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * apply writes in the background; onCreate and the peek button read the same Last_Position key
     * back, with 1 as the default.
     */
    private void saveLastPosition(int position){
        SharedPreferences.Editor editor=prefs.edit();
        editor.putInt("Last_Position",position);
        editor.apply();
    }

    private void nextWord() {
        currentPosition++;

        // Upper clamp: from 25 the increment gives 26, which is reset to 25 and nothing else runs,
        // so no ad, lookup or save happens.
        if (currentPosition==26) {
            currentPosition = 25;
        } else {
            // An ad shows only when landing exactly on 10 or 20 and only if loading has finished;
            // an unloaded ad is skipped, not queued.
            if (currentPosition==10) {
                if (interstitialAd10.isLoaded())
                    interstitialAd10.show();
            } else if (currentPosition==20) {
                if (interstitialAd20.isLoaded())
                    interstitialAd20.show();
            }
            // Word_ID is stored as TEXT, so the number is passed as its decimal string, for
            // example 7 becomes "7".
            words = database.getWord(String.valueOf(currentPosition));
            titleView.setText(words.get(2));
            miniTitleView.setText(words.get(2));
            descriptionView.setText(words.get(3));
            saveLastPosition(currentPosition);
        }
    }


    private void previousWord() {
        currentPosition--;
        // Lower clamp: from 1 the decrement gives 0, which is reset to 1 with no update.
        if (currentPosition==0) {
            currentPosition = 1;
        } else {
            // Stepping back onto 10 or 20 also shows the ad, so reaching either boundary from
            // either direction triggers it when loaded.
            if (currentPosition==10) {
                if (interstitialAd10.isLoaded())
                    interstitialAd10.show();
            } else if (currentPosition==20) {
                if (interstitialAd20.isLoaded())
                    interstitialAd20.show();
            }
            words = database.getWord(String.valueOf(currentPosition));
            titleView.setText(words.get(2));
            miniTitleView.setText(words.get(2));
            descriptionView.setText(words.get(3));
            saveLastPosition(currentPosition);
        }
    }

    /**
     * SimpleCursorAdapter needs a column named _id in the cursor, which the table's SELECT *
     * supplies. On an empty table the cursor is closed and no adapter is set, so adapter stays
     * null and onDestroy skips it.
     */
    private void setupTitleList() {
        Cursor cursor = database.getAll();
        if (cursor.getCount()==0) {
            cursor.close();
            return;
        }
        // The cursor is not closed on this path because the adapter now owns it and reads from it
        // while the list is shown.
        if (cursor.getCount()>0){
            // create the adapter using the cursor pointing to the desired data
            //as well as the layout information
            String[] from=new String[]{"Word_Title"};
            // Each row's Word_Title goes into the tvTitleAdapter view of a custom_title_adapter
            // row.
            int[] to=new int[]{R.id.tvTitleAdapter};
            adapter=new SimpleCursorAdapter(this,R.layout.custom_title_adapter,cursor,from,to);
            titleList.setAdapter(adapter);
            titleList.setOnItemClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Both buttons only change the sheet state; the callback set in onCreate then swaps which
        // button is visible.
        switch (v.getId())
        {
            case R.id.fabSheetPeek:
                savedPosition=prefs.getInt("Last_Position",1);
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.fabSheetHide:
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xffcc133d));
        }
        // On API 21 and later the layout extends under the system bars while the insets stay
        // stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.bottom_sheet_content_main);
        prefs= PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        titleView=findViewById(R.id.tvWordTitle);
        descriptionView=findViewById(R.id.tvWordDescription);
        swipeLayout=findViewById(R.id.rlSwipeLayout);
        swipeLayout.setOnClickListener(this);
        database = new WordDatabase(this);
        peekButton=findViewById(R.id.fabSheetPeek);
        peekButton.setOnClickListener(this);
        hideButton=findViewById(R.id.fabSheetHide);
        swipeMessageView=findViewById(R.id.tvSwipeMessage);
        hideButton.setOnClickListener(this);
        titleList=findViewById(R.id.lvTitleList);
        LinearLayout llBottomSheet = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws if the view's layout params do not carry that behavior,
        // so the layout must declare it on bottom_sheet.
        bottomSheet = BottomSheetBehavior.from(llBottomSheet);
        miniTitleView=findViewById(R.id.miniTitle);

        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Dragging counts as open, so the hide button appears while the sheet moves; other
                // states such as settling leave both buttons as they are.
                if (BottomSheetBehavior.STATE_EXPANDED == newState || BottomSheetBehavior.STATE_DRAGGING == newState) {
                    peekButton.setVisibility(View.INVISIBLE);
                    hideButton.setVisibility(View.VISIBLE);
                    hideButton.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300).start();
                }
                else if(BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    hideButton.setVisibility(View.INVISIBLE);
                    peekButton.setVisibility(View.VISIBLE);
                    peekButton.animate().scaleX(1.0F).scaleY(1.0F).setDuration(300).start();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // Must run after the views and the database exist, because showWord writes to both; the
        // default 1 is the first Word_ID.
        savedPosition=prefs.getInt("Last_Position",1);
        currentPosition=savedPosition;
        showWord(Integer.toString(savedPosition));
        setupTitleList();
        // The list sits inside the bottom sheet. On touch down it asks its parents not to
        // intercept, so the list scrolls instead of the sheet dragging, and on touch up it hands
        // control back. Forwarding the event and returning true marks it consumed.
        titleList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                v.onTouchEvent(event);
                return true;
            }
        });

        // Both ads start loading at launch so they can be ready by the time position 10 or 20 is
        // reached.
        interstitialAd10 = new InterstitialAd(this);
        interstitialAd10.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        interstitialAd10.loadAd(new AdRequest.Builder().build());
        interstitialAd20 = new InterstitialAd(this);
        interstitialAd20.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        interstitialAd20.loadAd(new AdRequest.Builder().build());
        // A non-daemon timer fires once after 1500 ms to hide the swipe hint, then cancels itself
        // so its thread ends. runOnUiThread is needed because TimerTask runs on the timer's own
        // thread, and views may only be changed on the UI thread.
        final Timer t=new Timer(false);
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                t.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeMessageView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        },1500);
    }

    @Override
    protected void onDestroy() {
        // The title list's cursor stays open while the list shows it; changeCursor closes it.
        if (adapter!=null)
            adapter.changeCursor(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_tab_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is the row's _id from the adapter. WordDatabase.onCreate inserts Word_ID 1 to 25
        // in order into a fresh AUTOINCREMENT table, so each _id equals its Word_ID and this
        // lookup finds the clicked row.
        showWord(Long.toString(id));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled=true;
        String smsTitle,smsDescription;

        switch (item.getItemId()) {
            case R.id.menuShare:
                smsTitle = titleView.getText().toString();
                smsDescription=descriptionView.getText().toString();
                try {
                    // Any exception while building or starting the share chooser is swallowed, so
                    // a failure leaves the screen unchanged.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,smsTitle);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,smsTitle+"\n"+smsDescription+"\n\n"+"\nDownload the Obscure Sorrows app for more words like this" +
                            "\nhttps://play.google.com/store/apps/details?id=infinity.vk.com.emotion_expressyourself\n\n"
                    );
                    startActivity(Intent.createChooser(sendIntent, "Send Via"));
                } catch (Exception e) {
                }
                break;
            case R.id.mwnuFav:
                String appPackageName = getPackageName();
                try {
                    // Tries the market: scheme first; if no app handles it, the catch opens the
                    // store web page instead, and a failure of that fallback is not caught.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            default:
                // Items not handled here go to the superclass, and its result is returned.
                handled=super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
