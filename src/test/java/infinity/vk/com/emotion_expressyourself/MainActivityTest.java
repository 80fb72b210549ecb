/*
 * Drives MainActivity under Robolectric the way a user would and checks what it shows and stores.
 * Gestures go in as synthetic touch streams, built by fling and dispatched to the swipe layout.
 * Results are read back from the text views, the bottom sheet state, started intents, the log and
 * the default shared preferences under "Last_Position", which the activity writes on each move and
 * reads on launch. A test that calls launch twice gets a second activity that sees the position
 * the first one saved.
 */
package infinity.vk.com.emotion_expressyourself;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Event time of the next fling. It only goes forward, across tests too: a pooled VelocityTracker keeps old samples. */
    private static long time = SystemClock.uptimeMillis();

    /** A fling made of down, a move every 10 ms and up, taking the given milliseconds. */
    static void fling(View view, float dx, float dy, long millis) {
        // The 10 s step puts each fling well past the previous fling's last event, which lies at
        // most millis after that fling's start, as long as millis stays under 10000 (the slow
        // flings here use 2000).
        long t = time += 10000;
        float x = 160, y = 200;
        // Every event passes the same down time t, so the view reads them as one gesture; the
        // trailing 0 is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Points lie evenly in time on the straight line from the start: for dx -200 over 100 ms,
        // nine moves at 10..90 ms reach x 140, 120, ... -20, and the up lands at -40, which is
        // 2000 px/s; with millis of 10 or less no move is sent at all.
        for (long m = 10; m < millis; m += 10)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + m, MotionEvent.ACTION_MOVE, x + dx * m / millis, y + dy * m / millis, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * setup() runs create, start, resume and makes the window visible, so views are laid out and
     * the saved position has been read before the test looks.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * commit() writes synchronously, so a launch right after sees the value; positions are word
     * numbers from 1, as a swipe from Sonder saves 2 for Opia.
     */
    private static void savePosition(int position) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("Last_Position", position).commit();
    }

    private static int savedPosition() {
        // -1 means nothing has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("Last_Position", -1);
    }

    private static String shown(MainActivity activity) {
        return text(activity, R.id.tvWordTitle);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void swipeLeft(MainActivity activity) {
        // A left swipe moves forward to the next word; 200 px in 100 ms is well past what the
        // listener tests accept as a left swipe (150 px in the same time).
        fling(activity.findViewById(R.id.rlSwipeLayout), -200, 0, 100);
    }

    private static void swipeRight(MainActivity activity) {
        fling(activity.findViewById(R.id.rlSwipeLayout), 200, 0, 100);
    }

    private static void settle() {
        // Advances the paused main looper's clock by 2 s and runs every task due by then, so
        // bottom-sheet animations and state callbacks have finished before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static Toolbar actionBar(MainActivity activity) {
        return (Toolbar) activity.findViewById(R.id.action_bar);
    }

    @Test
    public void startShowsFirstWordFullScreenAndHidesHint() throws Exception {
        MainActivity activity = launch();
        assertEquals("Sonder", shown(activity));
        assertTrue(text(activity, R.id.tvWordDescription).startsWith("The realization that each random passerby"));
        assertEquals("Sonder", text(activity, R.id.miniTitle));
        // The toolbar title stays empty; the word is shown only in the layout's own views.
        assertEquals("", activity.getSupportActionBar().getTitle().toString());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // One row per seeded word.
        assertEquals(25, ((ListView) activity.findViewById(R.id.lvTitleList)).getAdapter().getCount());

        View hint = activity.findViewById(R.id.tvSwipeMessage);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Sleeps in wall time rather than using idleFor; idle() then runs only the tasks already
        // due, so the hint must be hidden within about 1.7 s of launch.
        Thread.sleep(1700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    @Test
    public void swipeShowsNextAndPreviousWordAndSavesIt() {
        MainActivity activity = launch();
        swipeLeft(activity);
        assertEquals("Opia", shown(activity));
        assertEquals("Opia", text(activity, R.id.miniTitle));
        assertTrue(text(activity, R.id.tvWordDescription).startsWith("The ambiguous intensity"));
        // Opia is word 2, and the save happens on the swipe itself, without leaving the activity.
        assertEquals(2, savedPosition());
        swipeLeft(activity);
        // Going to Monachopsis and back shows that the saved position follows the word on screen,
        // not the furthest word reached.
        swipeRight(activity);
        assertEquals("Opia", shown(activity));
        assertEquals(2, savedPosition());
    }

    @Test
    public void swipeStopsAtFirstAndLastWord() {
        MainActivity activity = launch();
        swipeRight(activity);
        assertEquals("Sonder", shown(activity));
        swipeLeft(activity);
        assertEquals("Opia", shown(activity));

        // Word 25 is the last; the new launch starts there because it reads the saved position.
        savePosition(25);
        activity = launch();
        swipeLeft(activity);
        // A swipe past the end must leave the last word in place and keep 25 saved.
        assertEquals("The fear that everything has been done", text(activity, R.id.tvWordDescription));
        assertEquals(25, savedPosition());
        swipeRight(activity);
        assertEquals("Wytai", shown(activity));
    }

    @Test
    public void resumeShowsTheWordSavedLast() {
        MainActivity activity = launch();
        swipeLeft(activity);
        swipeLeft(activity);
        // Two swipes from Sonder reach word 3; a fresh activity restores it from preferences.
        assertEquals("Monachopsis", shown(launch()));
    }

    @Test
    public void listPicksAWordAndButtonsFollowTheSheet() {
        MainActivity activity = launch();
        View peek = activity.findViewById(R.id.fabSheetPeek);
        View hide = activity.findViewById(R.id.fabSheetHide);
        BottomSheetBehavior sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        // While the sheet is collapsed only the peek button is visible.
        assertEquals(View.INVISIBLE, hide.getVisibility());

        peek.performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        assertEquals(View.VISIBLE, hide.getVisibility());
        assertEquals(View.INVISIBLE, peek.getVisibility());

        ListView list = (ListView) activity.findViewById(R.id.lvTitleList);
        // Row 6 holds Kenopsia, which is word id 7 in WordDatabaseTest, so the list is in word
        // order and row r is word r + 1; the pick also collapses the sheet and swaps the buttons
        // back.
        list.performItemClick(list.getChildAt(6), 6, list.getItemIdAtPosition(6));
        settle();
        assertEquals("Kenopsia", shown(activity));
        assertEquals("Kenopsia", text(activity, R.id.miniTitle));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(View.VISIBLE, peek.getVisibility());
        assertEquals(View.INVISIBLE, hide.getVisibility());

        peek.performClick();
        settle();
        // The hide button collapses the sheet as well, not only a list pick.
        hide.performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertEquals(View.VISIBLE, peek.getVisibility());
    }

    @Test
    public void shareSendsTitleDescriptionAndLink() {
        MainActivity activity = launch();
        swipeLeft(activity);
        // Share and rate live in the toolbar menu, so they are fired by item id rather than by a
        // click.
        actionBar(activity).getMenu().performIdentifierAction(R.id.menuShare, 0);

        // getNextStartedActivity pops started intents in order; the share goes out as a chooser
        // that wraps the send intent.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Opia", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is title, newline, description, and then the store link.
        assertTrue(text.startsWith("Opia\nThe ambiguous intensity"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=infinity.vk.com.emotion_expressyourself"));
    }

    @Test
    public void rateOpensMarketOrElseTheStorePage() {
        MainActivity activity = launch();
        // Resolver checks are still off here, so Robolectric records the market intent even though
        // nothing could open it.
        actionBar(activity).getMenu().performIdentifierAction(R.id.mwnuFav, 0);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=infinity.vk.com.emotion_expressyourself"), market.getData());

        // Only a browser is there: market:// finds no app.
        String page = "https://play.google.com/store/apps/details?id=infinity.vk.com.emotion_expressyourself";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // From here startActivity throws ActivityNotFoundException for an intent nothing resolves,
        // so the market attempt fails and the activity's fallback opens the page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        actionBar(activity).getMenu().performIdentifierAction(R.id.mwnuFav, 0);
        assertEquals(Uri.parse(page), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void interstitialsShowOnLandingOnTenAndTwenty() {
        MainActivity activity = launch();
        List<String> shown = new ArrayList<>();
        // 24 left swipes walk from word 1 to 25 and 24 right swipes walk back to 1, so each word
        // from 2 to 24 is landed on once in each direction.
        for (int i = 0; i < 48; i++) {
            // ShadowLog keeps every line since the test began, so comparing with the count taken
            // before the swipe tells whether this swipe logged a show.
            int asked = ShadowLog.getLogsForTag("InterstitialAd").size();
            if (i < 24)
                swipeLeft(activity);
            else
                swipeRight(activity);
            List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("InterstitialAd");
            if (log.size() > asked)
                shown.add(savedPosition() + " " + log.get(log.size() - 1).msg);
        }
        // Left swipe i lands on word i + 2, so i = 8 and i = 18 reach words 10 and 20; the right
        // swipes from 25 land on 20 at i = 28 and on 10 at i = 38. Each word keeps its own unit id
        // whichever way it is reached, and no other landing shows an ad.
        assertEquals(List.of("10 show YOUR_INTERSTITIAL_AD_UNIT_ID_1", "20 show YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                "20 show YOUR_INTERSTITIAL_AD_UNIT_ID_2", "10 show YOUR_INTERSTITIAL_AD_UNIT_ID_1"), shown);
    }
}
