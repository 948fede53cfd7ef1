package com.tormemex.poker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.tormemex.poker.fragment.LobbyFragment;
import com.tormemex.poker.webservice.WebServiceManager;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the game in Robolectric as Android would run it: starts the
 * activities the game starts, finishes the ones it finishes, and touches
 * the views of the top window (the latest showing dialog, else the current
 * activity).
 */
public class GameDriver {

	public final Application app = RuntimeEnvironment.getApplication();
	/** intents the game sent outside itself */
	public final List<Intent> sent = new ArrayList<>();
	/**
	 * This is the back stack in launch order; the last one is the top.
	 */
	private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	/** milliseconds of real time each 100 ms of game time takes, for the threads that run in real time */
	private final long realMillisPerStep;

	/**
	 * No test or run calls the maker's host: the game's server address points
	 * at this machine, where nothing listens until a server stand-in is given.
	 */
	public GameDriver(long realMillisPerStep) {
		// 0 lets game time run without any real sleeping.
		this.realMillisPerStep = realMillisPerStep;
		// animations a former test left running would hold up the frames of the new ones
		ValueAnimator.clearAllAnimations();
		// Port 0 gets a free port that is closed again at once. Calls to it fail fast instead of
		// reaching the network.
		try (ServerSocket closed = new ServerSocket(0)) {
			useServer("http://127.0.0.1:" + closed.getLocalPort());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public GameDriver useServer(String address) {
		// commit, not apply, so the address is written before an activity reads it.
		prefs().edit().putString(WebServiceManager.PREF_SERVER_ADDRESS, address).commit();
		return this;
	}

	public SharedPreferences prefs() {
		return app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	public GameDriver start(Class<? extends Activity> activity) {
		return start(new Intent(app, activity));
	}

	public GameDriver start(Intent intent) {
		launch(intent);
		settle();
		return this;
	}

	/** the fragment the game shows: the lobby or the game board */
	@SuppressWarnings("unchecked")
	public <T extends Fragment> T fragment() {
		return (T) ((FragmentActivity) top()).getSupportFragmentManager()
				.findFragmentById(GamePlayActivity.ID_FL_FRAG_CONTAINER);
	}

	/** from the lobby, opens the table with that id (9, 10 or 11) */
	public GameDriver openTable(int tableId) {
		tap(LobbyFragment.ID_IV_STARTPOKER_GAME);
		// These waits let the lobby and the table finish their transitions: 1 s after New game and
		// 2 s after the table.
		waitFor(1000);
		tap(tableId);
		waitFor(2000);
		return this;
	}

	/** lets the game run until the condition holds, for at most ten seconds */
	public void waitUntil(BooleanSupplier condition) {
		// 200 rounds of 50 ms make ten seconds. A condition that never holds ends the wait
		// silently, and the caller's assertion then fails.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			try {
				// The real sleep lets background threads run. settle then runs what they posted to
				// the main thread.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			settle();
		}
	}

	public boolean isRunning() {
		return !activities.isEmpty();
	}

	public Activity top() {
		// This throws when nothing runs, so check isRunning first.
		return activities.get(activities.size() - 1).get();
	}

	private void launch(Intent intent) {
		if (!activities.isEmpty()) {
			// The old top is paused before the new activity is created, as Android orders the
			// switch.
			activities.get(activities.size() - 1).pause();
		}
		try {
			// The intent needs an explicit component; settle only passes those in.
			Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			activities.add(Robolectric.buildActivity(activity, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** runs what is due, then follows the activities the game started and finished */
	public void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		boolean changed = true;
		// Passes repeat until one changes nothing, since an activity started here can start or
		// finish others while it is created.
		while (changed) {
			changed = false;
			for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app)
					.getNextStartedActivity()) {
				// Only activities of this package are run. Store links and intents without a
				// component are just recorded.
				if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
					launch(intent);
				} else {
					sent.add(intent);
				}
				changed = true;
			}
			// The loop walks down from the top so a removal never shifts an index still to be
			// visited.
			for (int i = activities.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> controller = activities.get(i);
				if (controller.get().isFinishing()) {
					activities.remove(i);
					// The activity was the top only if i now equals the size. A finished activity
					// further down was already paused.
					if (i == activities.size()) {
						controller.pause();
						if (!activities.isEmpty()) {
							activities.get(activities.size() - 1).resume();
						}
					}
					controller.stop().destroy();
					changed = true;
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** lets the game's clock run on */
	public void waitFor(long millis) {
		// Time moves in 100 ms steps, the last one shorter: 250 ms runs 100, 100 and 50.
		for (long ms = millis; ms > 0; ms -= 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms)));
			try {
				Thread.sleep(realMillisPerStep);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			settle();
		}
	}

	private static Activity activityOf(Context context) {
		// A dialog's context can wrap the activity, so it is unwrapped until an Activity or a
		// plain context is left.
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context instanceof Activity ? (Activity) context : null;
	}

	public Dialog topDialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			Dialog dialog = dialogs.get(i);
			Activity owner = activityOf(dialog.getContext());
			// Dialogs of activities below the top are skipped. A dialog with no activity owner
			// still counts.
			if (dialog.isShowing() && (owner == null || owner == top())) {
				return dialog;
			}
		}
		return null;
	}

	/** the views of the top window that are shown on the screen */
	public List<View> shownViews() {
		Dialog dialog = topDialog();
		List<View> views = new ArrayList<>();
		collect(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView(), views);
		return views;
	}

	private static void collect(View view, List<View> shown) {
		// A hidden or off-screen view is skipped together with its whole subtree.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		shown.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), shown);
			}
		}
	}

	/** whether the view acts on touches: a clickable view, a view with a touch listener, or a rating bar */
	public static boolean isTappable(View view) {
		// A RatingBar takes touches without being clickable or having a touch listener.
		return view.isClickable() || shadowOf(view).getOnTouchListener() != null || view instanceof RatingBar;
	}

	/** the shown view with that id, a tappable one first */
	public View find(int id) {
		View found = null;
		for (View view : shownViews()) {
			// A non-tappable match is kept only until a tappable view with the same id turns up.
			if (view.getId() == id && (found == null || !isTappable(found) && isTappable(view))) {
				found = view;
			}
		}
		return found;
	}

	public String text(int id) {
		View view = find(id);
		return view instanceof TextView ? ((TextView) view).getText().toString() : null;
	}

	/** a touch down and up on the shown view with that id; false when none is shown */
	public boolean tap(int id) {
		View target = find(id);
		if (target == null) {
			return false;
		}
		long now = SystemClock.uptimeMillis();
		// Touch coordinates are local to the target, so this is its centre.
		float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
		target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 50 ms after the down, well short of a long press.
		target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
		return true;
	}

	public void back() {
		Dialog dialog = topDialog();
		if (dialog != null) {
			// A showing dialog takes back before the activity does, as on a device.
			dialog.onBackPressed();
		} else {
			top().onBackPressed();
		}
		settle();
	}
}
