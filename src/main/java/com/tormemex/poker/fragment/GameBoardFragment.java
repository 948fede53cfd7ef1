/*
 * Runs one poker table: the player stakes chips on an ante area and a pair area, deals nine cards
 * shared between player and dealer, then plays or folds, and the winnings are counted back into
 * the balance. The balance lives in the "balance" preference. Most bet, refund and payout methods
 * re-read that preference, change it and commit, while the balance field keeps an in-memory copy
 * for display. Setup waits for the first global layout, because chip and card animations use
 * on-screen positions that exist only after layout. Touches on chip views feed placeBetChips or
 * placeBetChipsPair, the Deal, Play, Fold, Clear Last and Rebet clicks move the round forward, and
 * GameLogic and GameAnimation are handed this fragment so they can call its public hand, text and
 * payout methods. A java.util.Timer drives an hourly bonus countdown shown next to the
 * collect-bonus button.
 */
package com.tormemex.poker.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dalriro.activity.AppRaterActivity;
import com.flurry.android.FlurryAgent;
import com.nineoldandroids.view.ViewHelper;
import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.R;
import com.tormemex.poker.helper.CardProperties;
import com.tormemex.poker.helper.CardProvider;
import com.tormemex.poker.helper.ChipsSelection;
import com.tormemex.poker.helper.DialogFragmentStarter;
import com.tormemex.poker.helper.GameLogic;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.model.PositionRelativeLayout;
import com.tormemex.poker.model.TranslationPoint;
import com.tormemex.poker.popups.BalanceCheckPopup;
import com.tormemex.poker.popups.BribePopup;
import com.tormemex.poker.popups.CollectBonusPopup;
import com.tormemex.poker.popups.GameSettingsPopupPoker;
import com.tormemex.poker.popups.GetChipsDialog;
import com.tormemex.poker.popups.GetSpecialOfferPopUp;
import com.tormemex.poker.popups.QuitGamePopup;
import com.tormemex.poker.util.CustomArrayList;
import com.tormemex.poker.util.GameAnimation;
import com.tormemex.poker.util.Utilities;
import com.tormemex.poker.view.ViewGameBoard;
import com.tormemex.poker.webservice.WebServiceManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * GameBoardFragment consists of all components on which user interacts to place
 * bet and showing of winning amount.
 */
@SuppressLint("NewApi")
public class GameBoardFragment extends Fragment implements OnClickListener, OnTouchListener {

    /**
     * Base id for the nine card views: initViews finds them at this base plus their index, so ids
     * 12 through 20 belong to cards and no other board view may use them.
     */
    public static final int ID_IV_CARD = 12;

    /**
     * These ids are matched against View.getId() in onClick, onTouch and initViews, so they have
     * to agree with the ids ViewGameBoard gives the views it builds.
     */
    public static final int ID_RL_GAMEBOARDVIEW = 11;
    public static final int ID_RL_GAMEPLAYBUTTONS = 10;
    public static final int ID_IV_CLEAR = 9;
    public static final int ID_IV_DEAL = 8;
    public static final int ID_IV_GAMESTATISTICS = 7;
    public static final int ID_IV_HOME = 6;
    public static final int ID_RL_GAMEBOARD_CHIPLOC1 = 26;
    public static final int ID_RL_GAMEBOARD_CHIPLOC2 = 27;
    public static final int ID_RL_GAMEBOARD_CHIPLOC3 = 28;
    public static final int ID_RL_GAMEBOARD_CHIPLOC4 = 29;
    public static final int ID_TV_CURRENTBALANCE = 30;
    public static final int ID_IV_CLEAR_LAST = 31;
    public static final int ID_TV_PLAYER = 32;
    public static final int ID_TV_DEALER = 33;
    public static final int ID_TV_WINNER = 34;
    public static final int ID_IV_CURRENTBALANCE = 36;
    public static final int ID_IV_CLEAR_FIRST = 37;
    public static final int ID_IV_BONUS = 38;
    public static final int ID_TV_BONUS = 39;
    public static final int ID_IV_BONUSTIMER = 40;
    public static final int ID_IV_CHIP_BACK = 41;
    public static final int ID_IV_CHIP_NEXT = 42;
    public static final int ID_IV_REBET = 43;
    public static final int ID_IV_BUYBALANCE = 44;
    public static final int ID_TV_CURRENTBET_PLACED = 45;
    public static final int ID_TV_CURRENT_WINNIG_BET = 46;
    public static final int ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_PAIR = 35;
    /**
     * Top-of-stack chip images use this id minus a column offset of 0 to 3, which gives ids 119,
     * 118, 117 and 116. placeChipDrawables creates them when they are missing, and onTouch
     * switches on the same four values.
     */
    public static final int ID_IV_CHIP_DRAWABLES = 119;
    public static final int ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_ANTE = 25;
    public static final int ID_IV_PLAY = 22;
    public static final int ID_IV_ANTE_SELECTOR = 23;
    public static final int ID_IV_PAIR_SELECTOR = 24;
    public static final int ID_IV_FOLD = 21;
    /**
     * Ids of the four chip buttons. The value in each name matches only the first table's first
     * page; the drawable a button shows comes from chipDrawablesName for the current table and
     * page.
     */
    public static final int ID_IV_CHIP1 = 200;
    public static final int ID_IV_CHIP5 = 201;
    public static final int ID_IV_CHIP50 = 203;
    public static final int ID_IV_CHIP100 = 204;
    public static final int ID_IV_CHIP10 = 205;
    /**
     * Set by newInstance and shared by every instance of the fragment, so a later newInstance call
     * also changes what existing instances see.
     */
    static GamePlayActivity mContext;
    static GamePlayActivity mGamePlayActivity;
    private static GameBoardFragment frag;
    static LobbyFragment lobbyFragment;
    static int changeTableNumber;
    private static LayoutParams params;
    /**
     * Public and static so other classes can reach the board view; onCreateView replaces it each
     * time a view is created.
     */
    public static ViewGameBoard rootView;
    public TranslationPoint mTranslationPoint;
    public int tableType;
    public boolean isFold;
    public boolean isMusicEnable;
    public boolean isVolumeEnable;
    public DecimalFormat mFormatter;
    /**
     * In-memory copy of the balance. Because most methods reload the "balance" preference before
     * changing it, the preference is the value that survives a restart, and this field mainly
     * feeds the display.
     */
    public long balance;
    public boolean isInAppDone;
    /**
     * Stakes on the current hand. They are already taken out of the balance when placed, which is
     * why Clear, onDestroy and updateBalanceOnBackPressed add them back.
     */
    public long betValuePlacedAnte;
    public long betValuePlacedPair;
    boolean isPlayerWinner;
    GameLogic gameLogic = new GameLogic();
    /**
     * Seven-slot buffers for the hand each side is judged on. The compare methods sort them and
     * read slots 2 to 6, the five highest values, and Arrays.fill zeroes them between hands.
     */
    public int[] dealerBestCase = new int[7];
    public int[] playerBestCase = new int[7];
    public int[] playerBestCaseFlush = new int[7];
    public int[] dealerBestCaseFlush = new int[7];
    public boolean isPlayerSpecialCaseLargest;
    public boolean areBothSpecialCasesSame;
    public boolean isStraightFlushPlayer;
    public boolean isStraightFlushDealer;
    public int[] straightFlushValuesPlayer = new int[7];
    public int[] straightFlushValuesDealer = new int[7];
    public boolean isPlayerSFSpecialCaseLargest;
    public boolean areBothSFSpecialCasesSame;
    public boolean isdealerSpecialCaseLargestFlush;
    public boolean isPlayerSpecialCaseLargestFlush;
    public boolean areBothSpecialCasesSameFlush;
    public boolean isDealEnable;
    public boolean isDealerFlushLargest;
    public boolean isDealerSFSpecialCaseLargest;
    public ImageView ivAnteSelector;
    public long winningAmountAnte;
    /**
     * Cap checked when a chip is placed: the balance as it stood when betting began, so stakes
     * already deducted still count against it.
     */
    public long betLimit;
    public long winningAmountPair;
    /**
     * Gates ante chips in placeBetChips. Clear and Clear Last set it to true and Rebet sets it to
     * false, so after a rebet, ante chips are refused until a pair chip is placed, because
     * placeBetChipsPair sets it back to true.
     */
    public boolean newBetflag = true;
    boolean isPairBet;
    boolean isPlayerWinnerOnPairBet;
    boolean hasALayerWithAllChips;
    ImageView ivDeal;
    ImageView ivPlay;
    ImageView ivFold;
    ImageView ivClearLast;
    ImageView homeBtn;
    ImageView gameStatistics;
    RelativeLayout translatedImageViewHolderAnte;
    RelativeLayout translatedImageViewHolderPair;
    public RelativeLayout chipLayoutLoc1;
    RelativeLayout chipLayoutLoc2;
    RelativeLayout chipLayoutLoc3;
    RelativeLayout chipLayoutLoc4;
    RelativeLayout gamePlayButtonsLayout;
    RelativeLayout layoutView;
    /**
     * Counts the draws in this hand; resetTemporaryValues sets it back to zero.
     */
    int cardReplaced;
    /**
     * Deck indexes of the cards at positions 1 and 3, which are shown face down until
     * setImageDrawableToFlippedCards puts these faces on them.
     */
    int cardNumber1;
    int cardNumber3;
    int flushType;
    // counts the displayed balance up to totalBalance
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds increaseBal to the displayed amount and posts itself again after 140
            // ms. On the tick that reaches or passes totalBalance it shows the exact target,
            // restores white text, stores the target in preferences and in balance, so an
            // overshooting step is not displayed.
            initialAmount += increaseBal;
            if (initialAmount >= totalBalance) {
                handler.removeCallbacks(this);
                tvBalanceAmount.setText("$" + mFormatter.format(totalBalance));
                tvBalanceAmount.setTextColor(Color.WHITE);
                prefEditor.putLong("balance", totalBalance);
                prefEditor.commit();
                balance = totalBalance;
            } else {
                tvBalanceAmount.setText("$" + mFormatter.format(initialAmount));
                tvBalanceAmount.setTextColor(Color.GREEN);
                handler.postDelayed(this, 140);
            }
        }
    };
    /**
     * initialAmount is the amount currently shown during a count-up, and increaseBal is the amount
     * added per 140 ms tick; both are set by showPlayerBalance.
     */
    long initialAmount;
    long increaseBal;
    /**
     * Random jitter from calculateChipMarginAfterTranslation. Its parity decides whether
     * translation points add or subtract it, so chips dropped on the same spot land slightly
     * apart.
     */
    int deltaChange;
    CardProperties cardProperties;
    int chipDiffLeft;
    int chipDiffTop;
    private ImageView imageView;
    /**
     * Card views in deal order: positions 0 and 2 go to the player only, 1 and 3 to the dealer
     * only and face down, and 4 to 8 belong to both hands.
     */
    private ImageView[] ivCards = new ImageView[9];
    private ImageView[] placedImageViews = new ImageView[100];
    private ImageView ivChipsBackButton;
    private ImageView ivChipsNextButton;
    private ImageView ivPairSelector;
    private ImageView ivChip1;
    private ImageView ivChip5;
    private ImageView ivChip50;
    private ImageView ivChip100;
    private ImageView ivChip10;
    public int cardCounter;
    private ImageView[] dealerCards = new ImageView[7];
    private ImageView[] playerCards = new ImageView[7];
    /**
     * CardProvider.cardValue entries for each side's seven cards. An index matches the same index
     * in the suit arrays until a method sorts these arrays in place.
     */
    private int[] dealerCardValue = new int[7];
    private int[] playerCardValue = new int[7];
    // suit of each card, 1 to 4
    private int[] dealerCardType = new int[7];
    private int[] playerCardType = new int[7];
    public CustomArrayList customArrayList;
    private int[] cardValueArray = new int[9];
    private ImageView ivRebet;
    TextView tvCollectBonus;
    private ImageView imgCollectBonus;
    ImageView ivBonusTimer;
    List betChipLocations = new ArrayList(20);
    /**
     * Each side's cards as value and suit pairs, used by findFlush. init appends to them, so Clear
     * Last and Rebet clear them before the next deal.
     */
    List<CustomArrayList> lstPlayer = new ArrayList<CustomArrayList>();
    List<CustomArrayList> lstDealer = new ArrayList<CustomArrayList>();
    /**
     * Deck indexes not yet dealt in this hand; generateRandomNumber removes each index it returns.
     */
    List indices = new ArrayList(52);
    List indexPlayerCardValue = new ArrayList(7);
    List indexDealerCardValue = new ArrayList(7);
    boolean[] isAnteBet = new boolean[20];
    /**
     * One timer for the fragment's lifetime. onDestroy cancels it, and a cancelled java.util.Timer
     * throws IllegalStateException if schedule is called again.
     */
    private Timer bonusTimer = new Timer();
    private TimerTask bonusTimerTask;
    boolean isGameDraw;
    public TextView tvBalanceAmount;
    TextView tvDealer;
    TextView tvPlayer;
    TextView tvWinner;
    public boolean isDealClicked;
    TextView tvCurrentBetPlaced;
    TextView tvWinningBet;
    public boolean isDealClearVisible;
    public boolean isPlayerArrayLargest;
    public boolean areBothArraySame;
    /**
     * Shared source for card draws in generateRandomNumber.
     */
    Random randomGenerator = new Random();
    /**
     * Receives the bonus timer's ticks from the Timer thread and runs them on the thread whose
     * Looper it was created with, where the bonus views are updated.
     */
    private Handler bonusTimerHandler = new Handler();

    /**
     * returns instance of GameBoardFragment
     *
     * @param gamePlayeActivity
     * @param myLobbyFragment
     * @param width
     * @param height
     * @param changedTableNumber
     */
    public static GameBoardFragment newInstance(GamePlayActivity gamePlayeActivity, LobbyFragment myLobbyFragment,
                                                int width, int height, int changedTableNumber) {
        // The activity, lobby and table number go into static fields before the fragment exists,
        // while width and height travel in the arguments Bundle that onCreateView reads back.
        mGamePlayActivity = gamePlayeActivity;
        lobbyFragment = myLobbyFragment;
        changeTableNumber = changedTableNumber;
        mContext = gamePlayeActivity;
        frag = new GameBoardFragment();
        Bundle args = new Bundle();
        args.putInt("width", width);
        args.putInt("height", height);
        frag.setArguments(args);
        return frag;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The board view is built in code at the requested width and height rather than inflated
        // from a layout file.
        rootView = new ViewGameBoard(this, getArguments().getInt("width"), getArguments().getInt("height"));

        // Initialises the analytics agent with the hosting activity; onStart and onStop open and
        // close its session.
        FlurryAgent.init(getActivity(), "YOUR_FLURRY_API_KEY");

        // Most setup waits for the first global layout, because the translation points are
        // computed from getLocationOnScreen and view sizes, which are zero before layout.
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                // The listener is removed on its first call, so preference loading, the bonus
                // countdown and the opening sound run once per created view.
                Utilities.removeOnGlobalLayoutListener(rootView, this);
                prefs = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                prefEditor = prefs.edit();
                // Any stake saved by onPause is added back to the balance and the saved stake is
                // zeroed in the same commit. Example: a stored balance of 2950 and a saved stake
                // of 50 give 3000 and 0. A missing balance defaults to 3000.
                balance = prefs.getLong("balance", 3000);
                balance += prefs.getLong("stored_bet_value_if_game_killed", 0);
                prefEditor.putLong("balance", balance);
                prefEditor.putLong("stored_bet_value_if_game_killed", 0);
                prefEditor.commit();
                // Read after the commit, so the bet limit already includes a stake refunded just
                // above.
                betLimit = prefs.getLong("balance", 3000);
                totalGamesPlayed = prefs.getInt("total_games_played", 0);
                gamesPlayerWon = prefs.getInt("games_player_won", 0);
                royalFlushCount = prefs.getInt("royal_flush_count", 0);
                straightFlushCount = prefs.getInt("straight_flush_count", 0);
                storedBetValueIfGameKilled = prefs.getLong("stored_bet_value_if_game_killed", 0);
                fourOfAkindCount = prefs.getInt("four_of_kind_count", 0);
                fullHouseCount = prefs.getInt("full_house_count", 0);
                flushCount = prefs.getInt("flush_count", 0);
                straightCount = prefs.getInt("straight_count", 0);

                // Groups thousands and drops decimals: 1234567 is shown as "1,234,567", using the
                // default locale's grouping symbol.
                mFormatter = new DecimalFormat("##,###,###");

                // Views must be looked up before the balance text is set and before
                // changeTableBackground swaps chip drawables, and mTranslationPoint must exist
                // before gameBoardAnimations stores positions in it.
                initViews();
                initBetChipViews();
                tvBalanceAmount.setText("$" + mFormatter.format(balance));
                mTranslationPoint = TranslationPoint.getInstance();
                chipLayoutPosition = PositionRelativeLayout.getInstance();
                customArrayList = new CustomArrayList();
                changeTableBackground();
                gameBoardAnimations();
                Soundpool.playSound(Soundpool.ID_SOUND_PLACE_YOUR_BET);
                // Comes after initViews because the countdown writes to the bonus text and images
                // found there.
                startBonusCounter();
                Soundpool.getSoundPool(getActivity());
                showAppRater();

            }
        });

        return rootView;
    }

    /**
     * Reloads both sound flags from preferences, defaulting to enabled; prefs is only assigned in
     * the layout callback, so this must not run before it.
     */
    public void isSoundEnable() {
        isMusicEnable = prefs.getBoolean("is_music_enable", true);
        isVolumeEnable = prefs.getBoolean("is_volume_enable", true);
    }

    /**
     * assigns initial values to different arrays by calling different
     * functions.
     */
    public void init() {

        // Refills the undealt-index list and then draws nine distinct deck indexes without
        // replacement, one per card view.
        cardProperties = CardProperties.getInstance();
        indicesArrayList();
        int j = 0;
        int k = 0;
        int cardNumber;

        for (int i = 0; i < ivCards.length; i++) {
            cardNumber = generateRandomNumber();
            // The cards at positions 1 and 3 keep their numbers for the later flip; their images
            // are not set here, so they keep whatever image they had, normally the card back.
            if (i == 1) {
                cardNumber1 = cardNumber;
            }
            if (i == 3) {
                cardNumber3 = cardNumber;
            }
            // The empty branches give the player positions 0, 2 and 4 to 8, filling j from 0 to 6,
            // and the dealer below gets positions 1, 3 and 4 to 8, filling k from 0 to 6, so both
            // seven-slot arrays are filled exactly.
            if (i == 1) {
            } else if (i == 3) {
            } else {
                ivCards[i].setImageResource(CardProvider.cardDeck[cardNumber]);
                playerCardValue[j] = CardProvider.cardValue[cardNumber];

                // The suit comes from the index range: 0 to 12 gives 1, 13 to 25 gives 2, 26 to 38
                // gives 3 and 39 to 51 gives 4. Example: index 30 gives suit 3. This expects a
                // deck ordered in blocks of 13 cards.
                if (cardNumber <= 12) {
                    playerCardType[j] = 1;
                } else if (cardNumber > 12 && cardNumber <= 25) {
                    playerCardType[j] = 2;
                } else if (cardNumber > 25 && cardNumber <= 38) {
                    playerCardType[j] = 3;
                } else if (cardNumber > 38 && cardNumber <= 51) {
                    playerCardType[j] = 4;
                }
                j++;
                // The shared customArrayList is overwritten on every pass, while each card is also
                // added to lstPlayer as its own value and suit pair for findFlush.
                customArrayList.setPlayerCardValue(playerCardValue[j - 1]);
                customArrayList.setPlayerCardType(playerCardType[j - 1]);
                lstPlayer.add(new CustomArrayList(playerCardValue[j - 1], playerCardType[j - 1]));
            }
            if (i == 0) {

            } else if (i == 2) {

            } else {
                // Dealer values and suits use the same index ranges as the player's cards above.
                dealerCardValue[k] = CardProvider.cardValue[cardNumber];
                if (cardNumber <= 12) {
                    dealerCardType[k] = 1;
                } else if (cardNumber > 12 && cardNumber <= 25) {
                    dealerCardType[k] = 2;
                } else if (cardNumber > 25 && cardNumber <= 38) {
                    dealerCardType[k] = 3;
                } else if (cardNumber > 38 && cardNumber <= 51) {
                    dealerCardType[k] = 4;
                }
                k++;
                customArrayList.setPlayerCardValue(dealerCardValue[k - 1]);
                customArrayList.setPlayerCardType(dealerCardType[k - 1]);
                lstDealer.add(new CustomArrayList(dealerCardValue[k - 1], dealerCardType[k - 1]));
            }
        }
        // Publishes both hands to the CardProperties instance, the player's suits as the lower set
        // and the dealer's as the upper set.
        cardProperties.setPlayerCardArray(playerCardValue);
        cardProperties.setDealerCardArray(dealerCardValue);
        cardProperties.setCardTypeLower(playerCardType);
        cardProperties.setCardTypeUpper(dealerCardType);
    }

    /* find flush in order to find straight */
    public void findFlush(int flushType, boolean isPlayer) {

        // Copies, in list order, the values of that side's cards whose suit equals flushType into
        // the flush buffer starting at slot 0. Example: five cards of that suit fill slots 0 to 4,
        // and slots 5 and 6 keep their earlier contents, which the compare methods zero after use.
        int j = 0, k = 0;

        if (isPlayer) {
            for (int i = 0; i < lstPlayer.size(); i++) {

                if (flushType == lstPlayer.get(i).getPlayerCardType()) {
                    playerBestCaseFlush[j] = lstPlayer.get(i).getPlayerCardValue();
                    j++;
                }
            }
        } else {
            for (int i = 0; i < lstDealer.size(); i++) {

                if (flushType == lstDealer.get(i).getPlayerCardType()) {
                    dealerBestCaseFlush[k] = lstDealer.get(i).getPlayerCardValue();
                    k++;
                }
            }
        }

    }

    /* find straight in the returned flush array */
    public void checkForStraightFlus(boolean isPlayer) {

        // Sorts the flush values ascending, so zero-filled slots move to the front, and walks from
        // the highest value down. The inner loop steps past equal neighbours and, on finding a
        // value exactly one below, counts a step and records the pair. A gap found while fewer
        // than four steps are counted restarts the run. Four steps, which means five consecutive
        // values, mark the side as having a straight flush.
        int countStraightFlush = 0, j = 0;
        if (isPlayer) {
            Arrays.sort(playerBestCaseFlush);
            for (int i = playerBestCaseFlush.length - 1; i >= 1; i--) {

                int currentElement = playerBestCaseFlush[i];

                for (int l = i; l >= 1; l--) {
                    if (currentElement == playerBestCaseFlush[l - 1]) {
                        i = i - 1;
                    } else if (currentElement == playerBestCaseFlush[l - 1] + 1) {
                        countStraightFlush++;
                        straightFlushValuesPlayer[j] = playerBestCaseFlush[i];
                        straightFlushValuesPlayer[++j] = playerBestCaseFlush[i - 1];

                        break;
                    }
                }

                if (i != 0) {
                    // The run is cleared only while the count is under four, so a completed
                    // five-card run is kept even if lower values follow a gap.
                    if (playerBestCaseFlush[i] != playerBestCaseFlush[i - 1] + 1 && countStraightFlush < 4) {
                        countStraightFlush = 0;
                        j = 0;
                        Arrays.fill(straightFlushValuesPlayer, 0);
                    }
                }

            }

            if (countStraightFlush >= 4) {
                isStraightFlushPlayer = true;
            }
        } else {
            Arrays.sort(dealerBestCaseFlush);
            for (int i = dealerBestCaseFlush.length - 1; i >= 1; i--) {

                int currentElement = dealerBestCaseFlush[i];

                for (int l = i; l >= 1; l--) {
                    if (currentElement == dealerBestCaseFlush[l - 1]) {
                        i = i - 1;
                    } else if (currentElement == dealerBestCaseFlush[l - 1] + 1) {
                        countStraightFlush++;
                        straightFlushValuesDealer[j] = dealerBestCaseFlush[i];
                        straightFlushValuesDealer[++j] = dealerBestCaseFlush[i - 1];

                        break;
                    }
                }

                if (i != 0) {
                    if (dealerBestCaseFlush[i] != dealerBestCaseFlush[i - 1] + 1 && countStraightFlush < 4) {
                        countStraightFlush = 0;
                        Arrays.fill(straightFlushValuesDealer, 0);
                        j = 0;
                    }
                }

            }
            if (countStraightFlush >= 4) {
                isStraightFlushDealer = true;
            }
        }
    }

    /* compare the largest value for straight flush */
    public void compareSpecialCaseArrayStraightFlush() {
        // Both run buffers are sorted and compared from the highest slot down to slot 2. The first
        // difference decides which side is higher, and a tie in all five slots sets the same-hand
        // flag. Afterwards the run and flush buffers are zeroed, so findFlush and
        // checkForStraightFlus must fill them again before another comparison.
        Arrays.sort(straightFlushValuesPlayer);
        Arrays.sort(straightFlushValuesDealer);

        for (int i = straightFlushValuesPlayer.length - 1; i >= 2; i--) {
            if (straightFlushValuesPlayer[i] - straightFlushValuesDealer[i] > 0) {

                isPlayerSFSpecialCaseLargest = true;
                break;
            } else if (straightFlushValuesPlayer[i] - straightFlushValuesDealer[i] < 0) {
                isPlayerSFSpecialCaseLargest = false;
                break;
            } else {
                if (i == 2) {
                    areBothSFSpecialCasesSame = true;
                }
            }
        }
        Arrays.fill(straightFlushValuesDealer, 0);
        Arrays.fill(straightFlushValuesPlayer, 0);
        Arrays.fill(playerBestCaseFlush, 0);
        Arrays.fill(dealerBestCaseFlush, 0);
    }

    /* compare the largest card value */
    public void compareSpecialCaseArray() {
        // Compares the five highest values, slots 6 down to 2, after sorting. Example: player
        // ending 9, 11, 13 against dealer ending 9, 12, 13 ties at slot 6 and loses at slot 5, so
        // the player flag becomes false. When all five slots tie, only the same-hand flag is set
        // and the player flag keeps its earlier value.
        Arrays.sort(playerBestCase);
        Arrays.sort(dealerBestCase);

        for (int i = playerBestCase.length - 1; i >= 2; i--) {
            if (playerBestCase[i] - dealerBestCase[i] > 0) {

                isPlayerSpecialCaseLargest = true;
                break;
            } else if (playerBestCase[i] - dealerBestCase[i] < 0) {
                isPlayerSpecialCaseLargest = false;
                break;
            } else {
                if (i == 2) {
                    areBothSpecialCasesSame = true;
                }
            }
        }

    }

    /* compare the largest card value with the flush */
    public void compareSpecialCaseArrayFlush() {
        // Same slot-by-slot comparison as compareSpecialCaseArray, applied to the flush buffers,
        // which are zeroed at the end so that the next hand starts from empty buffers.
        Arrays.sort(playerBestCaseFlush);
        Arrays.sort(dealerBestCaseFlush);

        for (int i = playerBestCaseFlush.length - 1; i >= 2; i--) {
            if (playerBestCaseFlush[i] - dealerBestCaseFlush[i] > 0) {

                isPlayerSpecialCaseLargestFlush = true;
                break;
            } else if (playerBestCaseFlush[i] - dealerBestCaseFlush[i] < 0) {
                isPlayerSpecialCaseLargestFlush = false;
                break;
            } else {
                if (i == 2) {
                    areBothSpecialCasesSameFlush = true;
                }
            }
        }
        Arrays.fill(playerBestCaseFlush, 0);
        Arrays.fill(dealerBestCaseFlush, 0);
    }

    /**
     * display app rater once enough games have been played.
     */
    private void showAppRater() {

        // Shown only when online and once the stored game count reaches the threshold, which
        // defaults to 20 and rises by 50 each time it is shown. Example: it appears at 20 games,
        // then at 70, then at 120.
        if (Utilities.isOnline(getActivity())) {

            if (prefs.getInt("total_games_played", 0) >= prefs.getInt("app_rater_count", 20)) {
                prefEditor.putInt("app_rater_count", (prefs.getInt("app_rater_count", 20) + 50));
                prefEditor.commit();
                Intent mIntent = new Intent(getActivity(), AppRaterActivity.class);
                mIntent.putExtra("package_name", getActivity().getPackageName());
                startActivity(mIntent);
            }
        }
    }

    /**
     * shows the face of the flipped card at position 1 or 3.
     *
     * @param cardAnimationNumber
     */
    public void setImageDrawableToFlippedCards(int cardAnimationNumber) {

        // Argument 1 shows the card stored in cardNumber1; any other argument puts the cardNumber3
        // face on ivCards at that index.
        if (cardAnimationNumber == 1) {

            ivCards[cardAnimationNumber].setImageResource(CardProvider.cardDeck[cardNumber1]);
        } else {
            ivCards[cardAnimationNumber].setImageResource(CardProvider.cardDeck[cardNumber3]);
        }
    }

    /**
     * arrange flipped images to the back side of the card.
     */
    public void setImageDrawableBackToFlippedCards() {

        // Turns both dealer-only cards face down again, the reverse of
        // setImageDrawableToFlippedCards.
        ivCards[1].setImageResource(R.drawable.backside_card);
        ivCards[3].setImageResource(R.drawable.backside_card);
    }

    /**
     * Picks a random position in the undealt list, removes it and returns the deck index stored
     * there, so a card cannot come up twice in one hand. With a 52-card deck the first call picks
     * from positions 0 to 51 and 43 remain after nine draws. An empty list makes nextInt throw
     * IllegalArgumentException, so indicesArrayList must run first.
     */
    private int generateRandomNumber() {
        int cardNumber;
        cardReplaced++;
        int randomNumber = randomGenerator.nextInt(indices.size());
        cardNumber = (Integer) indices.get(randomNumber);
        indices.remove(randomNumber);
        return cardNumber;
    }

    /* fills the list with the indices of the card deck */
    private void indicesArrayList() {
        // Clears leftovers from the previous hand, then adds 0 up to deck length minus one, so
        // every card is available again.
        indices.clear();
        int max = CardProvider.cardDeck.length;
        for (int c = 0; c < max; c++) {
            indices.add(Integer.valueOf(c));

        }
    }

    private void initViews() {
        // Each reference below is looked up by id in the board view, so these calls return null
        // until ViewGameBoard has created the matching views.
        translatedImageViewHolderAnte = (RelativeLayout) rootView.findViewById(ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_ANTE);
        translatedImageViewHolderPair = (RelativeLayout) rootView
                .findViewById(ID_RL_TRANSLATEDIMAGEVIEW_HOLDER_PAIR);

        chipLayoutLoc1 = (RelativeLayout) rootView.findViewById(ID_RL_GAMEBOARD_CHIPLOC1);
        // Both fields point at the same stack view, because they are looked up with the same id.
        temporaryChipLayoutLoc1 = (RelativeLayout) rootView.findViewById(ID_RL_GAMEBOARD_CHIPLOC1);
        chipLayoutLoc2 = (RelativeLayout) rootView.findViewById(ID_RL_GAMEBOARD_CHIPLOC2);
        chipLayoutLoc3 = (RelativeLayout) rootView.findViewById(ID_RL_GAMEBOARD_CHIPLOC3);
        chipLayoutLoc4 = (RelativeLayout) rootView.findViewById(ID_RL_GAMEBOARD_CHIPLOC4);

        gamePlayButtonsLayout = (RelativeLayout) rootView.findViewById(ID_RL_GAMEPLAYBUTTONS);

        gameBoardLayout = (RelativeLayout) rootView.findViewById(ID_RL_GAMEBOARDVIEW);

        homeBtn = (ImageView) rootView.findViewById(ID_IV_HOME);
        gameStatistics = (ImageView) rootView.findViewById(ID_IV_GAMESTATISTICS);

        ivDeal = (ImageView) rootView.findViewById(ID_IV_DEAL);
        ivClear = (ImageView) rootView.findViewById(ID_IV_CLEAR_FIRST);
        ivClearLast = (ImageView) rootView.findViewById(ID_IV_CLEAR_LAST);

        ivPlay = (ImageView) rootView.findViewById(ID_IV_PLAY);
        ivFold = (ImageView) rootView.findViewById(ID_IV_FOLD);

        ivAnteSelector = (ImageView) rootView.findViewById(ID_IV_ANTE_SELECTOR);
        ivPairSelector = (ImageView) rootView.findViewById(ID_IV_PAIR_SELECTOR);
        ivChip1 = (ImageView) rootView.findViewById(ID_IV_CHIP1);
        ivChip5 = (ImageView) rootView.findViewById(ID_IV_CHIP5);
        ivChip50 = (ImageView) rootView.findViewById(ID_IV_CHIP50);
        ivChip10 = (ImageView) rootView.findViewById(ID_IV_CHIP10);
        ivChip100 = (ImageView) rootView.findViewById(ID_IV_CHIP100);

        tvDealer = (TextView) rootView.findViewById(ID_TV_DEALER);
        tvPlayer = (TextView) rootView.findViewById(ID_TV_PLAYER);
        tvWinner = (TextView) rootView.findViewById(ID_TV_WINNER);
        ivBonusTimer = (ImageView) rootView.findViewById(ID_IV_BONUSTIMER);

        chipLayoutLoc1 = (RelativeLayout) rootView.findViewById(ID_RL_GAMEBOARD_CHIPLOC1);

        tvCollectBonus = (TextView) rootView.findViewById(ID_TV_BONUS);
        imgCollectBonus = (ImageView) rootView.findViewById(ID_IV_BONUS);

        ivChipsBackButton = (ImageView) rootView.findViewById(ID_IV_CHIP_BACK);
        ivChipsNextButton = (ImageView) rootView.findViewById(ID_IV_CHIP_NEXT);
        ivRebet = (ImageView) rootView.findViewById(ID_IV_REBET);

        tvCurrentBetPlaced = (TextView) rootView.findViewById(ID_TV_CURRENTBET_PLACED);
        tvWinningBet = (TextView) rootView.findViewById(ID_TV_CURRENT_WINNIG_BET);

        // Card i has id ID_IV_CARD + i, which gives ids 12 to 20 for the nine cards.
        for (int i = 0; i < ivCards.length; i++) {
            ivCards[i] = (ImageView) rootView.findViewById(i + ID_IV_CARD);
        }
        tvBalanceAmount = (TextView) rootView.findViewById(ID_TV_CURRENTBALANCE);
    }

    private void startBonusCounter() {

        Activity activity = getActivity();

        // time_till_end holds the epoch millisecond when the next bonus becomes available; zero or
        // a past time means it can be collected now.
        long timetillend = prefs.getLong("time_till_end", 0);
        long currenttime = Calendar.getInstance().getTimeInMillis();
        long timediff = timetillend - currenttime;
        if (timediff > 0) {

            // Remaining time in whole seconds, minus ticks already counted. Example: 3725 seconds
            // left shows as "01:02:05", hours being prefixed with a single "0".
            int totalSeconds = (int) (timediff / 1000);
            int secondsLeft = totalSeconds - count;
            imgCollectBonus.setClickable(false);
            StringBuilder mStringBuilder = new StringBuilder("0" + getHours(secondsLeft));
            mStringBuilder.append(":" + getminutes(secondsLeft));
            mStringBuilder.append(":" + getSeconds(secondsLeft));
            tvCollectBonus.setVisibility(View.VISIBLE);
            ivBonusTimer.setVisibility(View.VISIBLE);
            tvCollectBonus.setText(mStringBuilder);
            imgCollectBonus.setVisibility(View.INVISIBLE);
            timertaskBonus(timediff);

        } else {

            // Checks that the fragment is still attached before touching the bonus text.
            if(activity != null && isAdded()){

                tvCollectBonus.setVisibility(View.INVISIBLE);
            }

        }
    }

    private void timertaskBonus(final long timediff) {
        // Resets the elapsed-tick counter, because remaining seconds are computed from the
        // timediff given here minus count.
        count = 0;
        // The task runs on the Timer's background thread and only posts to bonusTimerHandler, so
        // the view changes below happen on the handler's thread.
        bonusTimerTask = new TimerTask() {

            public void run() {
                bonusTimerHandler.post(new Runnable() {
                    public void run() {
                        count++;
                        int totalSeconds = (int) (timediff / 1000);

                        // Example: timediff 3602000 gives 3602 seconds. After 100 ticks, 3502
                        // seconds remain, and on tick 3602 the else branch ends the countdown.
                        int secondsLeft = totalSeconds - count;
                        if (secondsLeft > 0) {
                            imgCollectBonus.setClickable(false);
                            StringBuilder mStringBuilder = new StringBuilder("0" + getHours(secondsLeft));
                            mStringBuilder.append(":" + getminutes(secondsLeft));
                            mStringBuilder.append(":" + getSeconds(secondsLeft));
                            tvCollectBonus.setVisibility(View.VISIBLE);
                            ivBonusTimer.setVisibility(View.VISIBLE);
                            tvCollectBonus.setText(mStringBuilder);
                            imgCollectBonus.setVisibility(View.INVISIBLE);
                        } else {

                            // At zero the button becomes clickable again, the task stops itself,
                            // time_till_end is set to zero in the editor for the next commit, and
                            // the countdown text and timer icon give way to the collect image.
                            imgCollectBonus.setClickable(true);
                            bonusTimerTask.cancel();
                            bonusTimerTask = null;
                            prefEditor.putLong("time_till_end", 0);
                            tvCollectBonus.setVisibility(View.INVISIBLE);
                            ivBonusTimer.setVisibility(View.INVISIBLE);

                            if (getActivity() != null && isAdded()) {

                                imgCollectBonus.setVisibility(View.VISIBLE);
                            }

                            imgCollectBonus
                                    .setImageDrawable(getResources().getDrawable(R.drawable.collect_bonus));
                        }

                    }
                });
            }

        };

        // First tick after one second, then one every second until the task is cancelled.
        bonusTimer.schedule(bonusTimerTask, 1000, 1000);
    }

    private void onBonusClicked() {

        // Clicks during an active countdown only keep the button unclickable; no bonus is given.
        long timetillend = prefs.getLong("time_till_end", 0);
        long currenttime = Calendar.getInstance().getTimeInMillis();
        long timediff = timetillend - currenttime;
        if (timediff > 0) {
            imgCollectBonus.setClickable(false);
        } else {
            showCollectBonusPopup();
            Soundpool.playSound(Soundpool.ID_SOUND_INCREMENT);
            // The next bonus unlocks one hour plus two seconds from now: 3600000 + 2000
            // milliseconds.
            long timetilladd = Calendar.getInstance().getTimeInMillis() + (3600000) + 2000;

            // Adds a 500 bonus to the stored balance, not the in-memory one, and raises the bet
            // limit to match.
            balance = prefs.getLong("balance", 3000);
            balance += 500;
            betLimit = balance;
            tvBalanceAmount.setText("$" + mFormatter.format(balance));
            prefEditor.putLong("balance", balance);
            prefEditor.commit();
            tvCollectBonus.setText("");
            ivBonusTimer.setVisibility(View.VISIBLE);
            prefEditor.putLong("time_till_end", timetilladd);
            prefEditor.commit();

            // A running task is cancelled first; two live tasks would both increment count each
            // second and the countdown would run twice as fast.
            if (bonusTimerTask != null) {
                bonusTimerTask.cancel();
                bonusTimerTask = null;
            }

            // The remaining time is measured again after the commits. Example: about 3601998 ms
            // gives 3601 seconds, so the first tick shows 3600 seconds as "01:00:00".
            timertaskBonus((timetilladd - Calendar.getInstance().getTimeInMillis()));

        }

    }

    /**
     * Set when the bribe popup is shown; onResume then resets the bet limit to the balance and
     * clears this flag.
     */
    public boolean bribePopUpShow;

    /**
     * count total bribe games and show popup after number of specific session
     * games
     */
    public void showBribePopup() {

        // Shown only when the preference still allows it, the device is online and the server data
        // has a show flag.
        boolean isBribePopupShow = prefs.getBoolean("is_bribe_show", true);

        if (Utilities.isOnline(getActivity())
                && WebServiceManager.getInstance(getActivity()).serverData.getServerShowSpecialPopup() != null
                && isBribePopupShow) {

            // i is 100 when the server flag equals "true" ignoring case and 0 otherwise; only 100
            // passes the check below.
            int i = WebServiceManager.getInstance(getActivity()).serverData
                    .getServerShowSpecialPopup().equalsIgnoreCase("true") ? 100 : 0;
            int no_games_bribe = 0;
            String xgames = WebServiceManager.getInstance(getActivity()).serverData
                    .getServerAfterXgamesShowSpecialPopup();
            if (xgames != null) {
                // A non-numeric server value makes Integer.parseInt throw NumberFormatException; a
                // null value leaves the threshold at 0.
                no_games_bribe = Integer.parseInt(xgames);
            }

            int i_games_played = prefs.getInt("total_games_played", 0);
            double totdollars = getTotalCoins();
            // Example: a threshold of 5, six games played and a stored balance of 150 show the
            // popup; a balance of 200 or more does not.
            if (i_games_played > (no_games_bribe + 0) && i == 100 && totdollars < 200) {
                bribePopUpShow = true;
                FragmentManager fm = getFragmentManager();
                BribePopup.newInstance(this,
                        rootView.getAdjustedValue(876, true),
                        rootView.getAdjustedValue(610, false)).show(fm,
                        "BribePopup");
                // Once shown, the popup does not appear again while this preference stays false.
                prefs.edit().putBoolean("is_bribe_show", false).commit();
            }

        }

    }

    private long getTotalCoins() {

        // Reads the stored balance rather than the in-memory one, defaulting to 3000.
        return prefs.getLong("balance", 3000);

    }

    private void initBetChipViews() {
        // Restores the default pairing of the four stack views with the four chip buttons; the
        // chip-position methods later repoint these fields at views found in the stacks.
        ivChipValLocation1 = (ImageView) rootView.findViewById(ID_IV_CHIP1);
        ivChipValLocation2 = (ImageView) rootView.findViewById(ID_IV_CHIP5);
        ivChipValLocation3 = (ImageView) rootView.findViewById(ID_IV_CHIP10);
        ivChipValLocation4 = (ImageView) rootView.findViewById(ID_IV_CHIP50);

    }

    private void chipCountAfterBetPlaced() {
        // Snapshots each stack's height so the counts before chips move away can be compared
        // later.
        remainingChipsAtLoc1AfterBetPlaced = upperMostChipNumberAtLoc1;
        remainingChipsAtLoc2AfterBetPlaced = upperMostChipNumberAtLoc2;
        remainingChipsAtLoc3AfterBetPlaced = upperMostChipNumberAtLoc3;
        remainingChipsAtLoc4AfterBetPlaced = upperMostChipNumberAtLoc4;
    }

    public void showChipArrowViews(){

        // Shows the chip-page back and next arrows.
        ivChipsNextButton.setVisibility(View.VISIBLE);
        ivChipsBackButton.setVisibility(View.VISIBLE);
    }

    public void hideChipArrowViews(){

        ivChipsNextButton.setVisibility(View.INVISIBLE);
        ivChipsBackButton.setVisibility(View.INVISIBLE);

    }
    /**
     * perform animation for game board chip layouts, home button and statistics
     * button
     */
    public void gameBoardAnimations() {
        // Positions are recomputed before animating, so a change in layout since the last round is
        // picked up.
        getChipsRelativeLayoutTranslationPoint();
        GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, chipLayoutLoc1,
                mTranslationPoint.getChips1LocX(), mTranslationPoint.getChips1LocY());
        GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, chipLayoutLoc2,
                mTranslationPoint.getChips2LocX(), mTranslationPoint.getChips2LocY());
        GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, chipLayoutLoc3,
                mTranslationPoint.getChips3LocX(), mTranslationPoint.getChips3LocY());
        GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, chipLayoutLoc4,
                mTranslationPoint.getChips4LocX(), mTranslationPoint.getChips4LocY());

        GameAnimation.translateImageView(homeBtn, mTranslationPoint.getHomeLocX(), mTranslationPoint.getHomeLocY());
        GameAnimation.translateImageView(gameStatistics, mTranslationPoint.getStatisticsLocX(),
                mTranslationPoint.getStatisticsLocY());

    }

    /**
     * sets background based on table selection
     */
    public void changeTableBackground() {
        // Tables 0 to 2 each get their own background and chip set; any other number leaves the
        // background and chips as they are.
        switch (changeTableNumber) {
            case 0:
                rootView.setBackgroundResource(R.drawable.gametable_bg1);
                changeChipDrawables(changeTableNumber);
                placeChipDrawables(0, 0);
                break;

            case 1:
                rootView.setBackgroundResource(R.drawable.gametable_bg2);
                changeChipDrawables(changeTableNumber);
                placeChipDrawables(1, 0);
                break;

            case 2:
                rootView.setBackgroundResource(R.drawable.gametable_bg3);
                changeChipDrawables(changeTableNumber);
                placeChipDrawables(2, 0);
                break;

        }
    }

    /**
     * sets chips according to the table
     *
     * @param tableType
     */
    public void changeChipDrawables(int tableType) {
        // Selects the first chip page, which sets tableType and startChipLocation to 0, and shows
        // value columns 0 to 3 on the four chip buttons.
        placeChipDrawables(tableType, 0);
        ivChip1.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][0]));
        ivChip5.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][1]));
        ivChip10.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][2]));
        ivChip50.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][3]));

    }

    /**
     * provide the chips in the increasing order
     */
    public void changeChipDrawablesOnNextClick() {

        // Shows the second page, value columns 2 to 5. Example for table 0: 10, 50, 100 and 500.
        // startChipLocation becomes 2 through placeChipDrawables.
        ivChip1.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][2]));
        ivChip5.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][3]));
        ivChip10.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][4]));
        ivChip50.setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableType][5]));

        placeChipDrawables(tableType, 2);

    }

    /* Start the Flurry Session */

    @Override
    public void onStart() {
        // Opens the analytics session.
        super.onStart();

        FlurryAgent.onStartSession(getActivity());

    }

    /* Stop the Flurry Session */
    @Override
    public void onStop() {
        // Closes the analytics session opened in onStart.
        super.onStop();
        FlurryAgent.onEndSession(getActivity());

        getActivity().isFinishing();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Background music stops whenever the fragment pauses.
        Soundpool.stopBackgroundMusic();
        // Before a deal, the placed stakes are saved so the next onCreateView can refund them if
        // the process is killed. After Deal the saved value was set to zero, so dealt stakes are
        // not refunded.
        if (!isDealPressed) {
            if (betValuePlacedAnte != 0 || betValuePlacedPair != 0) {
                storedBetValueIfGameKilled = (betValuePlacedAnte + betValuePlacedPair);
            }
            prefEditor.putLong("stored_bet_value_if_game_killed", storedBetValueIfGameKilled);
            prefEditor.commit();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_DOWN, but returns true for every event, so this listener consumes
        // the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                // The three lower stack ids use value columns 3, 2 and 1 of the current table.
                // Each case calls both placement methods, but because of the opposite isPairBet
                // checks at most one of them acts.
                case ID_IV_CHIP_DRAWABLES - 3:
                    getChipPositionToTranslate(3);
                    placeBetChips(ivChipValLocation4, chipsValueArray[tableType][3], 4);
                    placeBetChipsPair(ivChipValLocation4, chipsValueArray[tableType][3], 4);
                    break;

                case ID_IV_CHIP_DRAWABLES - 2:
                    getChipPositionToTranslate(2);
                    placeBetChips(ivChipValLocation3, chipsValueArray[tableType][2], 3);
                    placeBetChipsPair(ivChipValLocation3, chipsValueArray[tableType][2], 3);
                    break;

                case ID_IV_CHIP_DRAWABLES - 1:
                    getChipPositionToTranslate(1);
                    placeBetChips(ivChipValLocation2, chipsValueArray[tableType][1], 2);
                    placeBetChipsPair(ivChipValLocation2, chipsValueArray[tableType][1], 2);
                    break;

                // The top stack view uses the value at startChipLocation: column 0 on the first
                // page and column 2 after Next. Example for table 0 after Next: a chip worth 10.
                case ID_IV_CHIP_DRAWABLES:
                    getChipPositionToTranslateOnTouch(startChipLocation);
                    placeBetChips(ivChipValLocation1, chipsValueArray[tableType][startChipLocation], 1);
                    placeBetChipsPair(ivChipValLocation1, chipsValueArray[tableType][startChipLocation], 1);

                    break;

                // Chip buttons take their value from startChipLocation plus their offset, so the
                // same button is worth more on the second page. Example for table 1 after Next:
                // ivChip5 bets column 3, 5000.
                case ID_IV_CHIP1:
                    getChipPositionToTranslateOnTouch(0);
                    placeBetChips(ivChipValLocation1, chipsValueArray[tableType][startChipLocation], 1);
                    placeBetChipsPair(ivChipValLocation1, chipsValueArray[tableType][startChipLocation], 1);

                    break;

                case ID_IV_CHIP5:
                    getChipPositionToTranslateOnTouch(1);
                    placeBetChips(ivChipValLocation2, chipsValueArray[tableType][startChipLocation + 1], 2);
                    placeBetChipsPair(ivChipValLocation2, chipsValueArray[tableType][startChipLocation + 1], 2);
                    break;

                case ID_IV_CHIP50:
                    getChipPositionToTranslateOnTouch(3);
                    placeBetChips(ivChipValLocation4, chipsValueArray[tableType][startChipLocation + 3], 4);
                    placeBetChipsPair(ivChipValLocation4, chipsValueArray[tableType][startChipLocation + 3], 4);
                    break;

                case ID_IV_CHIP10:
                    getChipPositionToTranslateOnTouch(2);
                    placeBetChips(ivChipValLocation3, chipsValueArray[tableType][startChipLocation + 2], 3);
                    placeBetChipsPair(ivChipValLocation3, chipsValueArray[tableType][startChipLocation + 2], 3);

                    break;

            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case ID_IV_DEAL:

                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Clear is disabled once the cards are dealt, so the stakes can no longer be
                // refunded through it.
                disableButtonOnClickEvent(1);
                showOnDealGameCards();
                translateBackGamePlayButtons();

                // Draws the hand and sets the face images; the card movement animation was started
                // on the same views just before.
                init();

                // The repeat amounts are zeroed and then set below from the current stakes, which
                // is what Rebet replays next round.
                repeatBetAnte = 0;
                repeatBetPair = 0;
                isPairBet = false;
                // From here placeBetChips and placeBetChipsPair refuse chips, and onPause and
                // onDestroy no longer return stakes.
                isDealPressed = true;
                // the dealt bets are no longer returned at the next start
                storedBetValueIfGameKilled = 0;
                prefEditor.putLong("stored_bet_value_if_game_killed", storedBetValueIfGameKilled);
                prefEditor.commit();
                isFold = false;
                betLimit = balance;
                // Counted here and written to preferences by Clear Last or Rebet.
                totalGamesPlayed++;
                ivDeal.setClickable(false);
                repeatBetAnte = betValuePlacedAnte;
                repeatBetPair = betValuePlacedPair;
                ivClearLast.setClickable(true);
                ivAnteSelector.setClickable(false);
                ivPairSelector.setClickable(false);
                break;

            case ID_IV_CLEAR_FIRST:

                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Disables Deal so stakes are not dealt while they are being refunded.
                disableButtonOnClickEvent(0);
                ivClear.setClickable(false);
                translateBackGamePlayButtons();

                // Returns the chip stacks to the first page of this table before the refund and
                // reset below.
                placeChipDrawables(tableType, 0);
                gameBoardAnimations();
                // Must run before resetTemporaryValues, because it reads the stakes that
                // resetTemporaryValues sets to zero.
                clearAllBetsPlaced();
                resetTemporaryValues();

                showHomeAndStatisticsBtn();
                makeDealGamePlayButtonVisible();
                hideChipArrowViews();
                resetArrowViews();
                changeChipDrawables(tableType);

                clearWinAndBetText();
                Soundpool.playSound(Soundpool.ID_SOUND_PLACE_YOUR_BET);
                newBetflag = true;
                storedBetValueIfGameKilled = 0;
                prefEditor.putLong("stored_bet_value_if_game_killed", storedBetValueIfGameKilled);
                prefEditor.commit();
                // Deal, Play, Fold and Clear become clickable again for the next round.
                enableButtonClickEvent();

                break;

            case ID_IV_HOME:

                // Hands the current table to the activity, which switches to the home screen.
                mContext.showHomeScreen(this, tableType);
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                break;

            case ID_IV_GAMESTATISTICS:
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                showSettingsDialog();

                break;

            case ID_IV_FOLD:
                // Disables Play so the hand cannot be both folded and played. Stakes stay
                // deducted: folding refunds nothing.
                disableButtonOnClickEvent(2);
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);

                translateBackGamePlayButtons();
                showGameButtonsToStartNewGame();

                displayFoldText();
                isFold = true;
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);

                break;

            case ID_IV_PLAY:
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Disables Fold so the hand cannot be both played and folded.
                disableButtonOnClickEvent(3);

                translateBackGamePlayButtons();

                // After Rebet, the repeat amount sets the play chips; once a chip is touched again
                // the current ante is used.
                if (!isRepeatBetClicked) {
                    placeBetChipsForPlay(betValuePlacedAnte, tableType);
                } else {
                    placeBetChipsForPlay(repeatBetAnte, tableType);
                }

                // Starts the reveal animation with the final flag set to true.
                showOnPlayGameCards();

                betLimit = balance;
                ivPlay.setClickable(false);
                ivPlay.setClickable(false);

                break;

            // The two selectors choose whether chip touches go to the ante or to the pair bet.
            case ID_IV_ANTE_SELECTOR:
                isPairBet = false;
                break;

            case ID_IV_PAIR_SELECTOR:
                isPairBet = true;
                break;

            case ID_IV_CLEAR_LAST:

                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Moves the cards back, then resets the board for a new round after a result.
                GameAnimation.translateCardsBackward(ivCards);

                translateBackGamePlayButtons();
                // The bribe popup check runs between rounds, before the board labels are cleared.
                showBribePopup();
                clearGameBoardTextLabels();

                placeChipDrawables(tableType, 0);
                gameBoardAnimations();
                // Removes placed chips from both bet areas, keeping child 0 of each area.
                clearAllViewsOnAntePairBet();

                resetTemporaryValues();
                cardCounter = 0;
                // The bet limit is taken from the stored balance, which already includes this
                // round's winnings.
                betLimit = prefs.getLong("balance", 3000);

                // The game count that Deal raised in memory is written to preferences here.
                prefEditor.putInt("total_games_played", totalGamesPlayed);
                prefEditor.commit();

                showHomeAndStatisticsBtn();
                ivDeal.setClickable(true);
                ivPlay.setClickable(true);
                ivClear.setClickable(true);
                ivClearLast.setClickable(false);
                // init appends to these lists, so they have to be emptied before the next deal.
                lstDealer.clear();
                lstPlayer.clear();
                hideChipArrowViews();
                resetArrowViews();
                changeChipDrawables(tableType);

                // Clears the best-hand buffers so no values from this hand carry into the next
                // comparison.
                Arrays.fill(dealerBestCase, 0);
                Arrays.fill(playerBestCase, 0);
                clearWinAndBetText();
                Soundpool.playSound(Soundpool.ID_SOUND_PLACE_YOUR_BET);
                ivAnteSelector.setClickable(true);
                ivPairSelector.setClickable(true);
                // Cleared so that the in-app offer check in calculateTotalWinningAmount does not
                // see the previous hand's pair result.
                pairWinCondition = 0;
                newBetflag = true;
                // Nothing is staked yet, so the stake saved for refunding a killed game is zeroed
                // as well.
                storedBetValueIfGameKilled = 0;
                prefEditor.putLong("stored_bet_value_if_game_killed", storedBetValueIfGameKilled);
                prefEditor.commit();
                enableButtonClickEvent();

                break;
            case ID_IV_BONUS:
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                onBonusClicked();

                break;
            case ID_IV_CHIP_BACK:
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Goes back to the first chip page, columns 0 to 3, and marks the back arrow as
                // pressed.
                initBetChipViews();
                changeChipDrawables(tableType);
                ivChipsBackButton.setImageDrawable(getResources().getDrawable(R.drawable.gametable_back_pressed));
                ivChipsNextButton.setImageDrawable(getResources().getDrawable(R.drawable.gametable_next));
                break;
            case ID_IV_CHIP_NEXT:
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Goes to the second chip page, columns 2 to 5, and marks the next arrow as
                // pressed.
                initBetChipViews();
                changeChipDrawablesOnNextClick();

                ivChipsNextButton.setImageDrawable(getResources().getDrawable(R.drawable.gametable_next_pressed));
                ivChipsBackButton.setImageDrawable(getResources().getDrawable(R.drawable.gametable_back));

                break;

            case ID_IV_REBET:

                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Rebet repeats Clear Last's reset of the board and then places last round's
                // stakes again.
                GameAnimation.translateCardsBackward(ivCards);
                translateBackGamePlayButtons();

                clearGameBoardTextLabels();

                placeChipDrawables(tableType, 0);
                gameBoardAnimations();
                clearAllViewsOnAntePairBet();
                resetTemporaryValues();
                cardCounter = 0;
                betLimit = prefs.getLong("balance", 3000);
                prefEditor.putInt("total_games_played", totalGamesPlayed);
                prefEditor.commit();
                ivDeal.setClickable(true);
                ivPlay.setClickable(true);
                ivClear.setClickable(true);
                lstDealer.clear();
                lstPlayer.clear();
                hideChipArrowViews();
                resetArrowViews();
                changeChipDrawables(tableType);
                makeIvRebetViewVisible();
                ivAnteSelector.setClickable(true);
                ivPairSelector.setClickable(true);
                pairWinCondition = 0;
                // Blocks manual ante chips after a rebet until a pair chip is placed.
                newBetflag = false;
                enableButtonClickEvent();

                // Uses the stored balance, which includes this round's winnings.
                balance = prefs.getLong("balance", 3000);

                // Enough must be left for the ante, its later play stake and the pair. Example:
                // ante 50 and pair 10 need 110; with a balance of 100 the offer popup is shown
                // instead.
                if (balance >= (repeatBetAnte * 2) + repeatBetPair) {
                    showGameButtonsForDeal();
                    // Only ante and pair are taken now; the matching play stake is deducted when
                    // Play is pressed.
                    balance = balance - repeatBetAnte - repeatBetPair;
                    prefEditor.putLong("balance", balance);
                    tvBalanceAmount.setText("$" + mFormatter.format(balance));
                    prefEditor.commit();

                    if (repeatBetAnte != 0) {
                        // Draws chip stacks for the repeated amounts on the bet areas, skipping a
                        // side whose amount is zero.
                        ChipsSelection.chipsView(this, repeatBetAnte, deltaChange, translatedImageViewHolderAnte,
                                false);
                    }
                    if (repeatBetPair != 0) {
                        ChipsSelection.chipsView(this, repeatBetPair, deltaChange, translatedImageViewHolderPair,
                                true);
                    }
                    betValuePlacedAnte = repeatBetAnte;
                    betValuePlacedPair = repeatBetPair;

                } else {
                    showSpecialInAppOfferPopup(GetSpecialOfferPopUp.OFFER_LOW_BALANCE);
                }

                // Tells Play to use repeatBetAnte; touching a chip sets this back to false.
                isRepeatBetClicked = true;

                break;

            case ID_IV_BUYBALANCE:
                Soundpool.playSound(Soundpool.ID_SOUND_BUTTON);
                // Buying chips is allowed only while no stake is on the table.
                if (betValuePlacedPair == 0 && betValuePlacedAnte == 0) {
                    showGetChipsDialog();

                }
                break;

        }
    }

    private void disableButtonOnClickEvent(int disableButton) {
        // Argument 0 disables Deal, 1 Clear, 2 Play and 3 Fold; each click handler disables the
        // button that competes with its own action.
        switch (disableButton) {
            case 0:
                ivDeal.setClickable(false);
                break;

            case 1:
                ivClear.setClickable(false);
                break;

            case 2:
                ivPlay.setClickable(false);
                break;

            case 3:
                ivFold.setClickable(false);
                break;

        }


    }

    private void enableButtonClickEvent() {
        // Makes Deal, Play, Fold and Clear clickable again together.
        ivDeal.setClickable(true);
        ivPlay.setClickable(true);
        ivFold.setClickable(true);
        ivClear.setClickable(true);

    }

    /**
     * shows get chips dialog
     */
    public void showGetChipsDialog() {
        // Prepared with this fragment and sizes from DialogFragmentStarter.getAdjustedValue for
        // 1024 and 768, then started as an activity by class.
        GetChipsDialog.newInstance(this,
                new DialogFragmentStarter().getAdjustedValue(1024, true, rootView),
                new DialogFragmentStarter().getAdjustedValue(768, false, rootView));

        Intent mIntent = new Intent(mContext, GetChipsDialog.class);
        getActivity().startActivity(mIntent);
    }

    /**
     * show in app purchase dialogs
     *
     * @param dialogShow
     */
    public void showSpecialInAppOfferPopup(int dialogShow) {
        // Same launch pattern as showGetChipsDialog; dialogShow selects which offer appears, for
        // example OFFER_LOW_BALANCE when a bet exceeds the limit.
        GetSpecialOfferPopUp.newInstance(dialogShow, this,
                new DialogFragmentStarter().getAdjustedValue(1024, true, rootView),
                new DialogFragmentStarter().getAdjustedValue(768, false, rootView));
        Intent mIntent = new Intent(getActivity(), GetSpecialOfferPopUp.class);
        getActivity().startActivity(mIntent);

    }

    /**
     * show setting pop up dialog
     */
    public void showSettingsDialog() {

        // Passes the activity, lobby and this fragment to the settings popup, sized from 704 by
        // 487 through DialogFragmentStarter.
        FragmentManager fm = getFragmentManager();
        GameSettingsPopupPoker.newInstance(mGamePlayActivity, lobbyFragment, this,
                new DialogFragmentStarter().getAdjustedValue(704, true, rootView),
                new DialogFragmentStarter().getAdjustedValue(487, false, rootView)).show(fm,"show GameSettingsPopup");
    }

    /**
     * resets the chip arrow images to their initial state.
     */
    public void resetArrowViews() {
        // The back arrow shown as pressed marks the first chip page as active.
        ivChipsBackButton.setImageDrawable(getResources().getDrawable(R.drawable.gametable_back_pressed));
        ivChipsNextButton.setImageDrawable(getResources().getDrawable(R.drawable.gametable_next));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bonus countdown for good; the timer cannot be reused after this.
        bonusTimer.cancel();
        if (rootView != null) {
            Utilities.unbindDrawables(rootView);
        }
        // The in-app offer counter restarts with each session, so the offer can show up to twice
        // again.
        countSpecialPopUpSession = 0;
        prefEditor.putInt("special_inapp_popup_session", countSpecialPopUpSession);
        prefEditor.commit();
        // Stakes not yet dealt are returned to the balance and the saved refund is cleared, so the
        // next start does not return them a second time.
        if ((betValuePlacedAnte != 0 || betValuePlacedPair != 0)) {
            if (!isDealPressed) {
                balance = balance + betValuePlacedAnte + betValuePlacedPair;
                prefEditor.putLong("stored_bet_value_if_game_killed", 0);
            }
        }
        // The balance is stored after the possible refund, then the stakes are zeroed in memory.
        prefEditor.putLong("balance", balance);
        prefEditor.commit();
        betValuePlacedAnte = 0;
        betValuePlacedPair = 0;
    }

    /**
     * show collect bonus dialog
     */
    private void showCollectBonusPopup() {

        FragmentManager fm = getFragmentManager();
        // Shown as a dialog fragment sized from 704 by 487 through DialogFragmentStarter.
        CollectBonusPopup.newInstance(this,
                new DialogFragmentStarter().getAdjustedValue(704, true, rootView),
                new DialogFragmentStarter().getAdjustedValue(487, false, rootView)).show(fm,
                "showCollectBonusPopup");

    }

    /**
     * this method show a balance check pop up for balance
     */
    private void showBalncePopupCheck() {

        FragmentManager fm = getFragmentManager();
        // Shown as a dialog fragment sized from 593 by 335 through DialogFragmentStarter.
        BalanceCheckPopup.newInstance(this,
                new DialogFragmentStarter().getAdjustedValue(593, true, rootView),
                new DialogFragmentStarter().getAdjustedValue(335, false, rootView)).show(fm,
                "showCheckBalancePopup");
    }

    /**
     * shows a quit pop up for the game.
     *
     * @param gamePlayeActivity
     */
    public void showQuitGamePopup(GamePlayActivity gamePlayeActivity) {

        FragmentManager fm = getFragmentManager();
        // Uses the same size and tag as the balance check popup.
        QuitGamePopup.newInstance(gamePlayeActivity, this,
                new DialogFragmentStarter().getAdjustedValue(593, true, rootView),
                new DialogFragmentStarter().getAdjustedValue(335, false, rootView)).show(fm,
                "showCheckBalancePopup");
    }

    /**
     * when the game is played again and again intial values of certain
     * variables needs to be reassigned inorder to start state again and the
     * game continues to play
     */
    public void resetTemporaryValues() {
        // Resets round state and stakes but keeps repeatBetAnte and repeatBetPair, which Rebet
        // needs after this call.
        cardReplaced = 0;
        isPlayerWinner = false;
        isGameDraw = false;
        isDealPressed = false;
        isDealClearVisible = false;
        chip1CountOnPair = 0;
        chip2CountOnPair = 0;
        chip3CountOnPair = 0;
        chip4CountOnPair = 0;
        betValuePlacedAnte = 0;
        betValuePlacedPair = 0;
        winningAmountAnte = 0;
        winningAmountPair = 0;
        isStraightFlushPlayer = false;
        isStraightFlushDealer = false;
        noOfChip1Translated = 0;
        noOfChip2Translated = 0;
        noOfChip3Translated = 0;
        noOfChip4Translated = 0;
        startChipLocation = 0;

    }

    /**
     * resets the value for game statistics
     */
    public void resetGameStatisticsValues() {

        // Resets the statistics in memory only; nothing is written to preferences here.
        totalGamesPlayed = 0;
        gamesPlayerWon = 0;
        royalFlushCount = 0;
        straightFlushCount = 0;
        fourOfAkindCount = 0;
        fullHouseCount = 0;
        flushCount = 0;
        straightCount = 0;

    }

    /**
     * clears all the bets that a player has placed on the board pair etc
     */
    public void clearAllBetsPlaced() {

        // The refund is counted up on screen from the old balance, then added and stored. Example:
        // balance 900 and stakes 100 count up by 10 per tick, reaching 1000 after ten ticks of 140
        // ms.
        long updatedAmount = betValuePlacedAnte + betValuePlacedPair;

        showPlayerBalance(balance, updatedAmount);
        balance = balance + updatedAmount;
        prefEditor.putLong("balance", balance);
        prefEditor.commit();
        // removeViews from index 1 keeps child 0 of each bet area and removes the chips placed
        // after it.
        translatedImageViewHolderAnte.removeViews(1, translatedImageViewHolderAnte.getChildCount() - 1);
        translatedImageViewHolderPair.removeViews(1, translatedImageViewHolderPair.getChildCount() - 1);
    }

    /**
     * clears all the bets that a player has placed on the board
     */
    public void clearAllViewsOnAntePairBet() {

        // Plays the chip sound, then removes the placed chips while keeping child 0 of each bet
        // area.
        Soundpool.playSound(Soundpool.ID_SOUND_CHIP_SOUND);

        translatedImageViewHolderAnte.removeViews(1, translatedImageViewHolderAnte.getChildCount() - 1);
        translatedImageViewHolderPair.removeViews(1, translatedImageViewHolderPair.getChildCount() - 1);
    }

    /**
     * clears the current bet and winning amount text views
     */
    public void clearWinAndBetText() {
        // A single space, not an empty string, is written to both labels.
        tvCurrentBetPlaced.setText(" ");
        tvWinningBet.setText(" ");
    }

    /**
     * set different chips on chip view based on the table number that is used
     * to play.
     */
    public void placeChipDrawables(int tableNo, int startChipLoc) {

        // Stores the table and page start that other methods read. A start of 0 shows columns 0 to
        // 3 and any other start shows columns up to 5. Example: table 1 with start 2 puts 1k, 5k,
        // 10k and 100k on ids 119, 118, 117 and 116.
        tableType = tableNo;
        startChipLocation = startChipLoc;

        int endChipLocation = 0;
        if (startChipLocation == 0) {
            endChipLocation = 4;
        } else {
            endChipLocation = 6;
        }

        for (int j = startChipLocation, k = 0; j < endChipLocation; j++, k++) {

            // Reuses an existing top-of-stack view; otherwise the board view creates it with
            // column offset k.
            if (rootView.findViewById(ID_IV_CHIP_DRAWABLES - k) != null) {

                ((ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES - k))
                        .setImageDrawable(mContext.getResources().getDrawable(chipDrawablesName[tableNo][j]));
            } else {
                rootView.createChipsImageView(ID_IV_CHIP_DRAWABLES - k,
                        mContext.getResources().getDrawable(chipDrawablesName[tableNo][j]), k, false);
            }

        }

    }

    /**
     * Repoints one chip-button field at the child at the current ante chip count, then moves that
     * count down by one.
     */
    public void getViewAntePlacedChips(int fromChipLocationNumber) {
        switch (fromChipLocationNumber) {

            case 1:
                ivChip1 = (ImageView) translatedImageViewHolderAnte.getChildAt(countChipsOnAnteLayout);
                break;

            case 2:
                ivChip5 = (ImageView) translatedImageViewHolderAnte.getChildAt(countChipsOnAnteLayout);
                break;

            case 3:
                ivChip50 = (ImageView) translatedImageViewHolderAnte.getChildAt(countChipsOnAnteLayout);
                break;

            case 4:
                ivChip100 = (ImageView) translatedImageViewHolderAnte.getChildAt(countChipsOnAnteLayout);
                break;

        }

        countChipsOnAnteLayout = countChipsOnAnteLayout - 1;

    }
    /**
     * Shows Rebet and slides the button bar in.
     */
    public void makeIvRebetViewVisible(){

        ivRebet.setVisibility(View.VISIBLE);
        GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, gamePlayButtonsLayout, 0,
                mTranslationPoint.getGamePlayButtonLocY());
    }
    /**
     * Works like getViewAntePlacedChips, but reads from the pair area and its count.
     */
    public void getViewPairPlacedChips(int fromChipLocationNumber) {

        switch (fromChipLocationNumber) {

            case 1:
                ivChip1 = (ImageView) translatedImageViewHolderPair.getChildAt(countChipsOnPairLayout);
                break;

            case 2:
                ivChip5 = (ImageView) translatedImageViewHolderPair.getChildAt(countChipsOnPairLayout);
                break;

            case 3:
                ivChip50 = (ImageView) translatedImageViewHolderPair.getChildAt(countChipsOnPairLayout);
                break;

            case 4:
                ivChip100 = (ImageView) translatedImageViewHolderPair.getChildAt(countChipsOnPairLayout);
                break;

        }

        countChipsOnPairLayout = countChipsOnPairLayout - 1;

    }

    /**
     * picks the chip view at the given chip location and makes it visible.
     */
    public void getChipPositionToTranslateOnTouch(int callFromChipLocationNo) {

        // A manual chip touch ends replay mode, so Play then uses the current ante.
        isRepeatBetClicked = false;

        switch (callFromChipLocationNo) {

            // Locations 0 to 3 map to ids 119 down to 116; the view found is made visible before
            // it is moved.
            case 0:
                ivChipValLocation1 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES);
                ivChipValLocation1.setVisibility(View.VISIBLE);
                break;

            case 1:
                ivChipValLocation2 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES - 1);
                ivChipValLocation2.setVisibility(View.VISIBLE);
                break;

            case 2:
                ivChipValLocation3 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES - 2);
                ivChipValLocation3.setVisibility(View.VISIBLE);
                break;

            case 3:
                ivChipValLocation4 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES - 3);
                ivChipValLocation4.setVisibility(View.VISIBLE);
                break;

        }
    }

    public void numberOfChipsPlacedForBet(int callFromLoc) {
        // Counts ante chips per stack; chips placed on the pair bet are not counted here.
        switch (callFromLoc) {
            case 1:
                if (!isPairBet) {
                    noOfChip1Translated++;
                }
                break;
            case 2:
                if (!isPairBet) {
                    noOfChip2Translated++;
                }
                break;
            case 3:
                if (!isPairBet) {
                    noOfChip3Translated++;
                }
                break;
            case 4:
                if (!isPairBet) {
                    noOfChip4Translated++;
                }
                break;
        }

    }

    /**
     * takes the top chip view from the given chip layout.
     */
    public void getChipPositionToTranslate(int callFromChipLocationNo) {

        // Before a deal, the stack heights are saved before the top chip is taken.
        if (!isDealPressed) {
            chipCountAfterBetPlaced();
        }

        switch (callFromChipLocationNo) {

            case 0:
                // Takes the top child, index count minus one, and lowers the count. An empty stack
                // leaves the previous view in place and the count at zero.
                if (upperMostChipNumberAtLoc1 > 0) {
                    ivChipValLocation1 = (ImageView) chipLayoutLoc1.getChildAt(upperMostChipNumberAtLoc1 - 1);
                    upperMostChipNumberAtLoc1--;
                }
                // Records which stack the chip came from in the chipLayoutPosition instance.
                chipLayoutPosition.setRelativLayoutLocation(0);
                break;

            case 1:
                if (upperMostChipNumberAtLoc2 > 0) {
                    ivChipValLocation2 = (ImageView) chipLayoutLoc2.getChildAt(upperMostChipNumberAtLoc2 - 1);

                    upperMostChipNumberAtLoc2--;
                }
                chipLayoutPosition.setRelativLayoutLocation(1);
                break;

            case 2:
                if (upperMostChipNumberAtLoc3 > 0) {
                    ivChipValLocation3 = (ImageView) chipLayoutLoc3.getChildAt(upperMostChipNumberAtLoc3 - 1);
                    upperMostChipNumberAtLoc3--;
                }
                chipLayoutPosition.setRelativLayoutLocation(2);
                break;

            case 3:
                if (upperMostChipNumberAtLoc4 > 0) {
                    ivChipValLocation4 = (ImageView) chipLayoutLoc4.getChildAt(upperMostChipNumberAtLoc4 - 1);
                    upperMostChipNumberAtLoc4--;
                }
                chipLayoutPosition.setRelativLayoutLocation(3);
                break;

        }
        // Adds the recorded position to indexOfLayouts.
        indexOfLayouts.add(chipLayoutPosition);
    }

    /**
     * removes all chips from the chip layouts.
     */
    public void resetAllChipLayoutView() {
        // Empties all four chip stacks.
        chipLayoutLoc1.removeAllViews();
        chipLayoutLoc2.removeAllViews();
        chipLayoutLoc3.removeAllViews();
        chipLayoutLoc4.removeAllViews();
    }


    /**
     * reset the count of the chips added on deal
     */
    public void resetTemporaryAddedChipsOnDeal() {
        // Zeroes the counts of chips added to each stack on deal, along with the ante stake.
        numberOfChipsAddedAtLoc1 = 0;
        numberOfChipsAddedAtLoc2 = 0;
        numberOfChipsAddedAtLoc3 = 0;
        numberOfChipsAddedAtLoc4 = 0;
        chipsPlacedOnLayoutValue = 0;
        betValuePlacedAnte = 0;

    }

    /**
     * clears the game board labels and shows the repeated bet amount
     */
    public void clearGameBoardTextLabels() {
        // Shows the repeated stakes as the current bet. Example: 50 + 10 shows "$60".
        tvCurrentBetPlaced.setText("$" + (repeatBetAnte + repeatBetPair));
        tvWinningBet.setText(" ");
        tvDealer.setText(" ");
        tvPlayer.setText(" ");
        tvWinner.setText(" ");
    }

    public void calculateChipMarginChanges(){

        // Random top and left offsets from Utilities.getRandomNumber with bounds 5 and 30 and 5
        // and 7.
        chipDiffTop = Utilities.getRandomNumber(5, 30);
        chipDiffLeft = Utilities.getRandomNumber(5, 7);

    }

    public void calculateChipMarginAfterTranslation(){

        // New jitter for the next translation point, from Utilities.getRandomNumber with bounds 3
        // and 7.
        deltaChange = Utilities.getRandomNumber(3, 7);

    }

    /**
     * returns a placed ante chip to its chip layout and refunds its value.
     */
    public void returnBetChips(ImageView view, int chipValue, RelativeLayout chipLayoutLocation) {

        // Only the ante stake goes down; a chip returned from the pair bet does not reduce
        // betValuePlacedPair.
        betValuePlacedAnte = betValuePlacedAnte - chipValue;

        // Chip values 1, 5, 50 and 100 raise the count of stacks 1 to 4; other values change no
        // count but are still animated back and refunded.
        switch (chipValue) {

            case 1:
                upperMostChipNumberAtLoc1++;
                getBetChipsBackwardTranslationPoint(view, chipLayoutLocation);

                break;

            case 5:

                upperMostChipNumberAtLoc2++;
                getBetChipsBackwardTranslationPoint(view, chipLayoutLocation);
                break;

            case 50:
                upperMostChipNumberAtLoc3++;
                getBetChipsBackwardTranslationPoint(view, chipLayoutLocation);

                break;

            case 100:

                upperMostChipNumberAtLoc4++;
                getBetChipsBackwardTranslationPoint(view, chipLayoutLocation);

                break;

        }

        GameAnimation.backwardTranslateBetChips(chipValue, chipLayoutLocation, view,
                mTranslationPoint.getChipBackwardTranslationX(),
                mTranslationPoint.getChipBackwardTranslationY(), deltaChange);

        // The refund is added to the stored balance, not the in-memory one.
        balance = prefs.getLong("balance", 3000);
        balance = balance + chipValue;
        tvBalanceAmount.setText("$" + mFormatter.format(balance));
        prefEditor.putLong("balance", balance);
        prefEditor.commit();

    }

    /**
     * calculate bet value on chips
     */
    public void calculateChipsAfterDealBetPlaced(long betValuePlaced) {

        // Once a threshold passes, the loop tops the stack up to five chips whatever amount
        // remains, subtracting one denomination for each chip added. Example: a value of 120 with
        // three chips in stack 4 adds two chips and leaves -80. The thresholds 100, 50, 5 and 1
        // are fixed and do not follow chipsValueArray.
        if (betValuePlaced >= 100 || betValuePlacedPair >= 100) {
            while (upperMostChipNumberAtLoc4 < 5) {
                calculateChipMarginChanges();
                calculateChipMarginAfterTranslation();
                rootView.createChipsImageView(ID_IV_CHIP_DRAWABLES - 3, mContext.getResources().getDrawable(
                        chipDrawablesName[tableType][3]), 3, true);
                upperMostChipNumberAtLoc4++;
                betValuePlaced = betValuePlaced - 100;
                numberOfChipsAddedAtLoc4++;
            }
        }

        // Also passes on the pair stake alone, so a pair of 50 or more refills stack 3 even when
        // the ante amount is already used up.
        if (betValuePlaced >= 50 || betValuePlacedPair >= 50) {
            while (upperMostChipNumberAtLoc3 < 5) {
                calculateChipMarginChanges();
                calculateChipMarginAfterTranslation();
                rootView.createChipsImageView(ID_IV_CHIP_DRAWABLES - 2, mContext.getResources().getDrawable(
                        chipDrawablesName[tableType][2]), 2, true);
                upperMostChipNumberAtLoc3++;
                betValuePlaced = betValuePlaced - 50;
                numberOfChipsAddedAtLoc3++;

            }
        }

        if (betValuePlaced >= 5 || betValuePlacedPair >= 5) {
            while (upperMostChipNumberAtLoc2 < 5) {
                calculateChipMarginChanges();
                calculateChipMarginAfterTranslation();
                rootView.createChipsImageView(ID_IV_CHIP_DRAWABLES - 1, mContext.getResources().getDrawable(
                        chipDrawablesName[tableType][1]), 1, true);
                upperMostChipNumberAtLoc2++;
                betValuePlaced = betValuePlaced - 5;
                numberOfChipsAddedAtLoc2++;

            }
        }

        if (betValuePlaced >= 1 || betValuePlacedPair >= 1) {
            while (upperMostChipNumberAtLoc1 < 5) {
                calculateChipMarginChanges();
                calculateChipMarginAfterTranslation();
                rootView.createChipsImageView(ID_IV_CHIP_DRAWABLES, mContext.getResources().getDrawable(
                        chipDrawablesName[tableType][0]), 0, true);
                upperMostChipNumberAtLoc1++;
                betValuePlaced = betValuePlaced - 1;
                numberOfChipsAddedAtLoc1++;

            }
        }
    }

    /**
     * when back button is pressed updated bet balance and game balance prior to
     * that.
     */

    public void updateBalanceOnBackPressed() {
        // Adds the stakes back to the balance and stores it, but does not zero the stakes.
        balance = balance + betValuePlacedAnte + betValuePlacedPair;
        prefEditor.putLong("balance", balance);
        prefEditor.commit();
        tvBalanceAmount.setText("$" + mFormatter.format(balance));
    }

    /**
     * reloads the stored game balance and shows it.
     */
    public void updateGameBalance() {
        // Reloads the stored balance, for example after another screen has changed it, and shows
        // it.
        balance = prefs.getLong("balance", 3000);
        tvBalanceAmount.setText("$" + mFormatter.format(balance));
    }

    /**
     * this method returns value of bet after a bet is placed on the game board
     * by translating the chips on bet board.
     */
    public void placeBetChips(ImageView view, int chipValue, int chipLocationNumber) {

        // Acts only for ante bets placed before Deal.
        if (!isPairBet && !isDealPressed) {
            // Room must be left for a play stake equal to the ante. Example: limit 100, ante 40,
            // pair 10 and a chip of 5 give 45 × 2 + 10 = 100, which is allowed; a chip of 10 gives
            // 110 and opens the offer popup.
            if (betLimit < ((betValuePlacedAnte + chipValue) * 2) + betValuePlacedPair) {
                showSpecialInAppOfferPopup(GetSpecialOfferPopUp.OFFER_LOW_BALANCE);
            } else {
                // After Rebet this is false, so the chip is refused without any message.
                if (newBetflag) {
                    numberOfChipsPlacedForBet(chipLocationNumber);
                    showGameButtonsForDeal();
                    betValuePlacedAnte = betValuePlacedAnte + chipValue;
                    tvCurrentBetPlaced.setText("$" + (betValuePlacedAnte + betValuePlacedPair));
                    calculateChipMarginAfterTranslation();

                    getBetChipsTranslationPoint(view);
                    GameAnimation.translateBetChips(chipValue, this, translatedImageViewHolderAnte, view,
                            mTranslationPoint.getChipsTranslationPointX(), mTranslationPoint.getChipsTranslationPointY(),
                            deltaChange, isPairBet);
                    countChipsOnAnteLayout++;

                    // The chip value is taken from the stored balance, written back immediately
                    // and shown.
                    balance = prefs.getLong("balance", 3000);
                    balance = balance - chipValue;

                    tvBalanceAmount.setText("$" + mFormatter.format(balance));
                    prefEditor.putLong("balance", balance);
                    prefEditor.commit();

                    hideHomeAndStatisticsBtn();

                }
            }
        }
    }


    private void hideHomeAndStatisticsBtn() {
        // Home and statistics buttons are hidden while a stake is on the table.
        if (homeBtn.getVisibility() == View.VISIBLE) {
            homeBtn.setVisibility(View.INVISIBLE);
        }
        if (gameStatistics.getVisibility() == View.VISIBLE) {
            gameStatistics.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // tvBalanceAmount and prefs are set only in the layout callback, so nothing is refreshed
        // before the first layout.
        if (tvBalanceAmount != null) {
            balance = prefs.getLong("balance", 3000);

            if (isInAppDone) {
                // After a purchase, stakes already taken out still count toward the limit.
                // Example: balance 1000, ante 50 and pair 10 give a limit of 1060.
                betLimit = balance + betValuePlacedAnte + betValuePlacedPair;
            } else {
                if (bribePopUpShow) {
                    betLimit = balance;
                    bribePopUpShow = false;
                }
            }
            tvBalanceAmount.setText("$" + mFormatter.format(balance));
            // The purchase flag is used up by this resume and cleared.
            isInAppDone = false;
        }
    }

    private void showHomeAndStatisticsBtn() {
        // Brings back the home and statistics buttons that hideHomeAndStatisticsBtn hid.
        if (homeBtn.getVisibility() == View.INVISIBLE) {
            homeBtn.setVisibility(View.VISIBLE);
        }
        if (gameStatistics.getVisibility() == View.INVISIBLE) {
            gameStatistics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * this method returns value of bet after a bet is placed on the game board
     * by translating the chips on pair bet board.
     */
    public void placeBetChipsPair(ImageView view, int chipValue, int chipLocationNumber) {

        // Acts only for pair bets placed before Deal.
        if (isPairBet && !isDealPressed) {
            // The pair check also reserves twice the ante. Example: limit 200, ante 60 and pair
            // 50: a chip of 25 totals 195 and is allowed, a chip of 50 totals 220 and is refused.
            if (betLimit < (betValuePlacedAnte * 2) + betValuePlacedPair + chipValue) {
                showSpecialInAppOfferPopup(GetSpecialOfferPopUp.OFFER_LOW_BALANCE);
            } else {

                // A pair chip ends the ante block left by Rebet.
                newBetflag = true;
                showGameButtonsForDeal();

                countChipsFromLayoutPlacedOnPair(chipLocationNumber);
                betValuePlacedPair = betValuePlacedPair + chipValue;

                tvCurrentBetPlaced.setText("$" + (betValuePlacedAnte + betValuePlacedPair));
                calculateChipMarginAfterTranslation();
                getBetChipsTranslationPoint(view);

                GameAnimation.translateBetChips(chipValue, this, translatedImageViewHolderPair, view,
                        mTranslationPoint.getChipsTranslationPointX(), mTranslationPoint.getChipsTranslationPointY(),
                        deltaChange, isPairBet);
                countChipsOnPairLayout++;

                balance = prefs.getLong("balance", 3000);
                balance = balance - chipValue;

                tvBalanceAmount.setText("$" + mFormatter.format(balance));
                prefEditor.putLong("balance", balance);
                prefEditor.commit();

                hideHomeAndStatisticsBtn();
            }
        }
    }

    public void countChipsFromLayoutPlacedOnPair(int chipLocationNumber) {

        // Locations 1 to 4 each count chips sent to the pair bet; other values are ignored.
        switch (chipLocationNumber) {

            case 1:

                chip1CountOnPair++;
                break;

            case 2:

                chip2CountOnPair++;
                break;

            case 3:

                chip3CountOnPair++;
                break;

            case 4:

                chip4CountOnPair++;
                break;
        }
    }

    /**
     * return the chip view which is translated to place the chip
     */
    public void chipViewToTranslateOnPlay(int location) {

        // Locations 1 to 4 map to ids 119 down to 116 and make the view found visible.
        switch (location) {

            case 1:
                ivChipValLocation1 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES);
                ivChipValLocation1.setVisibility(View.VISIBLE);
                break;

            case 2:
                ivChipValLocation2 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES - 1);
                ivChipValLocation2.setVisibility(View.VISIBLE);
                break;

            case 3:
                ivChipValLocation3 = ivChipValLocation2 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES - 2);
                ivChipValLocation3.setVisibility(View.VISIBLE);
                break;

            case 4:
                ivChipValLocation4 = (ImageView) rootView.findViewById(ID_IV_CHIP_DRAWABLES - 3);
                ivChipValLocation4.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * places the chips for the play bet on the ante layout.
     */
    public void placeBetChipsForPlay(long betAmountAnte, int tableType) {

        // The play stake equals the ante, so the ante is deducted a second time before its chips
        // are drawn.
        deductBalanceOnPlayBet();

        // Splits the amount greedily, largest value first. Columns 5 and 4 switch to the second
        // page, where stack 4 shows column 5 and stack 3 column 4. Example for table 0, ante 65:
        // one 50, one 10 and one 5.
        while (betAmountAnte >= (chipsValueArray[tableType][5])) {
            changeChipDrawablesOnNextClick();
            chipViewToTranslateOnPlay(4);
            getBetChipsTranslationPoint(ivChipValLocation4);
            GameAnimation.translateBetChips((chipsValueArray[tableType][5]), this, translatedImageViewHolderAnte,
                    ivChipValLocation4, mTranslationPoint.getChipsTranslationPointX(),
                    mTranslationPoint.getChipsTranslationPointY(), deltaChange, isPairBet);
            betAmountAnte -= (chipsValueArray[tableType][5]);
        }

        while (betAmountAnte >= (chipsValueArray[tableType][4])) {
            changeChipDrawablesOnNextClick();
            chipViewToTranslateOnPlay(3);
            getBetChipsTranslationPoint(ivChipValLocation3);
            GameAnimation.translateBetChips((chipsValueArray[tableType][4]), this, translatedImageViewHolderAnte,
                    ivChipValLocation3, mTranslationPoint.getChipsTranslationPointX(),
                    mTranslationPoint.getChipsTranslationPointY(), deltaChange, isPairBet);
            betAmountAnte -= (chipsValueArray[tableType][4]);
        }

        while (betAmountAnte >= chipsValueArray[tableType][3]) {
            // Back on the first page, stacks 4, 3, 2 and 1 show columns 3, 2, 1 and 0, which the
            // loops below use.
            changeChipDrawables(tableType);
            chipViewToTranslateOnPlay(4);
            getBetChipsTranslationPoint(ivChipValLocation4);
            GameAnimation.translateBetChips(chipsValueArray[tableType][3], this, translatedImageViewHolderAnte,
                    ivChipValLocation4, mTranslationPoint.getChipsTranslationPointX(),
                    mTranslationPoint.getChipsTranslationPointY(), deltaChange, isPairBet);
            betAmountAnte -= chipsValueArray[tableType][3];
        }

        while (betAmountAnte >= chipsValueArray[tableType][2]) {
            changeChipDrawables(tableType);
            chipViewToTranslateOnPlay(3);
            getBetChipsTranslationPoint(ivChipValLocation3);
            GameAnimation.translateBetChips(chipsValueArray[tableType][2], this, translatedImageViewHolderAnte,
                    ivChipValLocation3, mTranslationPoint.getChipsTranslationPointX(),
                    mTranslationPoint.getChipsTranslationPointY(), deltaChange, isPairBet);
            betAmountAnte -= chipsValueArray[tableType][2];
        }

        while (betAmountAnte >= chipsValueArray[tableType][1]) {
            changeChipDrawables(tableType);
            chipViewToTranslateOnPlay(2);
            getBetChipsTranslationPoint(ivChipValLocation2);
            GameAnimation.translateBetChips(chipsValueArray[tableType][1], this, translatedImageViewHolderAnte,
                    ivChipValLocation2, mTranslationPoint.getChipsTranslationPointX(),
                    mTranslationPoint.getChipsTranslationPointY(), deltaChange, isPairBet);
            betAmountAnte -= chipsValueArray[tableType][1];
        }

        while (betAmountAnte >= chipsValueArray[tableType][0]) {
            changeChipDrawables(tableType);
            chipViewToTranslateOnPlay(1);
            getBetChipsTranslationPoint(ivChipValLocation1);
            GameAnimation.translateBetChips(chipsValueArray[tableType][0], this, translatedImageViewHolderAnte,
                    ivChipValLocation1, mTranslationPoint.getChipsTranslationPointX(),
                    mTranslationPoint.getChipsTranslationPointY(), deltaChange, isPairBet);
            betAmountAnte -= chipsValueArray[tableType][0];
        }


    }

    public void deductBalanceOnPlayBet() {
        // Works from the stored balance. The bet label then shows both ante stakes plus the pair,
        // for example 2 × 40 + 10 = 90.
        balance = prefs.getLong("balance", 3000);
        balance = balance - betValuePlacedAnte;
        prefEditor.putLong("balance", balance);
        tvBalanceAmount.setText("$" + mFormatter.format(balance));
        prefEditor.commit();
        tvCurrentBetPlaced.setText("$" + ((betValuePlacedAnte * 2) + betValuePlacedPair));
    }
    /**
     * place the bet chips on ante layout if bet is placed using rebet layout on
     * repeat.
     */
    public void placeBetChipsForPlayOnRepeat(long betAmountAnte) {
        // Same greedy split as placeBetChipsForPlay, but from the current page offset and without
        // switching pages; a zero amount skips the chips and still deducts the ante.
        if (betAmountAnte != 0) {
            while (betAmountAnte >= chipsValueArray[tableType][startChipLocation + 3]) {
                chipViewToTranslateOnPlay(4);
                getBetChipsTranslationPoint(ivChipValLocation4);
                GameAnimation
                        .translateBetChips(chipsValueArray[tableType][startChipLocation + 3],
                                this, translatedImageViewHolderAnte, ivChipValLocation4,
                                mTranslationPoint.getChipsTranslationPointX(),
                                mTranslationPoint.getChipsTranslationPointY(), deltaChange,
                                isPairBet);
                betAmountAnte -= chipsValueArray[tableType][startChipLocation + 3];
            }

            while (betAmountAnte >= chipsValueArray[tableType][startChipLocation + 2]) {
                chipViewToTranslateOnPlay(3);
                getBetChipsTranslationPoint(ivChipValLocation3);
                GameAnimation
                        .translateBetChips(chipsValueArray[tableType][startChipLocation + 2],
                                this, translatedImageViewHolderAnte, ivChipValLocation3,
                                mTranslationPoint.getChipsTranslationPointX(),
                                mTranslationPoint.getChipsTranslationPointY(), deltaChange,
                                isPairBet);
                betAmountAnte -= chipsValueArray[tableType][startChipLocation + 2];
            }

            while (betAmountAnte >= chipsValueArray[tableType][startChipLocation + 1]) {
                chipViewToTranslateOnPlay(2);
                getBetChipsTranslationPoint(ivChipValLocation2);
                GameAnimation
                        .translateBetChips(chipsValueArray[tableType][startChipLocation + 1],
                                this, translatedImageViewHolderAnte, ivChipValLocation2,
                                mTranslationPoint.getChipsTranslationPointX(),
                                mTranslationPoint.getChipsTranslationPointY(), deltaChange,
                                isPairBet);
                betAmountAnte -= chipsValueArray[tableType][startChipLocation + 1];
            }

            while (betAmountAnte >= chipsValueArray[tableType][startChipLocation]) {
                chipViewToTranslateOnPlay(1);
                getBetChipsTranslationPoint(ivChipValLocation1);
                GameAnimation
                        .translateBetChips(chipsValueArray[tableType][startChipLocation], this,
                                translatedImageViewHolderAnte, ivChipValLocation1,
                                mTranslationPoint.getChipsTranslationPointX(),
                                mTranslationPoint.getChipsTranslationPointY(), deltaChange,
                                isPairBet);
                betAmountAnte -= chipsValueArray[tableType][startChipLocation];
            }
        }
        // Deducts from the in-memory balance, not from the stored one.
        balance = balance - betValuePlacedAnte;
        tvBalanceAmount.setText("$" + mFormatter.format(balance));
        prefEditor.putLong("balance", balance);
        prefEditor.commit();

    }

    /**
     * deals the cards when the user clicks on deal button.
     */
    public void showOnDealGameCards() {

        // The translation comes from the card at cardCounter; the last argument, false, marks the
        // deal stage.
        getCardsTranslationPoint(ivCards[cardCounter]);
        GameAnimation.translateCards(this, ivCards, mTranslationPoint.getCardLocX(),
                mTranslationPoint.getCardLocY(), false);
    }

    public void showOnPlayGameCards() {

        // Same as showOnDealGameCards, with true marking the play stage.
        getCardsTranslationPoint(ivCards[cardCounter]);
        GameAnimation.translateCards(this, ivCards, mTranslationPoint.getCardLocX(),
                mTranslationPoint.getCardLocY(), true);
    }

    /**
     * show on game buttons to start the game for the deal before placing bet
     * the buttons clear, deal are visible.
     */
    public void showGameButtonsForDeal() {
        // Rebet is hidden once new chips go down, and the button bar slides in only on the first
        // chip of a round, tracked by isDealClearVisible.
        if (ivRebet.getVisibility() == View.VISIBLE) {
            ivRebet.setVisibility(View.INVISIBLE);
        }
        if (!isDealClearVisible) {
            makeDealGamePlayButtonVisible();
            GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, gamePlayButtonsLayout, 0,
                    mTranslationPoint.getGamePlayButtonLocY());
        }
        isDealClearVisible = true;

    }

    /**
     * Animation for buttons to again start the game for playing again the game.
     */
    public void showGameButtonsToStartNewGame() {

        // Swaps to the post-hand buttons and slides the bar in.
        makeNewGamePlayButtonVisible();
        GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, gamePlayButtonsLayout, 0,
                mTranslationPoint.getGamePlayButtonLocY());
    }

    /**
     * animation to translate the game play button relative layout in
     */
    public void showGameButtonsForPlay() {

        // Slides the button bar in without changing which buttons are visible.
        GameAnimation.translateChipsGamePlayButtonsRelativeLayout(this, gamePlayButtonsLayout, 0,
                mTranslationPoint.getGamePlayButtonLocY());
    }

    /**
     * animation to translate backward game play button relative layout
     */
    public void translateBackGamePlayButtons() {
        // Slides the button bar out to the same vertical position used when sliding it in.
        GameAnimation.translateBackGamePlayButtonsRelativeLayout(gamePlayButtonsLayout, 0,
                mTranslationPoint.getGamePlayButtonLocY());
    }

    public void translateNewBetChipsOnDeal(ImageView imgView, int chipLocation) {
        // Locations 0 to 3 send the view to the saved position of stacks 1 to 4.
        switch (chipLocation) {

            case 0:
                GameAnimation.translateImageViewOnDeal(imgView, mTranslationPoint.getChips1LocX(), mTranslationPoint
                        .getChips1LocY());
                break;

            case 1:
                GameAnimation.translateImageViewOnDeal(imgView, mTranslationPoint.getChips2LocX(), mTranslationPoint
                        .getChips2LocY());
                break;

            case 2:
                GameAnimation.translateImageViewOnDeal(imgView, mTranslationPoint.getChips3LocX(), mTranslationPoint
                        .getChips3LocY());
                break;

            case 3:
                GameAnimation.translateImageViewOnDeal(imgView, mTranslationPoint.getChips4LocX(), mTranslationPoint
                        .getChips4LocY());
                break;

        }

    }

    /**
     * make deal buttons visible on gameboard
     */
    public void makeDealGamePlayButtonVisible() {
        // Shows Deal and Clear and hides Clear Last.
        ivDeal.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.VISIBLE);
        if (ivClearLast.getVisibility() == View.VISIBLE) {
        }
        ivClearLast.setVisibility(View.INVISIBLE);
    }

    /**
     * on game board rebet button view is visible
     */
    public void makeNewGamePlayButtonVisible() {
        // After a hand, Play, Fold, Deal and Clear are hidden and Clear Last and Rebet shown.
        ivPlay.setVisibility(View.INVISIBLE);
        ivFold.setVisibility(View.INVISIBLE);
        ivDeal.setVisibility(View.INVISIBLE);
        ivClear.setVisibility(View.INVISIBLE);
        ivClearLast.setVisibility(View.VISIBLE);
        ivRebet.setVisibility(View.VISIBLE);

    }

    /**
     * Make deal game buttons invisible.
     */
    public void makeDealGameButtonsInvisible() {
        ivClear.setVisibility(View.INVISIBLE); // Buttons are made invisible
        ivDeal.setVisibility(View.INVISIBLE);
    }

    /**
     * Make play game buttons visible
     */
    public void makePlayGameButtonsVisible() {
        ivPlay.setVisibility(View.VISIBLE);
        ivFold.setVisibility(View.VISIBLE);
    }

    /**
     * Make cards visible for the game board
     */
    public void makeCardsVisibile(ImageView view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * hides the given card view if it is visible
     */
    public void makeCardsInvisible(ImageView view) {
        // Hides the card only if it is currently visible.
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * get translation point for the bet chips from the ivAnteSelector and
     * ivPairSelector according to the bet place by the user in both ways.
     *
     * @param view
     */
    public void getBetChipsTranslationPoint(ImageView view) {

        // Offset from the chip to the ante or pair selector, shifted by the jitter: an even
        // deltaChange is added and an odd one subtracted. Example: selector at (500, 300), chip at
        // (100, 600) and delta 4 give (404, -296); delta 3 gives (397, -303).
        int[] location = new int[2];
        int[] locationBetChips = new int[2];
        int x = 0;
        int y = 0;

        if (!isPairBet) {
            ivAnteSelector.getLocationOnScreen(location);
        } else {
            ivPairSelector.getLocationOnScreen(location);
        }

        // A null view leaves the chip position at (0, 0), so the offset becomes the selector
        // position plus or minus the jitter.
        if (view != null) {
            view.getLocationOnScreen(locationBetChips);
        }

        if (deltaChange % 2 == 0) {

            x = location[0] + deltaChange - locationBetChips[0];
            y = location[1] + deltaChange - locationBetChips[1];
        } else {
            x = location[0] - deltaChange - locationBetChips[0];
            y = location[1] - deltaChange - locationBetChips[1];
        }

        mTranslationPoint.setChipTranslationPointX(x);
        mTranslationPoint.setChipTranslationPointY(y);

    }

    /**
     * get translation point for the cards on the board from the position of
     * the given card view on screen.
     *
     * @param view
     */
    public void getCardsTranslationPoint(ImageView view) {

        // Offset to a point one card size up and left of the screen origin. Example: width 80 at
        // screen x 400 gives x = -480; the height is first passed through
        // rootView.getAdjustedValue.
        int[] cardLocation = new int[2];
        view.getLocationOnScreen(cardLocation);
        int x = view.getWidth();
        int y = view.getHeight();

        y = rootView.getAdjustedValue(y, false);

        x = (-x) - cardLocation[0];
        y = (-y) - cardLocation[1];

        mTranslationPoint.setCardLocX(x);
        mTranslationPoint.setCardLocY(y);

    }

    /**
     * get translation point for game board chip layouts, home button, new game
     * button, statistics button and game play buttons layout
     */
    public void getChipsRelativeLayoutTranslationPoint() {

        // Every stored point is the view's screen position minus its size. Example: a stack at
        // (300, 650) with a 60 by 60 size gives (240, 590).
        int[] location = new int[2];
        chipLayoutLoc1.getLocationOnScreen(location);
        int x1 = chipLayoutLoc1.getWidth();
        int y1 = chipLayoutLoc1.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setChips1LocX(x1);
        mTranslationPoint.setChips1LocY(y1);

        chipLayoutLoc2.getLocationOnScreen(location);
        x1 = chipLayoutLoc2.getWidth();
        y1 = chipLayoutLoc2.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setChips2LocX(x1);
        mTranslationPoint.setChips2LocY(y1);

        chipLayoutLoc3.getLocationOnScreen(location);
        x1 = chipLayoutLoc3.getWidth();
        y1 = chipLayoutLoc3.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setChips3LocX(x1);
        mTranslationPoint.setChips3LocY(y1);

        chipLayoutLoc4.getLocationOnScreen(location);
        x1 = chipLayoutLoc4.getWidth();
        y1 = chipLayoutLoc4.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setChips4LocX(x1);
        mTranslationPoint.setChips4LocY(y1);

        homeBtn.getLocationOnScreen(location);
        x1 = homeBtn.getWidth();
        y1 = homeBtn.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setHomeLocX(x1);
        mTranslationPoint.setHomeLocY(y1);

        // The new-game point uses ivClearLast's screen position with ivClear's size.
        ivClearLast.getLocationOnScreen(location);
        x1 = ivClear.getWidth();
        y1 = ivClear.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setGameNewButtonX(x1);
        mTranslationPoint.setGameNewButtonY(y1);

        gameStatistics.getLocationOnScreen(location);
        x1 = gameStatistics.getWidth();
        y1 = gameStatistics.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setStatisticsLocX(x1);
        mTranslationPoint.setStatisticsLocY(y1);

        gamePlayButtonsLayout.getLocationOnScreen(location);
        x1 = gamePlayButtonsLayout.getWidth();
        y1 = gamePlayButtonsLayout.getHeight();

        x1 = location[0] - x1;
        y1 = location[1] - y1;

        mTranslationPoint.setGamePlayButtonX(x1);
        mTranslationPoint.setGamePlayButtonY(y1);

    }

    /* compares the sorted card values of player and dealer */
    public void compareCardArraysForHighestValue() {
        // Sorts both value arrays in place, then compares slots 6 down to 2, the five highest
        // values. Afterwards the values are ascending and no longer line up by index with the suit
        // arrays.
        Arrays.sort(playerCardValue);
        Arrays.sort(dealerCardValue);

        int i;

        for (i = playerCardValue.length - 1; i >= 2; i--) {
            if ((playerCardValue[i] - dealerCardValue[i]) > 0) {
                isPlayerArrayLargest = true;
                break;
            } else if ((playerCardValue[i] - dealerCardValue[i]) < 0) {
                isPlayerArrayLargest = false;
                break;
            }
        }
        // The loop ends with i at 1 only when all five slots tied, because any difference breaks
        // out earlier.
        if (i == 1) {
            areBothArraySame = true;
        }
    }

    /* counts consecutive player cards of the same suit */
    public void findStraightFlush(int[] playerCards, int[] dealerCards, int[] cardTypePlayer, int[] cardTypeDealer) {
        int straightFlushCountOver = 0;

        // Sorts the player's values in place before scanning neighbours.
        Arrays.sort(playerCardValue);

        for (int i = 0; i < playerCardValue.length - 1; i++) {
            if ((playerCardValue[i] == playerCardValue[i + 1] - 1)
                    && (cardTypePlayer[Arrays.asList(new int[][]{playerCardValue}).indexOf(playerCardValue[i])] == cardTypePlayer[Arrays
                    .asList(new int[][]{playerCardValue}).indexOf(playerCardValue[i + 1])])) {
                straightFlushCountOver++;
            }

        }

    }

    public void gameFunctionalityForPlayer() {
        // Runs the high-card comparison first, so GameLogic receives the player's values already
        // sorted.
        compareCardArraysForHighestValue();
        gameLogic.gameBoardFunctionality(this, playerCardValue, playerCardType, true);
    }

    public void gameFunctionalityForDealer() {
        // Evaluates the dealer's seven cards with the same GameLogic routine, flagged false for
        // the dealer.
        gameLogic.gameBoardFunctionality(this, dealerCardValue, dealerCardType, false);
    }

    public void compareDealerPlayerHands() {
        // Delegates the final comparison of both hands to GameLogic.
        gameLogic.compareCards();
    }

    /**
     * counts the shown balance up by the given amount
     *
     * @param initalTotalAmt
     * @param WinningAmt
     */
    void showPlayerBalance(long initalTotalAmt, long WinningAmt) {
        // The count-up goes from the given amount to balance plus the win. Amounts under 10 arrive
        // in one tick; larger ones in steps of a tenth. Example: a win of 250 rises by 25 per 140
        // ms tick, and a win of 7 arrives in one step.
        final Handler handler = new Handler();
        initialAmount = initalTotalAmt;
        totalBalance = balance + WinningAmt;
        if (WinningAmt < 10) {
            increaseBal = WinningAmt % 10;
        } else {
            increaseBal = WinningAmt / 10;
        }
        // Reloaded now, but the runnable replaces it with the target when the count-up ends.
        balance = prefs.getLong("balance", 3000);
        handler.postDelayed(runnable, 140);
    }

    /**
     * shows the winner and plays a sound for the result of the game.
     */
    public void displayeWinningSound(final String winnerString) {
        // Clear Last and Rebet are dimmed and blocked for 1200 ms until the result sound plays, so
        // the next round cannot start before the result is shown.
        ivClearLast.setClickable(false);
        ivRebet.setClickable(false);
        ViewHelper.setAlpha(ivClearLast, 0.5f);
        ViewHelper.setAlpha(ivRebet, 0.5f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPlayerWinner || isGameDraw) {
                    if (isPlayerWinner) {
                        Soundpool.playSound(Soundpool.ID_SOUND_PLAYERWIN);
                        if (winningAmountAnte != 0 || winningAmountPair != 0) {
                            Soundpool.playSound(Soundpool.ID_SOUND_INCREMENT);
                        }
                        // Player wins are counted and stored in the delayed block below, and each
                        // win triggers the in-game advertisement check.
                        gamesPlayerWon++;
                        WebServiceManager.getInstance(getActivity()).checkForInGameAdvertisement(false,
                                getActivity());

                    } else {
                        Soundpool.playSound(Soundpool.ID_SOUND_DRAW_GAME);
                    }

                } else {
                    Soundpool.playSound(Soundpool.ID_SOUND_DEALERWIN);
                }
                tvWinner.setText(winnerString);
                prefEditor.putInt("games_player_won", gamesPlayerWon);
                prefEditor.commit();
                ivClearLast.setClickable(true);
                ViewHelper.setAlpha(ivClearLast, 1.0f);
                ivRebet.setClickable(true);
                ViewHelper.setAlpha(ivRebet, 1.0f);
            }
        }, 1200);
    }

    /**
     * this method shows the winner of game by applying condition on player and
     * dealer hand.
     */
    public void displayeWinningTextView(String winner) {

        // Compared ignoring case; any text other than the two winner strings counts as a draw.
        if (winner.equalsIgnoreCase("Dealer Win")) {
            isPlayerWinner = false;
        } else if (winner.equalsIgnoreCase("Player Win")) {
            isPlayerWinner = true;
        } else {
            isGameDraw = true;
        }
        displayeWinningSound(winner);
    }

    /**
     * fold button of dealer when it clicked.
     */
    public void displayFoldText() {
        tvWinner.setText("Fold");
    }

    /**
     * text view for dealer and player conditions are visible represents the card
     * on the board.
     */
    public void displayTextViews(final String handRanking, boolean isPlayer) {

        // The dealer's hand name appears 700 ms after the call, while the player's appears at
        // once.
        if (isPlayer) {
            tvPlayer.setText(handRanking);
        } else {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvDealer.setText(handRanking);
                }
            }, 700);
        }
    }

    /**
     * winning amount that a player gets according to our bet on ante. if bet is
     * placed for ante only then.
     */
    public void calculateWinningAmountAnte(int playerHighestWinningCondition) {
        // Every winning hand pays four times the ante; the cases differ only in which statistic
        // they increase. Example: ante 25 wins 100. A draw instead puts both ante stakes back, 2 ×
        // 25 = 50, directly into the balance.
        if (!isGameDraw) {
            if (isPlayerWinner) {
                switch (playerHighestWinningCondition) {

                    case GameLogic.WIN_ON_FOUROFAKIND:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        fourOfAkindCount++;
                        break;

                    case GameLogic.WIN_ON_STRAIGHT:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        straightCount++;
                        break;

                    case GameLogic.WIN_ON_FLUSH:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        flushCount++;
                        break;

                    case GameLogic.WIN_ON_FULLHOUSE:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        fullHouseCount++;
                        break;

                    case GameLogic.WIN_ON_STRAIGHTFLUSH:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        straightFlushCount++;
                        break;

                    case GameLogic.WIN_ON_ROYALFLUSH:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        royalFlushCount++;
                        break;

                    case GameLogic.WIN_ON_NOPAIR:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        break;

                    case GameLogic.WIN_ON_PAIR:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        break;
                    case GameLogic.WIN_ON_TWOPAIR:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        break;

                    case GameLogic.WIN_ON_THREEOFAKIND:
                        winningAmountAnte = 4 * betValuePlacedAnte;
                        break;

                }

                // Stores the balance unchanged along with the hand counters; the winnings
                // themselves are added later by calculateTotalWinningAmount.
                prefEditor.putLong("balance", balance);
                prefEditor.putInt("royal_flush_count", royalFlushCount);
                prefEditor.putInt("straight_flush_count", straightFlushCount);
                prefEditor.putInt("four_of_kind_count", fourOfAkindCount);
                prefEditor.putInt("full_house_count", fullHouseCount);
                prefEditor.putInt("flush_count", flushCount);
                prefEditor.putInt("straight_count", straightCount);
                prefEditor.commit();

            }

        } else {
            balance = balance + (2 * betValuePlacedAnte);
            prefEditor.putLong("balance", balance);
            prefEditor.commit();
        }
    }

    /**
     * The player's best hand from the last pair evaluation; calculateTotalWinningAmount reads it
     * to decide on the in-app offer.
     */
    int pairWinCondition;

    /**
     * winning amount that a player gets according to our bet on pair. if bet is
     * placed for ante,pair both then.
     */
    public void calculateWinningAmountPair(int playerHighestWinningCondition) {
        pairWinCondition = playerHighestWinningCondition;

        // Depends on GameLogic's constants being ordered so that a flush and every better hand
        // compare greater than or equal to WIN_ON_FLUSH.
        if (playerHighestWinningCondition >= GameLogic.WIN_ON_FLUSH) {
            isPlayerWinnerOnPairBet = true;
        }

        if (isPlayerWinnerOnPairBet) {

            switch (playerHighestWinningCondition) {

                case GameLogic.WIN_ON_FLUSH:
                    // The stake is returned with the payout. Example: a pair bet of 20 on a flush
                    // pays 10 × 20 + 20 = 220, and on a royal flush 50 × 20 + 20 = 1020.
                    winningAmountPair = (10 * betValuePlacedPair) + betValuePlacedPair;
                    break;

                case GameLogic.WIN_ON_FULLHOUSE:
                    winningAmountPair = (15 * betValuePlacedPair) + betValuePlacedPair;
                    break;

                case GameLogic.WIN_ON_FOUROFAKIND:
                    winningAmountPair = (20 * betValuePlacedPair) + betValuePlacedPair;
                    break;

                case GameLogic.WIN_ON_STRAIGHTFLUSH:
                    winningAmountPair = (25 * betValuePlacedPair) + betValuePlacedPair;
                    break;

                case GameLogic.WIN_ON_ROYALFLUSH:
                    winningAmountPair = (50 * betValuePlacedPair) + betValuePlacedPair;
                    break;

            }

        }

    }

    /**
     * Offers shown this session; onDestroy stores it as zero.
     */
    int countSpecialPopUpSession;

    /**
     * The "prefs" store in private mode, assigned in the layout callback; most balance and
     * statistics reads go through it.
     */
    public SharedPreferences prefs;

    private SharedPreferences.Editor prefEditor;

    int totalGamesPlayed;

    int gamesPlayerWon;

    int royalFlushCount;

    int straightFlushCount;

    /**
     * Stake to return on the next start if the app is killed before Deal; onPause writes it and
     * onCreateView adds it back.
     */
    long storedBetValueIfGameKilled;

    int fourOfAkindCount;

    int fullHouseCount;

    int flushCount;

    int straightCount;

    /**
     * calculates total winning amount of player from the wins on pair and ante.
     * after 2 seconds popup is shown to purchase in app purchase.
     */
    public void calculateTotalWinningAmount() {
        // Captured now, because the delayed block could otherwise read winnings changed by a later
        // reset.
        final long totalWinningAmount = winningAmountPair + winningAmountAnte;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 800 ms after the call, the count-up starts from the in-memory balance.
                showPlayerBalance(balance, totalWinningAmount);
                tvBalanceAmount.setTextColor(Color.WHITE);
                tvWinningBet.setText("$" + totalWinningAmount);
                countSpecialPopUpSession = prefs.getInt("special_inapp_popup_session", 0);
                // Offer only if fewer than two were shown this session, a pair bet was placed and
                // the pair hand was a flush or better.
                if (countSpecialPopUpSession < 2 && betValuePlacedPair != 0 && pairWinCondition >= GameLogic.WIN_ON_FLUSH) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((WebServiceManager.getInstance(getActivity()).serverData != null)
                                    && WebServiceManager.getInstance(getActivity()).serverData.getServerBuyPage() != null) {
                                // The server's buy-page number picks which offer to show, and
                                // values below 1 show nothing. A non-numeric value makes parseInt
                                // throw NumberFormatException.
                                if (Integer.parseInt(WebServiceManager.getInstance(getActivity()).serverData
                                        .getServerBuyPage()) >= 1) {
                                    showSpecialInAppOfferPopup(Integer.parseInt(WebServiceManager
                                            .getInstance(getActivity()).serverData.getServerBuyPage()));
                                    countSpecialPopUpSession++;
                                    prefEditor.putInt("special_inapp_popup_session", countSpecialPopUpSession);
                                    prefEditor.commit();
                                }
                            }

                        }
                    }, 1200);
                }

            }
        }, 800);
    }

    public void getBetChipsBackwardTranslationPoint(View view, RelativeLayout chipLayoutView) {

        // Relative Layout Location Translation
        int[] location = new int[2];

        // Offset from the ante selector back to the chip stack, with the same even-or-odd jitter
        // as the forward move and an extra downward shift of rootView.getAdjustedValue(45, true).
        ivAnteSelector.getLocationOnScreen(location);
        int xSource = location[0];
        int ySource = location[1];

        chipLayoutView.getLocationOnScreen(location);
        int x = 0;
        int y = 0;

        if (deltaChange % 2 == 0) {

            x = location[0] + deltaChange - xSource;
            y = location[1] + deltaChange + rootView.getAdjustedValue(45, true) - ySource;
        } else {
            x = location[0] - deltaChange - xSource;
            y = location[1] - deltaChange + rootView.getAdjustedValue(45, true) - ySource;
        }

        mTranslationPoint.setChipBackwardTranslationX(x);
        mTranslationPoint.setChipBackwardTranslationY(y);

    }

    private long getHours(int time) {
        // Whole hours. Example: 3725 seconds give 1.
        return time / 3600;
    }

    private String getminutes(int time) {
        // Minutes within the hour, zero-padded. Example: 3725 seconds give 62 minutes, 62 % 60 =
        // 2, shown as "02".
        int min = (time / 60) % 60;
        String temp;
        if (min < 10) {
            temp = "0" + min;
        } else {
            temp = min + "";
        }
        return temp;
    }

    private String getSeconds(int time) {
        // Seconds within the minute, zero-padded. Example: 3725 % 60 = 5, shown as "05".
        int sec = time % 60;
        String temp;
        if (sec < 10) {
            temp = "0" + sec;
        } else {
            temp = sec + "";
        }
        return temp;
    }

    /**
     * First value column on the chip page: 0 for the first page and 2 after Next, set by
     * placeChipDrawables.
     */
    int startChipLocation;

    RelativeLayout temporaryChipLayoutLoc1;

    /**
     * True after Rebet so Play uses repeatBetAnte; a manual chip touch sets it back to false.
     */
    public boolean isRepeatBetClicked;

    /**
     * The last dealt stakes, set on Deal and replayed by Rebet.
     */
    long repeatBetAnte;

    long repeatBetPair;

    /**
     * Views moved by the chip placement and play methods; the chip-position methods repoint them
     * at stack views.
     */
    private ImageView ivChipValLocation1;

    private ImageView ivChipValLocation2;

    private ImageView ivChipValLocation3;

    private ImageView ivChipValLocation4;

    RelativeLayout gameBoardLayout;

    long chipsPlacedOnLayoutValue;

    int totalNumberOfBetChipsPLaced;

    int chip1CountOnAnte;

    int chip2CountOnAnte;

    int chip3CountOnAnte;

    int chip4CountOnAnte;

    int chip1CountOnPair;

    int chip2CountOnPair;

    int chip3CountOnPair;

    int chip4CountOnPair;

    int countChipsOnAnteLayout;

    int countChipsOnPairLayout;

    int numberOfChipsOnAnte;

    int noOfChip1TranslatedRepeat;

    int noOfChip2TranslatedRepeat;

    int noOfChip3TranslatedRepeat;

    int noOfChip4TranslatedRepeat;

    int remainingChipsAtLoc1AfterBetPlaced;

    int remainingChipsAtLoc2AfterBetPlaced;

    int remainingChipsAtLoc3AfterBetPlaced;

    int remainingChipsAtLoc4AfterBetPlaced;

    int noOfChip1Translated;

    int noOfChip2Translated;

    int noOfChip3Translated;

    int noOfChip4Translated;

    /**
     * Chips in each stack; the top chip is the child at index count minus one.
     */
    int upperMostChipNumberAtLoc1;

    int upperMostChipNumberAtLoc2;

    int upperMostChipNumberAtLoc3;

    int upperMostChipNumberAtLoc4;


    /**
     * Chips added to each stack by calculateChipsAfterDealBetPlaced;
     * resetTemporaryAddedChipsOnDeal zeroes them.
     */
    int numberOfChipsAddedAtLoc1;

    int numberOfChipsAddedAtLoc2;

    int numberOfChipsAddedAtLoc3;

    int numberOfChipsAddedAtLoc4;

    int noOfChipsOnLastLayer;

    int noOfchipsAtLoc1;

    int noOfchipsAtLoc2;

    int noOfchipsAtLoc3;

    int noOfchipsAtLoc4;

    int noOfchipsAtLoc1AfterDeal;

    int noOfchipsAtLoc2AfterDeal;

    int noOfchipsAtLoc3AfterDeal;

    int noOfchipsAtLoc4AfterDeal;

    /**
     * Drawables by table then value column; each row has six columns that line up with
     * chipsValueArray.
     */
    private int chipDrawablesName[][] = {
            {R.drawable.gametable_chipsval1, R.drawable.gametable_chipsval5, R.drawable.gametable_chipsval10,
                    R.drawable.gametable_chipsval50, R.drawable.gametable_chipsval100, R.drawable.gametable_chipsval500},

            {R.drawable.gametable_chipsval100, R.drawable.gametable_chipsval500, R.drawable.gametable_chipsval1k,
                    R.drawable.gametable_chipsval5k, R.drawable.gametable_chipsval10k, R.drawable.gametable_chipsval100k},

            {R.drawable.gametable_chipsval10k, R.drawable.gametable_chipsval50k, R.drawable.gametable_chipsval100k,
                    R.drawable.gametable_chipval_1m, R.drawable.gametable_chipsval5m, R.drawable.gametable_chipsval10m}};

    private int chipsDrawablesValues[][] = {
            {0, 1, 2, 3, 4, 5},
            {4, 5, 6, 7, 8, 9},
            {8, 9, 10, 11, 12, 13}

    };

    /**
     * Chip values by table then column: table 0 runs 1 to 500, table 1 100 to 100000 and table 2
     * 10000 to 10000000.
     */
    private int[][] chipsValueArray = {{1, 5, 10, 50, 100, 500}, {100, 500, 1000, 5000, 10000, 100000},
            {10000, 50000, 100000, 1000000, 5000000, 10000000}};

    private ImageView[] ivChipArray = new ImageView[6];

    long totalBalance;

    /**
     * Seconds elapsed in the current bonus countdown; timertaskBonus zeroes it when it starts a
     * new task.
     */
    int count = 0;

    /**
     * Set on Deal and cleared by resetTemporaryValues. While set, chips cannot be placed, and
     * onPause and onDestroy leave the stakes alone.
     */
    public boolean isDealPressed;

    public ImageView ivClear;

    PositionRelativeLayout chipLayoutPosition;

    /**
     * Collects the chipLayoutPosition instance each time getChipPositionToTranslate records a
     * stack.
     */
    List<PositionRelativeLayout> indexOfLayouts = new ArrayList<>();

    // Creating handler
    Handler handler = new Handler();

}
