/*
 * Stand-in for the device: the host that runs the app here. Under Robolectric it starts the server
 * stand-in, points the app at it, starts the manifest's launcher activity and then does what a device
 * does for the app's screens: starts the activities the app starts, finishes and resumes them, shows
 * dialogs, popups and toasts, and delivers taps, typing, drags and the back key. It prints the screen
 * as a view tree and writes PNGs. Used by the start command (AppLauncher) and by the tests.
 */
package apphost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

public class Host implements AutoCloseable {

    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private int toasts;

    public Host() {
        server = StubServer.start();
        System.setProperty("trailway.baseUrl", server.baseUrl());
        toasts = ShadowToast.shownToastCount();
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Context ctx = RuntimeEnvironment.getApplication();
        start(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        settle();
        return top();
    }

    /** Starts an activity as the app would, then follows what it does. */
    public Activity startActivity(Intent intent) {
        start(intent);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Taps the view named by its id (tv_name, tv_name#2 for the second) or by its text. */
    public void click(String target) {
        View v = find(target);
        View c = v;
        while (c != null && !c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        (c != null && c.isClickable() ? c : v).performClick();
        settle();
    }

    /** Types text into the field named by its id or its hint. */
    public void type(String target, String text) {
        View v = find(target);
        if (!(v instanceof TextView)) throw new IllegalArgumentException(target + " takes no text");
        v.requestFocus();
        ((TextView) v).setText(text);
        settle();
    }

    /** Touches a point of a view: fx, fy are fractions of its width and height. */
    public void touch(String target, float fx, float fy) {
        View v = find(target);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * fx, y = at[1] + v.getHeight() * fy;
        View root = v.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Drags from the centre of one view to the centre of another, in steps, as a finger would. */
    public void drag(String from, String to) {
        View a = find(from), b = find(to);
        int[] pa = new int[2], pb = new int[2];
        a.getLocationInWindow(pa);
        b.getLocationInWindow(pb);
        move(a.getRootView(), pa[0] + a.getWidth() / 2f, pa[1] + a.getHeight() / 2f,
                pb[0] + b.getWidth() / 2f, pb[1] + b.getHeight() / 2f);
    }

    /** Swipes across a view, "left" to go to the next page, "right" to go back. */
    public void swipe(String target, String direction) {
        View v = find(target);
        int[] p = new int[2];
        v.getLocationInWindow(p);
        float y = p[1] + v.getHeight() / 2f, left = p[0] + v.getWidth() * 0.15f, right = p[0] + v.getWidth() * 0.85f;
        boolean toLeft = "left".equals(direction);
        move(v.getRootView(), toLeft ? right : left, y, toLeft ? left : right, y);
    }

    private void move(View root, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    /** The back key: closes the top dialog or popup, else goes to the activity. */
    public void back() {
        List<View> roots = roots();
        View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        Activity a = top();
        if (top != null && a != null && top != a.getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (a != null) {
            a.onBackPressed();
        }
        settle();
    }

    public View find(String target) {
        int nth = 1;
        int hash = target.lastIndexOf('#');
        if (hash > 0 && target.substring(hash + 1).matches("\\d+")) {
            nth = Integer.parseInt(target.substring(hash + 1));
            target = target.substring(0, hash);
        }
        List<View> roots = roots();
        for (boolean exact : new boolean[]{true, false}) {
            List<View> hits = new ArrayList<>();
            for (int i = roots.size() - 1; i >= 0; i--) {
                collect(roots.get(i), target, exact, hits);
            }
            if (hits.size() >= nth) return hits.get(nth - 1);
        }
        throw new IllegalArgumentException("no view " + target + " on the screen");
    }

    private void collect(View v, String target, boolean exact, List<View> hits) {
        if (!onScreen(v)) return;
        String id = idName(v);
        if (target.equals(id)) {
            hits.add(v);
        } else if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString();
            CharSequence hint = ((TextView) v).getHint();
            if (exact ? text.equals(target) || (text.isEmpty() && hint != null && hint.toString().equals(target))
                    : !target.isEmpty() && text.contains(target)) {
                hits.add(v);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), target, exact, hits);
        }
    }

    /** Runs the main looper and the app's background work until the app is quiet. */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 8 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            boolean moved = follow() | frame();
            if (moved || !Shadows.shadowOf(Looper.getMainLooper()).isIdle() || backgroundBusy()) {
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The app's background threads (RxJava's, AppThread) still running, e.g. waiting for the server. */
    private static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (t.getState() == Thread.State.RUNNABLE && t != Thread.currentThread()
                    && (n.startsWith("RxIoScheduler") || n.startsWith("RxComputation") || n.startsWith("RxNewThread")
                    || t.getClass().getName().endsWith(".AppThread"))) {
                return true;
            }
        }
        return false;
    }

    /** Starts the activities the app asked for and closes the finished ones. */
    private boolean follow() {
        boolean moved = false;
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
            moved = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                c.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).start().resume().postResume();
                }
                moved = true;
            }
        }
        return moved;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Context ctx = RuntimeEnvironment.getApplication();
        PackageManager pm = ctx.getPackageManager();
        ActivityInfo info = intent.resolveActivityInfo(pm, 0);
        if (info == null || !info.packageName.equals(ctx.getPackageName())) {
            outside.add(intent.toString());
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(info.name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        boolean single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        for (int i = stack.size() - 1; single && i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls) {
                while (stack.size() > i + 1) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
                stack.get(i).newIntent(intent).start().resume().postResume();
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        intent.setClass(ctx, cls);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        if (below != null) below.stop();
    }

    /** The windows of the top activity, bottom first: its own, then dialogs and popups. */
    public List<View> roots() {
        List<View> out = new ArrayList<>();
        Activity top = top();
        if (top == null) return out;
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            for (Object o : new ArrayList<>((List<?>) f.get(global))) {
                View v = (View) o;
                if (activityOf(v.getContext()) == top && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) {
                    out.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View decor = top.getWindow().getDecorView();
        out.remove(decor);
        out.add(0, decor);
        return out;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** New toasts since the last call, then the screen's view tree. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        for (String o : outside) sb.append("-> outside the app: ").append(o).append('\n');
        outside.clear();
        int shown = ShadowToast.shownToastCount();
        if (shown > toasts) sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toasts = shown;
        Activity a = top();
        if (a == null) return sb.append("(no activity: the app has closed)\n").toString();
        sb.append("== ").append(a.getClass().getSimpleName()).append('\n');
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) sb.append("-- window ").append(i).append(" (dialog or popup)\n");
            dump(roots.get(i), "", sb);
        }
        return sb.toString();
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Shown and not scrolled or paged out of its window, as a person would see it. */
    private static boolean onScreen(View v) {
        return v.getVisibility() == View.VISIBLE && (v.getWidth() == 0 || v.getGlobalVisibleRect(new Rect()));
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (!onScreen(v)) return;
        String id = idName(v);
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        boolean show = id != null || (text != null && !text.isEmpty()) || v.hasOnClickListeners();
        String next = indent;
        if (show) {
            sb.append(indent).append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (text != null) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            if (text != null && text.isEmpty() && ((TextView) v).getHint() != null) {
                sb.append(" hint=\"").append(((TextView) v).getHint()).append('"');
            }
            if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            if (v instanceof WebView) sb.append(" url=").append(((WebView) v).getUrl());
            if (!v.isEnabled()) sb.append(" disabled");
            sb.append('\n');
            next = indent + "  ";
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), next, sb);
        }
    }

    /** Writes a PNG of the screen: the activity's window with its dialogs and popups drawn over it. */
    public void shot(File out) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) return;
        View decor = roots.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        for (View r : roots) {
            int[] at = new int[2];
            r.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            r.draw(canvas);
            canvas.restore();
        }
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    @Override
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that failed to start has nothing to close
            }
        }
        server.stop();
    }

    /** What a drawn frame does for scrolls (a pager settling on its page): true while a view still moves. */
    private boolean frame() {
        boolean moved = false;
        for (View root : roots()) moved |= computeScroll(root);
        return moved;
    }

    private static boolean computeScroll(View v) {
        int x = v.getScrollX(), y = v.getScrollY();
        v.computeScroll();
        boolean moved = x != v.getScrollX() || y != v.getScrollY();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) moved |= computeScroll(g.getChildAt(i));
        }
        return moved;
    }

    /** Scrolls what holds a view as a finger would: "up" pushes the content up to show what is below, "down" back. */
    public void scroll(String target, String direction) {
        View v = find(target);
        int[] p = new int[2];
        v.getLocationInWindow(p);
        float x = p[0] + v.getWidth() / 2f, y = p[1] + v.getHeight() / 2f, by = v.getRootView().getHeight() / 3f;
        move(v.getRootView(), x, y, x, "up".equals(direction) ? y - by : y + by);
    }
}
