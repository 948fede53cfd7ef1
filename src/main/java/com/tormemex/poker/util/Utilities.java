package com.tormemex.poker.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AdapterView;

import com.tormemex.poker.R;

import java.io.IOException;
import java.util.Random;

import org.xmlpull.v1.XmlPullParserException;

/**
 * These are static helpers. The random source and the single wait screen are shared by every
 * caller.
 */
public class Utilities {

	private static final Random random = new Random();
	private static ProgressDialog waitScreen;

	/**
	 * a selector showing the drawable name_pressed while pressed, else the drawable name
	 */
	public static StateListDrawable getDrawableSelector(Context context, String name) {
		Resources res = context.getResources();
		StateListDrawable selector = new StateListDrawable();
		// The pressed state must be added first. StateListDrawable takes the first entry that
		// matches, and the empty state set matches everything.
		selector.addState(new int[] { android.R.attr.state_pressed },
				res.getDrawable(res.getIdentifier(name + "_pressed", "drawable", context.getPackageName())));
		selector.addState(new int[] {},
				res.getDrawable(res.getIdentifier(name, "drawable", context.getPackageName())));
		return selector;
	}

	/**
	 * loads a color state list from the given XML resource
	 */
	public static ColorStateList getTintColor(Context context, int id) {
		Resources res = context.getResources();
		XmlResourceParser parser = null;
		try {
			parser = res.getXml(id);
			// A missing or malformed resource gives null after the trace is printed, so callers
			// get a null tint.
			return ColorStateList.createFromXml(res, parser);
		} catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// parser stays null only when getXml threw. Otherwise it is closed on every path.
			if (parser != null) {
				parser.close();
			}
		}
	}

	/**
	 * a random whole number from min to max, both included
	 */
	public static int getRandomNumber(int min, int max) {
		// max must not be below min, since nextInt needs a positive bound. For example, (1300,
		// 2000) calls nextInt(701) and gives 1300..2000.
		return min + random.nextInt(max - min + 1);
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// There is no active network when getActiveNetworkInfo gives null.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	public static void removeOnGlobalLayoutListener(View view, OnGlobalLayoutListener listener) {
		view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
	}

	/**
	 * shows a "Please wait" screen over the activity, or takes the one showing away
	 */
	public static void setWaitScreen(Activity activity, boolean show) {
		// At most one wait screen shows at a time: any earlier one is dismissed before a new one
		// opens.
		if (waitScreen != null) {
			waitScreen.dismiss();
			waitScreen = null;
		}
		if (show) {
			waitScreen = ProgressDialog.show(activity, "", activity.getString(R.string.please_wait));
		}
	}

	/**
	 * frees a view tree that is going away: drops the background callbacks and
	 * empties the view groups
	 */
	public static void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are unbound before removeAllViews. Removing them first would leave them
			// unreached.
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			// An AdapterView refuses removeAllViews, so its children are only unbound.
			if (!(view instanceof AdapterView)) {
				group.removeAllViews();
			}
		}
	}
}
