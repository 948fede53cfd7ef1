package com.tormemex.poker;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatia.adserver.AdServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game in its host, Robolectric, on a landscape 1024x768 screen,
 * with the server stand-in (-Dplay.offline=true: with the server stopped),
 * and plays it from standard input: tap ID, back, wait SECONDS, quit. After
 * each command it prints the top window as text: each shown TextView's id
 * and text, the ids of the views that take touches, the latest toast and
 * the intents sent outside the game.
 */
public class Play {

	public static void main(String[] args) {
		// The session runs under JUnit so the Robolectric runner sets up Android. The exit code is
		// 0 only when it passed.
		Result result = new JUnitCore().run(Session.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {

		private GameDriver game;
		private Toast lastToast;

		@Test
		public void play() throws Exception {
			// 100 ms of real time per 100 ms step makes game time run at real speed, so network
			// threads keep pace.
			game = new GameDriver(100);
			AdServer server = new AdServer();
			// Offline, the driver keeps its address where nothing listens, and the server is only
			// stopped.
			if (Boolean.getBoolean("play.offline")) {
				server.stop();
			} else {
				game.useServer(server.getAddress());
			}
			game.start(SplashActivity.class);
			print();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			// Reading ends at the end of input, or once the last activity has finished.
			for (String line = in.readLine(); line != null && game.isRunning(); line = in.readLine()) {
				// A blank line splits to one empty word and gets the usage line.
				String[] command = line.trim().split("\\s+");
				if (command[0].equals("quit")) {
					break;
				} else if (command[0].equals("tap") && command.length == 2) {
					if (!game.tap(Integer.parseInt(command[1]))) {
						System.out.println("no view " + command[1] + " is shown");
					}
				} else if (command[0].equals("back")) {
					game.back();
				} else if (command[0].equals("wait") && command.length == 2) {
					// Fractional seconds work: "0.5" waits 500 ms.
					game.waitFor((long) (Double.parseDouble(command[1]) * 1000));
				} else {
					System.out.println("commands: tap ID, back, wait SECONDS, quit");
					// After the usage line, nothing changed, so the screen isn't printed again.
					continue;
				}
				print();
			}
			server.stop();
		}

		private void print() {
			if (!game.isRunning()) {
				System.out.println("== the game has ended ==");
				return;
			}
			StringBuilder screen = new StringBuilder("== " + game.top().getClass().getSimpleName()
					+ (game.topDialog() != null ? " / dialog" : "") + " ==\n");
			StringBuilder tappable = new StringBuilder("tap:");
			for (View view : game.shownViews()) {
				if (view instanceof TextView && view.getId() != View.NO_ID) {
					screen.append(view.getId()).append(": ").append(((TextView) view).getText()).append('\n');
				}
				// Views without an id are left out because a tap command can't name them.
				if (GameDriver.isTappable(view) && view.getId() != View.NO_ID) {
					tappable.append(' ').append(view.getId());
				}
			}
			screen.append(tappable).append('\n');
			// Toasts are compared by identity, so each one is printed only once.
			if (ShadowToast.getLatestToast() != lastToast) {
				lastToast = ShadowToast.getLatestToast();
				screen.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
			}
			for (Intent intent : game.sent) {
				screen.append("sent: ").append(intent.toUri(0)).append('\n');
			}
			// The list is cleared so each sent intent is printed once.
			game.sent.clear();
			System.out.print(screen);
			System.out.flush();
		}
	}
}
