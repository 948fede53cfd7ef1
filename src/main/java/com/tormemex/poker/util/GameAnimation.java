package com.tormemex.poker.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.view.ViewHelper;
import com.tormemex.poker.GamePlayActivity;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.helper.ChipsCalculation;
import com.tormemex.poker.helper.Soundpool;

import java.util.ArrayList;
import java.util.List;

/**
 * Animations of the lobby and of the game board. Each one hands on to the
 * lobby or the board when it ends, so the flow of a hand runs through here.
 */
public class GameAnimation {

	private static final int SLIDE_DURATION = 500;
	private static final int MOVE_DURATION = 300;
	private static final int CARD_DURATION = 250;
	private static final int HALF_FLIP_DURATION = 200;

	/**
	 * slides layoutOut away by outY and layoutIn into its place from inY
	 */
	public static void translateRelativeLayout(final LobbyFragment lobby, final RelativeLayout layoutOut,
			final RelativeLayout layoutIn, int outY, int inY) {
		layoutIn.setVisibility(View.VISIBLE);
		AnimatorSet slide = new AnimatorSet();
		slide.playTogether(ObjectAnimator.ofFloat(layoutOut, "translationY", 0, outY),
				ObjectAnimator.ofFloat(layoutIn, "translationY", inY, 0));
		slide.setDuration(SLIDE_DURATION);
		slide.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				layoutOut.setVisibility(View.INVISIBLE);
				layoutIn.setVisibility(View.VISIBLE);
				if (layoutIn == lobby.slideLayoutView) {
					lobby.enableClickEvent();
					lobby.enableTableClickEvent();
					lobby.isGiftClicked = false;
				}
			}
		});
		slide.start();
	}

	/**
	 * slides the layout up out of the screen, then opens the table
	 */
	public static void translateLayoutOnFragment(RelativeLayout layout, final LobbyFragment lobby,
			final GamePlayActivity activity, final int tableType) {
		ObjectAnimator slide = ObjectAnimator.ofFloat(layout, "translationY", 0, -layout.getBottom());
		slide.setDuration(SLIDE_DURATION);
		slide.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				activity.showGameBoardFragment(tableType, lobby);
			}
		});
		slide.start();
	}

	/**
	 * turns the gift over about the point pivotXPercent across and
	 * pivotYPercent down; half way it shows its back and the chips won
	 */
	public static void flipAnimationGiftView(final LobbyFragment lobby, int pivotXPercent, int pivotYPercent,
			final int giftItemNumber, ImageView giftView) {
		lobby.isRandomBonusClicked = true;
		ViewHelper.setPivotX(giftView, giftView.getWidth() * pivotXPercent / 100f);
		ViewHelper.setPivotY(giftView, giftView.getHeight() * pivotYPercent / 100f);
		flip(giftView, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				lobby.setShowGiftBackImage(giftItemNumber);
				lobby.setTextOnGiftTextViews(giftItemNumber);
			}
		}).start();
	}

	/**
	 * brings the layout in from (x, y) off its place
	 */
	public static void translateChipsGamePlayButtonsRelativeLayout(GameBoardFragment board, RelativeLayout layout,
			int x, int y) {
		move(layout, x, y, 0, 0, SLIDE_DURATION).start();
	}

	public static void translateImageView(ImageView view, int x, int y) {
		move(view, x, y, 0, 0, SLIDE_DURATION).start();
	}

	/**
	 * takes the layout out of its place by (x, y)
	 */
	public static void translateBackGamePlayButtonsRelativeLayout(RelativeLayout layout, int x, int y) {
		move(layout, 0, 0, x, y, SLIDE_DURATION).start();
	}

	/**
	 * brings a new chip onto its stack from (x, y)
	 */
	public static void translateImageViewOnDeal(ImageView chip, int x, int y) {
		chip.setVisibility(View.VISIBLE);
		move(chip, x, y, 0, 0, MOVE_DURATION).start();
	}

	/**
	 * flies the chip to the ante or pair circle and leaves a chip of that
	 * value there; the flying chip goes back to its stack, hidden, ready for
	 * the next touch
	 */
	public static void translateBetChips(final int chipValue, final GameBoardFragment board,
			final RelativeLayout holder, final ImageView chip, int x, int y, final int deltaChange,
			final boolean isPairBet) {
		ObjectAnimator fly = move(chip, 0, 0, x, y, MOVE_DURATION);
		fly.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Soundpool.playSound(Soundpool.ID_SOUND_BETCHIP);
				ChipsCalculation.chipsView(chipValue, board, holder, deltaChange, isPairBet);
				chip.setVisibility(View.INVISIBLE);
				ViewHelper.setTranslationX(chip, 0);
				ViewHelper.setTranslationY(chip, 0);
			}
		});
		fly.start();
	}

	/**
	 * flies a placed chip by (x, y) back onto its stack
	 */
	public static void backwardTranslateBetChips(int chipValue, final RelativeLayout stack, final ImageView chip,
			int x, int y, int deltaChange) {
		ObjectAnimator fly = move(chip, 0, 0, x, y, MOVE_DURATION);
		fly.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				((ViewGroup) chip.getParent()).removeView(chip);
				ViewHelper.setTranslationX(chip, 0);
				ViewHelper.setTranslationY(chip, 0);
				stack.addView(chip);
			}
		});
		fly.start();
	}

	/**
	 * Deal (isPlay false): the dealer's cards show their backs, cards 0 to 6
	 * come in from (x, y), then Play and Fold replace Deal and Clear. Play:
	 * cards 7 and 8 come in, the dealer's cards 1 and 3 turn over, the hands
	 * are ranked and settled and the buttons for a new game come in.
	 */
	public static void translateCards(final GameBoardFragment board, ImageView[] cards, int x, int y,
			boolean isPlay) {
		List<Animator> steps = new ArrayList<Animator>();
		AnimatorListenerAdapter atEnd;
		if (!isPlay) {
			board.setImageDrawableBackToFlippedCards();
			for (int i = 0; i < 7; i++) {
				steps.add(dealCard(board, cards[i], x, y));
			}
			atEnd = new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					board.makeDealGameButtonsInvisible();
					board.makePlayGameButtonsVisible();
					board.showGameButtonsForPlay();
				}
			};
		} else {
			steps.add(dealCard(board, cards[7], x, y));
			steps.add(dealCard(board, cards[8], x, y));
			steps.add(flipDealerCard(board, cards[1], 1));
			steps.add(flipDealerCard(board, cards[3], 3));
			atEnd = new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					board.gameFunctionalityForPlayer();
					board.gameFunctionalityForDealer();
					board.compareDealerPlayerHands();
					board.showGameButtonsToStartNewGame();
				}
			};
		}
		AnimatorSet deal = new AnimatorSet();
		deal.playSequentially(steps);
		deal.addListener(atEnd);
		deal.start();
	}

	/**
	 * takes the dealt cards off the table for the next hand
	 */
	public static void translateCardsBackward(ImageView[] cards) {
		for (ImageView card : cards) {
			card.setVisibility(View.INVISIBLE);
			ViewHelper.setTranslationX(card, 0);
			ViewHelper.setTranslationY(card, 0);
			ViewHelper.setRotationY(card, 0);
		}
	}

	private static Animator dealCard(final GameBoardFragment board, final ImageView card, int x, int y) {
		ObjectAnimator cardIn = move(card, x, y, 0, 0, CARD_DURATION);
		cardIn.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				card.setVisibility(View.VISIBLE);
				Soundpool.playSound(Soundpool.ID_SOUND_CARD);
				board.cardCounter++;
			}
		});
		return cardIn;
	}

	private static Animator flipDealerCard(final GameBoardFragment board, ImageView card, final int cardNumber) {
		return flip(card, new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Soundpool.playSound(Soundpool.ID_SOUND_CARD_ROTATION);
				board.setImageDrawableToFlippedCards(cardNumber);
			}
		});
	}

	/**
	 * turns the view over; halfWay runs when its edge faces the player
	 */
	private static AnimatorSet flip(View view, AnimatorListenerAdapter halfWay) {
		ObjectAnimator firstHalf = ObjectAnimator.ofFloat(view, "rotationY", 0, 90);
		firstHalf.addListener(halfWay);
		AnimatorSet flip = new AnimatorSet();
		flip.playSequentially(firstHalf, ObjectAnimator.ofFloat(view, "rotationY", -90, 0));
		flip.setDuration(HALF_FLIP_DURATION);
		return flip;
	}

	private static ObjectAnimator move(View view, float fromX, float fromY, float toX, float toY, int duration) {
		ObjectAnimator move = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("translationX", fromX, toX),
				PropertyValuesHolder.ofFloat("translationY", fromY, toY));
		move.setDuration(duration);
		return move;
	}
}
