/*
 * Runs a card-divination app by swapping layouts on one activity with setContentView: a main
 * screen with a spinner of eight spread types, a selector screen where the user taps cards, a
 * result screen, and a list of all 52 cards. startSelect turns the spinner position into a spread
 * number in mCurrentDiv and sets how many picks that spread allows in mMaxCards. OnCardClick then
 * draws a different random card index into mSelectedId on each tap, and the last pick makes
 * runFinal post the result screen after a delay. mStringId and mDrawId are parallel arrays, so one
 * index gives both a card's text and its image. Back returns to the main screen from any other
 * screen and exits from the main screen.
 */
package info.torvono.cardsdivination;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class AppMainActivity extends Activity {

    /**
     * Eight spread names in spinner order; spinner position p becomes spread number p + 1 in
     * startSelect, so this order must match the case numbers in startSelect and runFinal.
     */
    private ArrayList<String> typesArray;
    private Spinner SelectSpinner;
    private ArrayAdapter<String> SelectAdapter;
    /**
     * Card image views: while cards are being picked only slot 0 is used, for the tapped card, and
     * runFinal fills all 15 slots from the result layout.
     */
    private ImageView[] SelectedCards;
    /**
     * True only while the main screen is showing; onBackPressed uses it to decide between going
     * back to the main screen and exiting.
     */
    private boolean mMainView;
    private boolean chk;
    /**
     * Text resource for each card, ordered clubs, spades, diamonds, hearts, each from 2 to ace, 52
     * entries in all; index 13 is the spades 2 here and in mDrawId.
     */
    private int[] mStringId = {R.string.clubs2, R.string.clubs3, R.string.clubs4, R.string.clubs5,
            R.string.clubs6, R.string.clubs7, R.string.clubs8, R.string.clubs9, R.string.clubs10,
            R.string.clubsj, R.string.clubsq, R.string.clubsk,
            R.string.clubsa, R.string.spades2, R.string.spades3, R.string.spades4, R.string.spades5,
            R.string.spades6, R.string.spades7, R.string.spades8, R.string.spades9,
            R.string.spades10, R.string.spadesj, R.string.spadesq, R.string.spadesk,
            R.string.spadesa, R.string.diamond2, R.string.diamond3, R.string.diamond4,
            R.string.diamond5, R.string.diamond6, R.string.diamond7, R.string.diamond8,
            R.string.diamond9, R.string.diamond10, R.string.diamondj, R.string.diamondq,
            R.string.diamondk, R.string.diamonda, R.string.hearts2, R.string.hearts3,
            R.string.hearts4, R.string.hearts5, R.string.hearts6, R.string.hearts7,
            R.string.hearts8, R.string.hearts9, R.string.hearts10, R.string.heartsj,
            R.string.heartsq, R.string.heartsk, R.string.heartsa};
    /**
     * Image resource for each card, in the same order as mStringId; both arrays are read with the
     * same index, so an entry added or moved here must be matched there.
     */
    private int[] mDrawId = {R.drawable.clubs2, R.drawable.clubs3, R.drawable.clubs4, R.drawable.clubs5,
            R.drawable.clubs6, R.drawable.clubs7, R.drawable.clubs8, R.drawable.clubs9,
            R.drawable.clubs10, R.drawable.clubsj, R.drawable.clubsq, R.drawable.clubsk,
            R.drawable.clubsa, R.drawable.spades2, R.drawable.spades3, R.drawable.spades4,
            R.drawable.spades5, R.drawable.spades6, R.drawable.spades7, R.drawable.spades8,
            R.drawable.spades9, R.drawable.spades10, R.drawable.spadesj, R.drawable.spadesq,
            R.drawable.spadesk, R.drawable.spadesa, R.drawable.diamond2, R.drawable.diamond3,
            R.drawable.diamond4, R.drawable.diamond5, R.drawable.diamond6, R.drawable.diamond7,
            R.drawable.diamond8, R.drawable.diamond9, R.drawable.diamond10, R.drawable.diamondj,
            R.drawable.diamondq, R.drawable.diamondk, R.drawable.diamonda, R.drawable.hearts2,
            R.drawable.hearts3, R.drawable.hearts4, R.drawable.hearts5, R.drawable.hearts6,
            R.drawable.hearts7, R.drawable.hearts8, R.drawable.hearts9, R.drawable.hearts10,
            R.drawable.heartsj, R.drawable.heartsq, R.drawable.heartsk, R.drawable.heartsa};
    /**
     * Loop counter kept as a field and shared by OnCardClick's duplicate scan and runMeaning's
     * loop; each of them resets it before use.
     */
    private int mIndex = 0;
    /**
     * Card indices (0 to 51) picked in this round, in pick order: slot k holds pick k + 1. Its 15
     * slots match the largest mMaxCards.
     */
    private int[] mSelectedId;
    private int mRandomIndex;
    /**
     * Chosen spread, 1 to 8 for spinner positions 0 to 7, or 0 when the spinner reports no
     * selection.
     */
    private int mCurrentDiv = 0;
    private int mClicksCount = 0;
    /**
     * Picks allowed for the current spread; it must not exceed 15, the size of every per-round
     * array.
     */
    private int mMaxCards;
    private admob mAdmob;
    private Random r;
    private TextView[] mCardText;
    private TextView mDivName;
    private TextView[] mDivText;
    private TextView mTVSelect;
    /**
     * Handler used to delay the result screen; MainView clears its pending posts.
     */
    private Handler mHandler = new Handler();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 and 2 are matched in onOptionsItemSelected, so a changed id here must be changed
        // there too.
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.vote))
                .setShortcut('5', 'x');
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.more_apps));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids other than 1 and 2 fall through and return false, leaving them to the framework.
        switch (item.getItemId()) {
            case 1:
                Intent vote = new Intent(Intent.ACTION_VIEW);
                // A market: URI opens this app's store listing when a store app can handle it.
                vote.setData(Uri.parse("market://details?id=info.torvono.cardsdivination"));
                startActivity(vote);
                return true;
            case 2:
                Intent morapps = new Intent(Intent.ACTION_VIEW);
                morapps.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(morapps);
                return true;
        }
        return false;
    }

    @Override
    public void openOptionsMenu() {
        Configuration config = getResources().getConfiguration();
        // On screens larger than "large" the options menu is not shown, so pretend to be "large" while opening it
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // The configuration is put back right after the call, so the pretended size lasts only
            // while the menu opens.
            int originalScreenLayout = config.screenLayout;
            config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
            super.openOptionsMenu();
            config.screenLayout = originalScreenLayout;
        } else {
            super.openOptionsMenu();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content view is set; that happens last, in
        // MainView.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Spinner entries are built once here and reused by every later MainView call.
        typesArray = new ArrayList<String>();
        typesArray.add(getResources().getString(R.string.div1));
        typesArray.add(getResources().getString(R.string.div2));
        typesArray.add(getResources().getString(R.string.div3));
        typesArray.add(getResources().getString(R.string.div4));
        typesArray.add(getResources().getString(R.string.div5));
        typesArray.add(getResources().getString(R.string.div6));
        typesArray.add(getResources().getString(R.string.div7));
        typesArray.add(getResources().getString(R.string.div8));
        // Every per-round array gets 15 slots to hold the largest spread, spread 7.
        mSelectedId = new int[15];
        SelectedCards = new ImageView[15];
        mCardText = new TextView[15];
        mDivText = new TextView[15];
        r = new Random();
        mAdmob = new admob();
        mAdmob.loadA(this);
        // Called last, so the window flags and feature above are set before the first layout is
        // inflated.
        MainView();
    }

    private void MainView() {
        setContentView(R.layout.activity_app_main);
        // A new round starts from zero picks, with no result screen pending, each time the main
        // view is shown.
        mClicksCount = 0;
        // A result screen posted by runFinal less than 650 ms earlier would otherwise still
        // replace this screen after Back.
        mHandler.removeCallbacksAndMessages(null);
        SelectSpinner = (Spinner) findViewById(R.id.select_div_spinner);
        // setContentView made a new spinner, so it needs an adapter again and starts back at the
        // first spread.
        SelectAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, typesArray);
        SelectSpinner.setAdapter(SelectAdapter);
        mMainView = true;
        mAdmob.startBannerAds();
    }

    public void startSelect(View view) {
        setContentView(R.layout.selector_layout);
        // SelectSpinner still refers to the main screen's spinner object after setContentView, so
        // its position can still be read. Example: position 3 gives spread 4, which allows 7
        // cards. Position -1 (nothing selected) gives 0 and the default case.
        mCurrentDiv = SelectSpinner.getSelectedItemPosition() + 1;
        mTVSelect = (TextView) findViewById(R.id.tvSelect);
        mAdmob.startBannerAds();
        // Picks per spread: 1, 4, 4, 7, 6, 3, 15, 3 for spreads 1 to 8. runFinal reveals the same
        // number of slots, so a count changed here must be changed in its matching case.
        switch (mCurrentDiv) {
            case 1:
                mTVSelect.setText(getString(R.string.select_1_card));
                mMaxCards = 1;
                break;
            case 2:
                mMaxCards = 4;
                break;
            case 3:
                mMaxCards = 4;
                break;
            case 4:
                mMaxCards = 7;
                break;
            case 5:
                mMaxCards = 6;
                break;
            case 6:
                mMaxCards = 3;
                break;
            case 7:
                mMaxCards = 15;
                break;
            case 8:
                mMaxCards = 3;
                break;
            default:
                mTVSelect.setText(getString(R.string.select_1_card));
                mMaxCards = 1;
                break;
        }
        // Spread 1 keeps its own prompt; every other value, including 0 from the default case,
        // gets a prompt built from the count, such as "select 7 cards" pieced together from
        // resources for spread 4.
        if (mCurrentDiv != 1) {
            mTVSelect.setText(getString(R.string.select) + " " + mMaxCards + " " + getString(R.string.cards));
        }
        // Marks the screen as non-main so Back returns to the main screen and does not exit.
        mMainView = false;
    }

    public void runMenu(View view) {
        openOptionsMenu();
    }

    /**
     * A tap counts only if the card view is still clickable, since each tapped card is disabled
     * below, and the round is not yet full; taps after the last pick are ignored.
     */
    public void OnCardClick(View view) {
        if (view.isClickable() && mClicksCount < mMaxCards) {
            mClicksCount++;
            // nextInt(52) gives 0 to 51, one index into the 52-entry card arrays.
            mRandomIndex = r.nextInt(52);
            if (mClicksCount > 0) {
                // Draw again until the card differs from all cards already picked in this round
                chk = true;
                while (chk) {
                    chk = false;
                    mIndex = 0;
                    // Only slots 0 to mClicksCount - 2 hold earlier picks. A redraw can collide
                    // with a slot already checked, so the outer loop repeats the whole scan.
                    // Example: earlier picks {5, 9} and draw 9: a match at slot 1 redraws to 5,
                    // and the rescan then catches slot 0 and draws again. With at most 14 of 52
                    // cards taken, a fresh card usually comes within a few draws.
                    while (mIndex < mClicksCount - 1) {
                        if (mRandomIndex == mSelectedId[mIndex]) {
                            chk = true;
                            mRandomIndex = r.nextInt(52);
                        }
                        mIndex++;
                    }
                }
            }
            // The new card goes in the slot after the earlier picks, keeping pick order.
            mSelectedId[mClicksCount - 1] = mRandomIndex;
            SelectedCards[0] = (ImageView) view;
            // Shows the drawn card's face on the tapped view.
            SelectedCards[0].setImageResource(mDrawId[mRandomIndex]);
            // Prevents the same card position from being picked twice in a round.
            view.setClickable(false);
            // Reaching the count triggers the result screen once; further taps fail the count
            // check above.
            if (mClicksCount == mMaxCards) {
                runFinal();
            }
        }
    }


    private void runFinal() {
        // The result layout replaces this screen 650 ms after the last pick, so the last card's
        // face stays on screen until then; MainView cancels the post if Back is pressed first.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                setContentView(R.layout.final_layout);
                mAdmob.startBannerAds();
                // The new layout holds new views, so every reference is looked up again; index i
                // in each array maps to the view ids ending in i + 1.
                mDivName = (TextView) findViewById(R.id.tvDiv);
                mCardText[0] = (TextView) findViewById(R.id.tvCard1);
                mCardText[1] = (TextView) findViewById(R.id.tvCard2);
                mCardText[2] = (TextView) findViewById(R.id.tvCard3);
                mCardText[3] = (TextView) findViewById(R.id.tvCard4);
                mCardText[4] = (TextView) findViewById(R.id.tvCard5);
                mCardText[5] = (TextView) findViewById(R.id.tvCard6);
                mCardText[6] = (TextView) findViewById(R.id.tvCard7);
                mCardText[7] = (TextView) findViewById(R.id.tvCard8);
                mCardText[8] = (TextView) findViewById(R.id.tvCard9);
                mCardText[9] = (TextView) findViewById(R.id.tvCard10);
                mCardText[10] = (TextView) findViewById(R.id.tvCard11);
                mCardText[11] = (TextView) findViewById(R.id.tvCard12);
                mCardText[12] = (TextView) findViewById(R.id.tvCard13);
                mCardText[13] = (TextView) findViewById(R.id.tvCard14);
                mCardText[14] = (TextView) findViewById(R.id.tvCard15);
                mDivText[0] = (TextView) findViewById(R.id.tvDiv1);
                mDivText[1] = (TextView) findViewById(R.id.tvDiv2);
                mDivText[2] = (TextView) findViewById(R.id.tvDiv3);
                mDivText[3] = (TextView) findViewById(R.id.tvDiv4);
                mDivText[4] = (TextView) findViewById(R.id.tvDiv5);
                mDivText[5] = (TextView) findViewById(R.id.tvDiv6);
                mDivText[6] = (TextView) findViewById(R.id.tvDiv7);
                mDivText[7] = (TextView) findViewById(R.id.tvDiv8);
                mDivText[8] = (TextView) findViewById(R.id.tvDiv9);
                mDivText[9] = (TextView) findViewById(R.id.tvDiv10);
                mDivText[10] = (TextView) findViewById(R.id.tvDiv11);
                mDivText[11] = (TextView) findViewById(R.id.tvDiv12);
                mDivText[12] = (TextView) findViewById(R.id.tvDiv13);
                mDivText[13] = (TextView) findViewById(R.id.tvDiv14);
                mDivText[14] = (TextView) findViewById(R.id.tvDiv15);
                SelectedCards[0] = (ImageView) findViewById(R.id.ivCard1);
                SelectedCards[1] = (ImageView) findViewById(R.id.ivCard2);
                SelectedCards[2] = (ImageView) findViewById(R.id.ivCard3);
                SelectedCards[3] = (ImageView) findViewById(R.id.ivCard4);
                SelectedCards[4] = (ImageView) findViewById(R.id.ivCard5);
                SelectedCards[5] = (ImageView) findViewById(R.id.ivCard6);
                SelectedCards[6] = (ImageView) findViewById(R.id.ivCard7);
                SelectedCards[7] = (ImageView) findViewById(R.id.ivCard8);
                SelectedCards[8] = (ImageView) findViewById(R.id.ivCard9);
                SelectedCards[9] = (ImageView) findViewById(R.id.ivCard10);
                SelectedCards[10] = (ImageView) findViewById(R.id.ivCard11);
                SelectedCards[11] = (ImageView) findViewById(R.id.ivCard12);
                SelectedCards[12] = (ImageView) findViewById(R.id.ivCard13);
                SelectedCards[13] = (ImageView) findViewById(R.id.ivCard14);
                SelectedCards[14] = (ImageView) findViewById(R.id.ivCard15);
                // Each case sets the spread title and position labels, then sets the first N slots
                // VISIBLE and fills them from mSelectedId. N must equal the mMaxCards given in
                // startSelect, or the loop reads slots not picked in this round.
                switch (mCurrentDiv) {
                    // Spread 1 fills slot 0 and changes no visibility.
                    case 1:
                        mDivName.setText(getString(R.string.div1));
                        SelectedCards[0].setImageResource(mDrawId[mSelectedId[0]]);
                        mCardText[0].setText(getString(mStringId[mSelectedId[0]]));
                        break;
                    case 2:
                        mDivName.setText(getString(R.string.div2));
                        mDivText[0].setText(getString(R.string.div2_1));
                        mDivText[1].setText(getString(R.string.div2_2));
                        mDivText[2].setText(getString(R.string.div2_3));
                        mDivText[3].setText(getString(R.string.div2_4));
                        int c = 0;
                        while (c < 4) {
                            mDivText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setVisibility(View.VISIBLE);
                            mCardText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setImageResource(mDrawId[mSelectedId[c]]);
                            mCardText[c].setText(getString(mStringId[mSelectedId[c]]));
                            c++;
                        }
                        break;
                    case 3:
                        mDivName.setText(getString(R.string.div3));
                        mDivText[0].setText(getString(R.string.div3_1));
                        mDivText[1].setText(getString(R.string.div3_2));
                        mDivText[2].setText(getString(R.string.div3_3));
                        mDivText[3].setText(getString(R.string.dib3_4));
                        c = 0;
                        while (c < 4) {
                            mDivText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setVisibility(View.VISIBLE);
                            mCardText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setImageResource(mDrawId[mSelectedId[c]]);
                            mCardText[c].setText(getString(mStringId[mSelectedId[c]]));
                            c++;
                        }
                        break;
                    case 4:
                        mDivName.setText(getString(R.string.div4));
                        mDivText[0].setText(getString(R.string.div4_1));
                        mDivText[1].setText(getString(R.string.div4_2));
                        mDivText[2].setText(getString(R.string.div4_3));
                        mDivText[3].setText(getString(R.string.div4_4));
                        mDivText[4].setText(getString(R.string.div4_5));
                        mDivText[5].setText(getString(R.string.div4_6));
                        mDivText[6].setText(getString(R.string.div4_7));
                        c = 0;
                        while (c < 7) {
                            mDivText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setVisibility(View.VISIBLE);
                            mCardText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setImageResource(mDrawId[mSelectedId[c]]);
                            mCardText[c].setText(getString(mStringId[mSelectedId[c]]));
                            c++;
                        }
                        break;
                    case 5:
                        mDivName.setText(getString(R.string.div5));
                        mDivText[0].setText(getString(R.string.div5_1));
                        mDivText[1].setText(getString(R.string.div5_2));
                        mDivText[2].setText(getString(R.string.div5_3));
                        mDivText[3].setText(getString(R.string.div5_4));
                        mDivText[4].setText(getString(R.string.div5_5));
                        mDivText[5].setText(getString(R.string.div5_6));
                        c = 0;
                        while (c < 6) {
                            mDivText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setVisibility(View.VISIBLE);
                            mCardText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setImageResource(mDrawId[mSelectedId[c]]);
                            mCardText[c].setText(getString(mStringId[mSelectedId[c]]));
                            c++;
                        }
                        break;
                    case 6:
                        mDivName.setText(getString(R.string.div6));
                        mDivText[0].setText(getString(R.string.div6_1));
                        mDivText[1].setText(getString(R.string.div6_2));
                        mDivText[2].setText(getString(R.string.div6_3));
                        c = 0;
                        while (c < 3) {
                            mDivText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setVisibility(View.VISIBLE);
                            mCardText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setImageResource(mDrawId[mSelectedId[c]]);
                            mCardText[c].setText(getString(mStringId[mSelectedId[c]]));
                            c++;
                        }
                        break;
                    case 7:
                        mDivName.setText(getString(R.string.div7));
                        // Spread 7 labels only slots 0, 3, 6, 9 and 12, so each of the five labels
                        // heads a group of three of its 15 cards.
                        mDivText[0].setText(getString(R.string.div7_1));
                        mDivText[3].setText(getString(R.string.div7_2));
                        mDivText[6].setText(getString(R.string.div7_3));
                        mDivText[9].setText(getString(R.string.div7_4));
                        mDivText[12].setText(getString(R.string.div7_5));
                        c = 0;
                        while (c < 15) {
                            mDivText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setVisibility(View.VISIBLE);
                            mCardText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setImageResource(mDrawId[mSelectedId[c]]);
                            mCardText[c].setText(getString(mStringId[mSelectedId[c]]));
                            c++;
                        }
                        break;
                    // Spread 8 sets no label text; its three label views are only made visible.
                    case 8:
                        mDivName.setText(getString(R.string.div8));
                        c = 0;
                        while (c < 3) {
                            mDivText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setVisibility(View.VISIBLE);
                            mCardText[c].setVisibility(View.VISIBLE);
                            SelectedCards[c].setImageResource(mDrawId[mSelectedId[c]]);
                            mCardText[c].setText(getString(mStringId[mSelectedId[c]]));
                            c++;
                        }
                        break;
                    default:
                        mTVSelect.setText(getString(R.string.select_1_card));
                        mMaxCards = 1;

                }
            }
        }, 650);
    }


    public void runMeaning(View view) {
        // Builds the full card reference list: for every index it adds the card image, then the
        // card name, to the llMeaning container, so the list is in array order.
        setContentView(R.layout.meaning_layout);
        mMainView = false;
        mAdmob.startBannerAds();
        LinearLayout ll = (LinearLayout) findViewById(R.id.llMeaning);
        ImageView[] mIv = new ImageView[mDrawId.length];
        TextView[] mTv = new TextView[mDrawId.length];
        // Paddings are given in dp and scaled by screen density: at density 2.0 an image gets 100
        // px of top padding and a name 12 px.
        float scale = getResources().getDisplayMetrics().density;
        int dpImg50 = (int) (50 * scale);
        int dpText = (int) (6 * scale);
        for (mIndex = 0; mIndex < mDrawId.length; mIndex++) {
            mIv[mIndex] = new ImageView(this);
            mIv[mIndex].setImageResource(mDrawId[mIndex]);
            mIv[mIndex].setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            mIv[mIndex].setPadding(0, dpImg50, 0, 0);
            ll.addView(mIv[mIndex]);
            mTv[mIndex] = new TextView(this);
            // setText with an int looks up the string resource with that id.
            mTv[mIndex].setText(mStringId[mIndex]);
            mTv[mIndex].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            mTv[mIndex].setTextColor(Color.WHITE);
            mTv[mIndex].setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            mTv[mIndex].setPadding(0, dpText, 0, 0);
            ll.addView(mTv[mIndex]);
        }
    }

    @Override
    public void onBackPressed() {
        // Any screen other than the main one goes back to a fresh main screen, which also resets
        // the pick count; on the main screen System.exit ends the process.
        if (!mMainView) {
            MainView();
        } else {
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ads helper is told to clean up after the activity's own teardown has run.
        mAdmob.DestroyADS();
    }

}
