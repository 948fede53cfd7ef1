/*
 * Shows a non-cancelable dialog that grants 1000 coins when its collect button opens the app's
 * store listing, plus a close button. newInstance stores the board as target fragment and the size
 * in the arguments. onCreate loads the sound pool, the prefs file and that board; onCreateView
 * builds the nested DialogView scaled to the height argument; onResume sizes the window. The
 * collect click raises the balance stored in prefs, rewrites the board's balance text and
 * dismisses, while the close button only dismisses.
 */
package com.tormemex.poker.popups;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormemex.poker.R;
import com.tormemex.poker.customview.AbstractRelativeLayout;
import com.tormemex.poker.customview.MyRelativeLayout;
import com.tormemex.poker.fragment.GameBoardFragment;
import com.tormemex.poker.helper.Soundpool;
import com.tormemex.poker.util.Utilities;

public class BribePopup extends DialogFragment implements View.OnClickListener {
    /**
     * View ids set on the two buttons in DialogView and matched in onClick.
     */
    private final static int RATE = 1;
    private final static int IV_ID_CANCEL = 3;


    private Soundpool pool;
    private GameBoardFragment mGameBoardFragment;
    private SharedPreferences myPrefs;
    private SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.FragmentTheme);
        setCancelable(false);

        pool = Soundpool.getSoundPool(getActivity());

        myPrefs = getActivity().getSharedPreferences("prefs",
                android.content.Context.MODE_PRIVATE);
        prefsEditor = myPrefs.edit();
        // the live board, also when the system restores this popup
        mGameBoardFragment = (GameBoardFragment) getTargetFragment();

    }

    public static BribePopup newInstance(GameBoardFragment gameBoardFragment, int width, int height) {
        BribePopup frag = new BribePopup();
        // Setting the target fragment is what lets onCreate fetch the board with
        // getTargetFragment, so the popup must be built through newInstance for onClick to have a
        // board to update.
        frag.setTargetFragment(gameBoardFragment, 0);
        Bundle args = new Bundle();
        args.putInt("width", width);
        args.putInt("height", height);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        DialogView view = new DialogView(BribePopup.this);
        view.initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = getArguments().getInt("height");
        params.width = getArguments().getInt("width");
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            Utilities.unbindDrawables(getView());
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case RATE:
                // If no installed app can handle the store URI, the exception is printed and the
                // reward below still runs, because it sits after the try block.
                try {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + getActivity().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // The counter and the new balance go out together in one synchronous commit on the
                // shared editor.
                prefsEditor.putInt("app_rater_count", Integer.MAX_VALUE);
                // With no saved balance, the default of 3000 is read, so the first reward writes
                // 4000.
                long balance = getTotalCoins();
                balance = balance + 1000;
                prefsEditor.putLong("balance", balance);
                prefsEditor.commit();
                // The text is read back from prefs after the commit, with the same 3000 default,
                // and shown as a dollar sign followed by the board formatter's output.
                mGameBoardFragment.tvBalanceAmount.setText("$"
                        + mGameBoardFragment.mFormatter.format(myPrefs.getLong(
                        "balance", 3000)));
                dismiss();
                break;
            case IV_ID_CANCEL:
                dismiss();
                break;
        }
    }

    /**
     * Returns the stored balance, or 3000 when the key is absent; onClick uses it as the base for
     * the reward.
     */
    public long getTotalCoins() {
        return myPrefs.getLong("balance", 3000);
    }

    private static class DialogView extends AbstractRelativeLayout {

        BribePopup fragment;
        private float wRatio;
        private float hRatio;

        public DialogView(BribePopup frag) {
            super(frag.getActivity());
            fragment = frag;
        }

        public void initViews() {
            // The height sets the scale, and the width follows from the 556x379 design aspect,
            // with any spare width becoming an equal left margin. For a 1280x758 dialog, wNew is
            // 1112, marginLeft is 84 and both ratios are 2.
            int hNew = fragment.getArguments().getInt("height");
            float wOriginal = 556;
            float hOriginal = 379;
            float wNew = hNew * wOriginal / hOriginal;
            float marginLeft = (fragment.getArguments().getInt("width") - wNew) / 2f;

            wRatio = wNew / wOriginal;
            hRatio = hNew / hOriginal;

            MyRelativeLayout parent = new MyRelativeLayout(fragment.getActivity());
            RelativeLayout.LayoutParams paramsParent = new RelativeLayout.LayoutParams((int) (wNew), hNew);
            paramsParent.setMargins((int) marginLeft, 0, 0, 0);
            parent.setLayoutParams(paramsParent);
            addView(parent);

            ImageView bg = new ImageView(fragment.getActivity());
            // The background takes the full design size, so it exactly fills the scaled parent.
            bg.setLayoutParams(getParamsForFragment((int) wOriginal, (int) hOriginal, 0, 0));
            bg.setImageDrawable(getResources().getDrawable(R.drawable.bribe_popup));
            parent.addView(bg);

            ImageView btnCollect = new ImageView(fragment.getActivity());
            // At ratio 2, the collect button becomes 238x102 at 470,572.
            btnCollect.setLayoutParams(getParamsForFragment(119, 51, 235, 286));
            btnCollect.setImageDrawable(getResources().getDrawable(R.drawable.bribe_ok));
            btnCollect.setEnabled(true);
            btnCollect.setScaleType(ImageView.ScaleType.FIT_CENTER);
            btnCollect.setId(RATE);
            btnCollect.setOnClickListener(fragment);
            parent.addView(btnCollect);

            ImageView cancelBtn = new ImageView(fragment.getActivity());
            // A negative top margin and a right edge at 595, past the 556-wide art, place this
            // button over the background's top-right corner.
            cancelBtn.setLayoutParams(getParamsForFragment(80, 82, 515, -20));
            cancelBtn.setImageDrawable(getResources().getDrawable(R.drawable.moreapp_cross_btn));
            cancelBtn.setId(IV_ID_CANCEL);
            cancelBtn.setOnClickListener(fragment);
            parent.addView(cancelBtn);

        }

        public RelativeLayout.LayoutParams getParamsForFragment(int width, int height,
                                                 int leftMargin, int topMargin) {
            // The int casts truncate both sizes and margins to whole pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) (width * wRatio), (int) (height * this.hRatio));
            params.setMargins((int) (leftMargin * this.wRatio),
                    (int) (topMargin * this.hRatio), 0, 0);
            return params;
        }

    }

}
