/*
 * Drives MainActivity from a script of calls read from the calls system property, and prints what
 * follows each one. start splits the script on semicolons and each call on runs of spaces. The
 * first word picks a public MainActivity method, or back to close the newest launched activity.
 * After every step settle turns started intents for this app into activities pushed onto launched,
 * then prints the top activity's visible texts.
 */
package com.zenbevio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: launches MainActivity and makes the game's calls given in -Dcalls ("a;b x;c x 5"), then
 * prints the log (what Unity receives, the analytics events), the intents started and the texts on
 * screen. "back" finishes the top activity that it launched. Not run by a plain test run.
 */
public class Start extends GameTest {

    /**
     * A stack with the newest activity on top: settle pushes each activity it builds and back pops
     * it. When it is empty, activity is the top.
     */
    private final Deque<ActivityController<? extends Activity>> launched = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        launch();
        settle();
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split(" +");
            // A blank call, as from a trailing semicolon or an unset property, splits to one empty
            // word.
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            if (words[0].equals("back")) {
                // Finishing first makes isFinishing true in onDestroy, which
                // InterstitialAdActivity needs to report dismissed.
                launched.peek().get().finish();
                launched.pop().pause().stop().destroy();
            } else {
                invoke(words);
            }
            settle();
        }
    }

    private void invoke(String[] words) throws Exception {
        for (Method method : MainActivity.class.getMethods()) {
            // The first method matching the name and argument count wins, and overloads with equal
            // counts are not told apart.
            if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                Object[] args = new Object[words.length - 1];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are parsed, so "c x 5" against c(String, int) passes "x"
                    // and 5.
                    args[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(words[i + 1]) : words[i + 1];
                }
                method.invoke(activity, args);
                return;
            }
        }
        throw new IllegalArgumentException("MainActivity has no call " + words[0] + " with " + (words.length - 1) + " arguments");
    }

    /** Lets two seconds pass, launches the activities of this app that were started, prints the rest. */
    private void settle() throws Exception {
        run(2000);
        for (Intent intent = nextStarted(); intent != null; intent = nextStarted()) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(activity.getPackageName())) {
                System.out.println("launched " + intent.getComponent().getClassName());
                // Passing the intent gives the new activity its extras, such as the request id.
                launched.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
                run(500);
            } else {
                System.out.println("started intent " + intent.toUri(0));
            }
        }
        Activity top = launched.isEmpty() ? activity : launched.peek().get();
        printTexts(top.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            System.out.println("on screen: \"" + ((TextView) view).getText() + "\" at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight());
        }
        // Depth-first in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
