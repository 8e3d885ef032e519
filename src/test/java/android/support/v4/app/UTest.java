/*
 * Robolectric tests for u's transition-name helpers, run through a subclass whose overrides do
 * nothing. Each test builds detached or nested views with transition names and runs a helper. It
 * then reads the names or lists back. Renaming helpers change names at once, but the restoring
 * step is queued on the root's view tree. That step only runs when the test calls
 * dispatchOnPreDraw on that root, so the checks on restored names must come after that call. The
 * last test checks the breadth-first and capture order over one small view tree.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UTest {

    /** The smallest subclass: only u's own helpers are under test. */
    private final u helper = new u() {
        public Object a(Object first, Object second, Object third) { return null; }
        public void a(ViewGroup group, Object object) { }
        public void a(Object object, Rect rect) { }
        public void a(Object object, View view) { }
        public void a(Object object, View view, ArrayList<View> views) { }
        public void a(Object first, Object second, ArrayList<View> firstViews, Object third, ArrayList<View> secondViews, Object fourth, ArrayList<View> thirdViews) { }
        public void a(Object object, ArrayList<View> views) { }
        public void a(Object object, ArrayList<View> firstViews, ArrayList<View> secondViews) { }
        public boolean a(Object object) { return false; }
        public Object b(Object object) { return null; }
        public Object b(Object first, Object second, Object third) { return null; }
        public void b(Object object, View view) { }
        public void b(Object object, View view, ArrayList<View> views) { }
        public void b(Object object, ArrayList<View> firstViews, ArrayList<View> secondViews) { }
        public Object c(Object object) { return null; }
        public void c(Object object, View view) { }
    };
    /**
     * The Robolectric application context, which backs every view these tests build.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a parentless view with the given transition name; passing null gives a view with no
     * name.
     */
    private View named(String name) {
        View view = new View(context);
        ViewCompat.setTransitionName(view, name);
        return view;
    }

    private static String name(View view) {
        return ViewCompat.getTransitionName(view);
    }

    @Test
    public void namesMoveFromSourcesToTargetsAndComeBackBeforeTheDraw() {
        View source = named("hero"), unnamed = named(null), first = named("x"), second = named("y");
        FrameLayout root = new FrameLayout(context);
        // The old names come back in input order, the null included, and the source's name is
        // cleared at once, as the next assertion shows.
        assertEquals(Arrays.asList("hero", null), helper.prepareSetNameOverridesReordered(new ArrayList<>(Arrays.asList(source, unnamed))));
        assertNull(name(source));
        // The name is put back by hand because the next helper reads the sources' current names.
        ViewCompat.setTransitionName(source, "hero");

        // Only hero is mapped, to y, so only the target named y at index 1 of the names list
        // should change.
        Map<String, String> map = new HashMap<>();
        map.put("hero", "y");
        helper.setNameOverridesReordered(root, new ArrayList<>(Arrays.asList(source, unnamed)), new ArrayList<>(Arrays.asList(first, second)),
                new ArrayList<>(Arrays.asList("x", "y")), map);
        // Tracing the map: hero goes to y, so second takes hero and source loses its name, while
        // first keeps x because no source maps to it.
        assertNull(name(source));
        assertEquals("x", name(first));
        assertEquals("hero", name(second));
        // Fires the pre-draw listener queued on root; until then the swapped names stay in place.
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals("hero", name(source));
        assertEquals("y", name(second));
    }

    @Test
    public void nameMapsAreReadForwardAndBackward() {
        // Insertion order matters: both keys map to shared, and the test expects the first one, a,
        // which a HashMap would not fix.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "shared");
        map.put("b", "shared");
        assertEquals("a", u.findKeyForValue(map, "shared"));
        assertNull(u.findKeyForValue(map, "other"));
        // A null list and an empty list both count as empty.
        assertTrue(u.isNullOrEmpty(null) && u.isNullOrEmpty(new ArrayList<View>()));

        FrameLayout root = new FrameLayout(context);
        View back = named("shared"), lost = named("other"), forward = named("a");
        // Here shared is read backward to its key, and other, which has no key, leaves lost with
        // no name after the pre-draw.
        helper.setNameOverridesOrdered(root, new ArrayList<>(Arrays.asList(back, lost)), map);
        // Here a is read forward through the map, so forward ends as shared after the pre-draw.
        helper.scheduleNameReset(root, new ArrayList<>(Arrays.asList(forward)), map);
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals("a", name(back));
        assertNull(name(lost));
        assertEquals("shared", name(forward));
    }

    @Test
    public void viewsAreCapturedByTheirRules() {
        // The tree is root holding group (with leaf), hidden and transitionGroup (with the unnamed
        // inner view).
        FrameLayout root = new FrameLayout(context), group = new FrameLayout(context), transitionGroup = new FrameLayout(context);
        View leaf = named("leaf"), hidden = named("hidden"), other = named("leaf"), inner = new View(context);
        hidden.setVisibility(View.INVISIBLE);
        group.addView(leaf);
        transitionGroup.addView(inner);
        ViewCompat.setTransitionName(transitionGroup, "group");
        root.addView(group);
        root.addView(hidden);
        root.addView(transitionGroup);

        // hidden is already in the list, so the walk must not add it a second time.
        List<View> all = new ArrayList<>(Arrays.asList(hidden));
        u.bfsAddViewChildren(all, root);
        // The walk goes level by level: root, then its children other than hidden, then the
        // grandchildren leaf and inner.
        assertEquals(Arrays.asList(hidden, root, group, transitionGroup, leaf, inner), all);
        u.bfsAddViewChildren(all, root);
        // A second walk over the same root adds nothing, so the size stays at six.
        assertEquals(6, all.size());

        ArrayList<View> visible = new ArrayList<>();
        helper.captureTransitioningViews(visible, root);
        // hidden is left out as invisible, root and group add only what they hold, and the named
        // transitionGroup is taken whole without its child inner.
        assertEquals(Arrays.asList(leaf, transitionGroup), visible);

        root.addView(other);
        Map<String, View> byName = new HashMap<>();
        helper.findNamedViews(byName, root);
        // hidden is not counted because it is invisible, inner has no name, and the two views
        // named leaf share one key.
        assertEquals(2, byName.size());
        // The later view named leaf, other, replaces the earlier one under that key.
        assertEquals(other, byName.get("leaf"));
        assertEquals(transitionGroup, byName.get("group"));
    }
}
