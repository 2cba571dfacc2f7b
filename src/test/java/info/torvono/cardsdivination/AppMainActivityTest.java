/*
 * Drives AppMainActivity under Robolectric through its screens: the spread picker, the face-down
 * card table, the results screen that appears after a delay, the card meanings list and the
 * options menu. Each test starts from the activity built in launch. The helpers find views by
 * walking the content view tree and identify a card by the drawable resource its ImageView was
 * created from. Tapping face-down cards turns them up one by one, and once a spread's count is
 * reached the results appear only after the main looper is advanced. Most expected texts and ids
 * are looked up by resource name, so the checks follow the app's resources.
 */
package info.torvono.cardsdivination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class AppMainActivityTest {
    /** Cards to draw for spreads 1..8. */
    private static final int[] CARDS = {1, 4, 4, 7, 6, 3, 15, 3};

    private ActivityController<AppMainActivity> controller;
    private AppMainActivity activity;
    private Resources res;

    @Before
    public void launch() {
        // setup runs create, start, resume and visible, so views can be queried at once; the
        // controller is kept so a test can drive the rest of the lifecycle.
        controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        activity = controller.get();
        res = activity.getResources();
    }

    @Test
    public void startShowsTheMainScreenFullScreen() {
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Spinner spinner = activity.findViewById(R.id.select_div_spinner);
        assertEquals(8, spinner.getCount());
        for (int i = 0; i < 8; i++) {
            // Spinner position i must hold the string named div(i+1), so position 0 is spread 1.
            assertEquals(text("div" + (i + 1)), spinner.getItemAtPosition(i));
        }
        List<Button> buttons = find(activity.findViewById(android.R.id.content), Button.class);
        // Counts buttons anywhere under the content view; these are the ones button() finds by the
        // names start, meaning and menu.
        assertEquals(3, buttons.size());
        for (Button button : buttons) {
            assertFalse(button.getText().toString().trim().isEmpty());
        }
    }

    @Test
    public void choosingASpreadAsksForItsCards() {
        // select returns the prompt of the card table, which is singular for one card and plural
        // otherwise, as the spread 7 check with 15 cards shows.
        assertEquals("Select 1 card", select(1).getText().toString());
        List<ImageView> cards = faceDownCards();
        // The largest spread needs 15 cards, so the table must offer at least that many.
        assertTrue(cards.size() >= 15);
        for (ImageView card : cards) {
            assertTrue(card.isClickable());
        }
        // Back returns to the main screen, so select can run again without a new launch.
        activity.onBackPressed();
        assertEquals("Select 15 cards", select(7).getText().toString());
    }

    @Test
    public void eachTapTurnsUpANewCardUntilTheSpreadIsFull() {
        select(6);
        List<ImageView> cards = faceDownCards();
        cards.get(0).performClick();
        int first = drawn(cards.get(0));
        cards.get(0).performClick();
        // A second tap on a card already turned up keeps the same face.
        assertEquals(first, drawn(cards.get(0)));
        cards.get(1).performClick();
        cards.get(2).performClick();
        cards.get(3).performClick();
        // Spread 6 needs only 3 cards, so the fourth tap leaves card_back in place.
        assertEquals(R.drawable.card_back, drawn(cards.get(3)));
        assertEquals(3, new HashSet<>(List.of(first, drawn(cards.get(1)), drawn(cards.get(2)))).size());
    }

    @Test
    public void theFinalScreenShowsTheDrawnCardsInOrder() {
        for (int div = 1; div <= 8; div++) {
            select(div);
            List<ImageView> cards = faceDownCards();
            List<Integer> drawn = new ArrayList<>();
            for (int i = 0; i < CARDS[div - 1]; i++) {
                cards.get(i).performClick();
                drawn.add(drawn(cards.get(i)));
            }
            // No card may be drawn twice within one round.
            assertEquals(drawn.size(), new HashSet<>(drawn).size());
            // At 649 ms of looper time the results are absent and at 650 ms they are present,
            // which pins the delay between the last tap and the results screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(649));
            assertNull(activity.findViewById(R.id.tvDiv));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(text("div" + div), ((TextView) activity.findViewById(R.id.tvDiv)).getText());
            // Only the first drawn.size() slots are visible; for spread 2, which draws 4 cards,
            // slots 5 to 15 must be hidden.
            for (int slot = 1; slot <= 15; slot++) {
                ImageView picture = activity.findViewById(id("ivCard" + slot));
                TextView name = activity.findViewById(id("tvCard" + slot));
                boolean shown = slot <= drawn.size();
                assertEquals(shown, picture.getVisibility() == View.VISIBLE);
                assertEquals(shown, name.getVisibility() == View.VISIBLE);
                if (shown) {
                    int card = drawn.get(slot - 1);
                    assertEquals(card, drawn(picture));
                    // The caption is the string whose name equals the card drawable's resource
                    // entry name.
                    assertEquals(text(res.getResourceEntryName(card)), name.getText());
                }
            }
            if (div == 3) {
                assertEquals(text("dib3_4"), heading(4));
            }
            if (div == 7) {
                // Spread 7 groups its 15 cards by three, so headings sit at slots 1, 4, 7, 10 and
                // 13; group 2 gives slot 7 and string div7_3.
                for (int group = 0; group < 5; group++) {
                    assertEquals(text("div7_" + (group + 1)), heading(group * 3 + 1));
                }
            }
            // Back clears the results so the next spread starts from the main screen.
            activity.onBackPressed();
        }
    }

    @Test
    public void meaningsListAll52CardsInReadableWhiteText() {
        button("meaning").performClick();
        LinearLayout list = activity.findViewById(R.id.llMeaning);
        assertTrue(list.getParent() instanceof ScrollView);
        // 104 children are 52 pairs, each an image followed by its name.
        assertEquals(104, list.getChildCount());
        // The background is read from the ScrollView's parent; luminance under 0.2 means a dark
        // backdrop behind the white names.
        int background = ((ColorDrawable) ((View) list.getParent().getParent()).getBackground()).getColor();
        assertTrue(Color.luminance(background) < 0.2f);
        for (int i = 0; i < 104; i += 2) {
            TextView name = (TextView) list.getChildAt(i + 1);
            assertEquals(Color.WHITE, name.getCurrentTextColor());
            assertEquals(text(res.getResourceEntryName(drawn((ImageView) list.getChildAt(i)))), name.getText());
        }
    }

    @Test
    public void menuOpensTheStoreAndTheMakersPage() {
        String[] pages = {"market://details?id=info.torvono.cardsdivination",
                "https://play.google.com/store/apps/developer?id=Sample+Studio"};
        for (int item = 0; item < 2; item++) {
            // Each item is tried on a new launch: Robolectric's window adds an options panel once.
            launch();
            button("menu").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The menu opens in a separate window, taken as the last view the window manager
            // holds.
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
            ListView menu = find(windows.get(windows.size() - 1), ListView.class).get(0);
            assertEquals(2, menu.getCount());
            assertEquals("vote", menu.getItemAtPosition(0).toString());
            assertEquals("more apps", menu.getItemAtPosition(1).toString());
            // Passes the child view, position and id, as a tap on that row would.
            menu.performItemClick(menu.getChildAt(item), item, menu.getItemIdAtPosition(item));
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[item], intent.getDataString());
        }
    }

    @Test
    public void backReturnsToTheMainScreenAndStartsANewRound() {
        // Spread 2 needs 4 cards; three taps and then back abandon the round.
        select(2);
        List<ImageView> cards = faceDownCards();
        for (int i = 0; i < 3; i++) {
            cards.get(i).performClick();
        }
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.select_div_spinner));
        select(2);
        cards = faceDownCards();
        for (int i = 0; i < 3; i++) {
            cards.get(i).performClick();
        }
        // Three taps in the new round are not enough, so the abandoned round's taps must not carry
        // over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(activity.findViewById(R.id.tvDiv));
        // The fourth tap completes the spread and the results follow after the delay.
        cards.get(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(activity.findViewById(R.id.tvDiv));
    }

    @Test
    public void everyScreenHoldsABanner() {
        assertBanner();
        select(1);
        assertBanner();
        faceDownCards().get(0).performClick();
        // Spread 1 needs one card, so this tap alone leads to the results screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertBanner();
        activity.onBackPressed();
        button("meaning").performClick();
        assertBanner();
        // The test only passes if pausing, stopping and destroying the activity with its banner
        // throws nothing.
        controller.pause().stop().destroy();
    }

    /**
     * Each screen must hold exactly one AdView in its banner container.
     */
    private void assertBanner() {
        ViewGroup banner = activity.findViewById(R.id.admob_banner_layout);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /** Picks the spread on the main screen and presses the button that calls startSelect. */
    private TextView select(int div) {
        ((Spinner) activity.findViewById(R.id.select_div_spinner)).setSelection(div - 1);
        button("start").performClick();
        // tvSelect is the prompt on the card table screen.
        return activity.findViewById(R.id.tvSelect);
    }

    /** The main screen's button that shows the named string. */
    private Button button(String name) {
        // Matches button text against the string resource of that name, and fails the test if no
        // button shows it.
        for (Button button : find(activity.findViewById(android.R.id.content), Button.class)) {
            if (button.getText().toString().equals(text(name))) {
                return button;
            }
        }
        throw new AssertionError("no button " + name);
    }

    /**
     * Turned-up cards drop out of this list, so indices shift between calls; the tests take the
     * list once per round and reuse it.
     */
    private List<ImageView> faceDownCards() {
        List<ImageView> cards = new ArrayList<>();
        for (ImageView card : find(activity.findViewById(android.R.id.content), ImageView.class)) {
            if (drawn(card) == R.drawable.card_back) {
                cards.add(card);
            }
        }
        return cards;
    }

    private static int drawn(ImageView view) {
        // Gives the resource id the drawable was loaded from, which is how card faces are
        // compared.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private CharSequence heading(int slot) {
        return ((TextView) activity.findViewById(id("tvDiv" + slot))).getText();
    }

    private String text(String name) {
        // getIdentifier returns 0 for an unknown name, and getString then throws, so a missing
        // string fails the test.
        return res.getString(res.getIdentifier(name, "string", activity.getPackageName()));
    }

    private int id(String name) {
        // Returns 0 when no id of that name exists.
        return res.getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Depth first, each view before its children, so the result follows layout order and index 0
     * of faceDownCards is the first card laid out.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
