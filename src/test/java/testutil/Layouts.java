/*
 * Inspects a Robolectric test's screens as a user would meet them. windows reads the framework's
 * list of window roots and keeps the top activity window with what lies over it. dump saves each
 * as a PNG, prints its view tree and returns the faults collect finds in each visible control or
 * text: zero size, off or partly off the screen, or covered by another clickable view at its
 * centre. tap checks the same reach for one view, then sends a down and up touch through its
 * window; hit and isRelated do the hit testing for both.
 */
package testutil;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user sees of a screen: the controls and texts that show are not 0 px, lie on the screen
 * (or in a list or scroll view that brings them there) and are not covered by another control.
 */
public final class Layouts {

    private Layouts() {
    }

    /** The windows that show now, bottom first: the top screen and the dialogs and pop-ups over it. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            // WindowManagerGlobal and its mViews field are not public API, so they are reached by
            // reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View root : (List<View>) views.get(instance)) {
                if (!root.isShown()) continue;
                // An activity window resets the list, dropping windows of activities below the top
                // one: roots A, a dialog, B, a popup give B and the popup.
                if (((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) out.clear();
                out.add(root);
            }
            return out;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the calling test instead of returning a partial list.
            throw new AssertionError(e);
        }
    }

    /**
     * Saves the picture of each window that shows and prints each window's views with their place and faults;
     * answers the faults of all those windows' controls and texts, one line each.
     */
    public static List<String> dump(String name) {
        List<View> roots = windows();
        List<String> all = new ArrayList<>();
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            // The index is added only when several windows show: name pay gives pay.png for one
            // window, pay-0.png and pay-1.png for two.
            File file = new File("target/walk/" + name + (roots.size() > 1 ? "-" + i : "") + ".png");
            save(root, file);
            Rect screen = new Rect();
            // The visible display frame is the screen area that the place checks below measure
            // against.
            root.getWindowVisibleDisplayFrame(screen);
            StringBuilder tree = new StringBuilder();
            List<String> found = new ArrayList<>();
            collect(root, root, screen, false, found, tree, "");
            System.out.println("== " + file + " " + screen + "\n" + tree + "faults: " + found);
            all.addAll(found);
        }
        return all;
    }

    private static void collect(View root, View view, Rect screen, boolean scrolled, List<String> out, StringBuilder tree, String indent) {
        // An INVISIBLE or GONE view is skipped with its whole subtree, so nothing hidden is
        // reported.
        if (view.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        // Only a TextView with some text counts as a text; a clickable view counts as a control
        // whatever it shows.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean control = view.isClickable() || text;
        String label = view.getClass().getSimpleName() + " " + id(view) + " " + place.toShortString()
                + (text ? " \"" + ((TextView) view).getText() + "\"" : "") + (view.isClickable() ? " clickable" : "");
        List<String> faults = new ArrayList<>();
        // Fully transparent views are listed but never faulted. At most one fault is kept, the
        // first in this order, and inside a scroll container only the size check applies, since
        // scrolling can bring a view into place.
        if (control && view.getAlpha() > 0) {
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add("0 px");
            else if (!scrolled && !Rect.intersects(place, screen)) faults.add("off the screen");
            else if (!scrolled && !screen.contains(place)) faults.add("partly off the screen");
            else if (!scrolled && view.isClickable()) {
                // The centre of the view is probed; a hit on the view itself, an ancestor or a
                // descendant is not a cover.
                View hit = hit(root, place.centerX(), place.centerY());
                if (hit != null && !isRelated(hit, view)) faults.add("covered by " + hit.getClass().getSimpleName() + " " + id(hit));
            }
        }
        for (String fault : faults) out.add(label + ": " + fault);
        tree.append(indent).append(label).append(faults.isEmpty() ? "" : " <<< " + faults).append('\n');
        if (view instanceof ViewGroup) {
            // Once set, scrolls stays true for the whole subtree; ViewPager2 and SmartRefresh
            // views are matched by class name rather than by type.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager
                    || view.getClass().getName().contains("ViewPager2") || view.getClass().getName().contains("SmartRefresh");
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(root, group.getChildAt(i), screen, scrolls, out, tree, indent + "  ");
        }
    }

    /** A finger's tap on the middle of the view, through its window as the screen gets it; fails where the view shows no place to tap. */
    public static void tap(View view) {
        View root = view.getRootView();
        Rect screen = new Rect();
        root.getWindowVisibleDisplayFrame(screen);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Integer halves: a 101 px wide view at x 0 is tapped at x 50.
        int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
        View hit = hit(root, x, y);
        // The tap is refused unless the view has a size, is shown, its centre lies on the screen
        // and the topmost clickable view there is the view itself, an ancestor or a descendant.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown() || !screen.contains(x, y) || hit == null || !isRelated(hit, view)) {
            throw new AssertionError("no tap reaches " + view.getClass().getSimpleName() + " " + id(view) + " at " + x + "," + y
                    + " (" + view.getWidth() + "x" + view.getHeight() + ", goes to " + (hit == null ? "nothing" : hit.getClass().getSimpleName() + " " + id(hit)) + ")");
        }
        int[] origin = new int[2];
        root.getLocationOnScreen(origin);
        long now = android.os.SystemClock.uptimeMillis();
        // Touch coordinates are relative to the root, so the root's screen origin is subtracted.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x - origin[0], y - origin[1], 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x - origin[0], y - origin[1], 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // A click from a touch is posted to the main looper, so idling runs the click handler
        // before tap returns.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean isRelated(View a, View b) {
        // True when a is b or lies inside b; the next loop covers b lying inside a.
        for (View v = a; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == b) return true;
        for (View v = b; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == a) return true;
        return false;
    }

    /** The view that a touch at that point of the screen goes to first: the topmost clickable one there. */
    private static View hit(View view, int x, int y) {
        // A hidden or fully transparent view takes no touch, and neither does anything inside it.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) return null;
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Bounds are half-open: a view at x 0 that is 100 px wide holds x 0 to 99.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last first because later children are drawn over earlier ones.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // A view that is not clickable lets the touch pass, so the search goes on with the next
        // sibling below it.
        return view.isClickable() ? view : null;
    }

    private static String id(View view) {
        // Views without an id get an empty label.
        if (view.getId() == View.NO_ID) return "";
        try {
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // An id with no resource entry is shown as its number.
            return "#" + view.getId();
        }
    }

    public static File save(View root, File file) {
        // At least 1 x 1 px, since a bitmap cannot be made with a zero side; a root not yet laid
        // out gives a blank 1 px picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so transparent parts of the window come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // Creates the target/walk folder as needed.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            // A write failure fails the calling test.
            throw new AssertionError(e);
        }
        return file;
    }
}
