/*
 * Moves transition names between views during a shared-element change and puts them back, leaving
 * the transition objects to abstract methods that subclasses implement. One path reads and clears
 * the target names, hands each source view's name to the target whose saved name matches its
 * nameMap entry, and queues a runnable that restores every saved name just before the next draw.
 * The other two scheduling methods rewrite names through nameMap, forward or reverse, at that same
 * pre-draw point. The static helpers and the two recursive walkers gather views in one of three
 * ways: breadth-first without repeats, as visible leaves and transition groups, or as visible
 * views keyed by name.
 */
package android.support.v4.app;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewGroupCompat;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class u
{
  public abstract Object a(Object first, Object second, Object third);
  
  /**
   * Returns the transition name of each view in the same order as views, then clears it on
   * that view, so index i of the result belongs to views.get(i).
   */
  ArrayList<String> prepareSetNameOverridesReordered(ArrayList<View> views)
  {
    ArrayList<String> names = new ArrayList<String>();
    int count = views.size();
    for (int i = 0; i < count; i = i + 1)
    {
      View view = views.get(i);
      names.add(ViewCompat.getTransitionName(view));
      // The name is read before it is cleared, so a view listed twice yields its name at the first
      // index and null at the second.
      ViewCompat.setTransitionName(view, null);
    }
    return names;
  }
  
  protected void getBoundsOnScreen(View view, Rect rect)
  {
    // Index 0 receives the screen x and index 1 the y; e.g. a 100x40 view at (10, 20) gives the
    // rect (10, 20, 110, 60).
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
  }
  
  void setNameOverridesReordered(View view, final ArrayList<View> sourceViews, final ArrayList<View> targetViews, final ArrayList<String> targetNames, Map<String, String> nameMap)
  {
    // count comes from targetViews, and both loops index sourceViews and targetNames over the same
    // range, so those lists must be at least as long.
    final int count = targetViews.size();
    final ArrayList<String> sourceNames = new ArrayList<String>();
    for (int i = 0; i < count; i++)
    {
      View sourceView = sourceViews.get(i);
      String name = ViewCompat.getTransitionName(sourceView);
      sourceNames.add(name);
      if (name != null)
      {
        // The source drops its name before a target receives it, so the name moves rather than
        // being duplicated.
        ViewCompat.setTransitionName(sourceView, null);
        // nameMap must contain every non-null source name: a missing key yields null, and the
        // equals call below then throws NullPointerException.
        String mappedName = nameMap.get(name);
        for (int k = 0; k < count; k++)
        {
          // targetNames holds the targets' original names, and only the first match is renamed;
          // e.g. source hero mapped to image gives hero to the target whose saved name is image.
          if (mappedName.equals(targetNames.get(k)))
          {
            ViewCompat.setTransitionName(targetViews.get(k), name);
            break;
          }
        }
      }
    }
    // restore the original names once the view is about to be drawn
    OneShotPreDrawListener.add(view, new Runnable()
    {
      @Override
      public void run()
      {
        int i = 0;
        while (i < count)
        {
          // Targets get back the names passed in targetNames and sources the ones saved above,
          // including null for sources that had none.
          ViewCompat.setTransitionName(targetViews.get(i), targetNames.get(i));
          ViewCompat.setTransitionName(sourceViews.get(i), sourceNames.get(i));
          i++;
        }
      }
    });
  }
  
  /**
   * Reverse lookup: each non-null transition name is replaced by the nameMap key whose value equals it,
   * or by null if there is none.
   */
  void setNameOverridesOrdered(View view, final ArrayList<View> views, final Map<String, String> nameMap)
  {
    OneShotPreDrawListener.add(view, new Runnable()
    {
      @Override
      public void run()
      {
        int i = 0;
        int count = views.size();
        while (i < count)
        {
          View current = views.get(i);
          String name = ViewCompat.getTransitionName(current);
          if (name != null) {
            // For example, with nameMap {hero -> image} a view named image becomes hero;
            // findKeyForValue scans the entries, so each view costs up to one pass over the map.
            ViewCompat.setTransitionName(current, u.findKeyForValue(nameMap, name));
          }
          i++;
        }
      }
    });
  }
  
  public abstract void a(ViewGroup group, Object object);
  
  void scheduleNameReset(ViewGroup group, final ArrayList<View> views, final Map<String, String> nameMap)
  {
    OneShotPreDrawListener.add(group, new Runnable()
    {
      @Override
      public void run()
      {
        int i = 0;
        int count = views.size();
        while (i < count)
        {
          View view = views.get(i);
          String name = ViewCompat.getTransitionName(view);
          // Unlike the reverse variant, null names are not skipped, and a name with no entry in
          // nameMap becomes null; e.g. {image -> hero} turns image into hero.
          ViewCompat.setTransitionName(view, nameMap.get(name));
          i++;
        }
      }
    });
  }
  
  public abstract void a(Object object, Rect rect);
  
  public abstract void a(Object object, View view);
  
  public abstract void a(Object object, View view, ArrayList<View> views);
  
  public abstract void a(Object first, Object second, ArrayList<View> firstViews, Object third, ArrayList<View> secondViews, Object fourth, ArrayList<View> thirdViews);
  
  public abstract void a(Object object, ArrayList<View> views);
  
  public abstract void a(Object object, ArrayList<View> firstViews, ArrayList<View> secondViews);
  
  protected static boolean isNullOrEmpty(List list)
  {
    return (list == null) || (list.isEmpty());
  }
  
  /**
   * Returns the first key, in the map's iteration order, whose value equals value, or null after
   * the last entry; value must be non-null because equals is called on it.
   */
  static String findKeyForValue(Map<String, String> map, String value)
  {
    Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
    for (;;)
    {
      if (!iterator.hasNext()) {
        return null;
      }
      Map.Entry<String, String> entry = iterator.next();
      if (value.equals(entry.getValue())) {
        return entry.getKey();
      }
    }
  }
  
  /**
   * Uses the list from index start onward as the breadth-first queue, so entries before start
   * belong to the caller and are never walked. Example: [A] plus group G with children A and B
   * gives start 1, adds G, skips A as already present, then adds B: [A, G, B].
   */
  protected static void bfsAddViewChildren(List<View> views, View view)
  {
    int start = views.size();
    if (!containedBeforeIndex(views, view, start))
    {
      views.add(view);
      // size is re-read on each pass because children appended below lengthen the queue.
      for (int i = start; i < views.size(); i++)
      {
        View current = views.get(i);
        if (current instanceof ViewGroup)
        {
          ViewGroup group = (ViewGroup)current;
          int childCount = group.getChildCount();
          for (int k = 0; k < childCount; k++)
          {
            View child = group.getChildAt(k);
            // A child already before start is neither added nor descended into.
            if (!containedBeforeIndex(views, child, start)) {
              views.add(child);
            }
          }
        }
      }
    }
  }
  
  /**
   * Compares by identity over indices 0 to limit - 1 only, so views appended in the current walk
   * are not checked.
   */
  private static boolean containedBeforeIndex(List<View> views, View view, int limit)
  {
    for (int i = 0;; i++)
    {
      if (i >= limit) {
        return false;
      }
      if (views.get(i) == view) {
        return true;
      }
    }
  }
  
  public abstract boolean a(Object object);
  
  public abstract Object b(Object object);
  
  public abstract Object b(Object first, Object second, Object third);
  
  public abstract void b(Object object, View view);
  
  public abstract void b(Object object, View view, ArrayList<View> views);
  
  public abstract void b(Object object, ArrayList<View> firstViews, ArrayList<View> secondViews);
  
  public abstract Object c(Object object);
  
  public abstract void c(Object object, View view);
  
  /**
   * Only views whose visibility is 0 are added, and a hidden group's subtree is skipped. A transition
   * group is added as one entry. Other groups add their visible descendants but
   * not themselves.
   */
  void captureTransitioningViews(ArrayList<View> views, View view)
  {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if ((view instanceof ViewGroup))
    {
      ViewGroup group = (ViewGroup)view;
      if (ViewGroupCompat.isTransitionGroup(group))
      {
        // Its children are not visited, so views inside a transition group never appear on their
        // own.
        views.add(group);
        return;
      }
      int childCount = group.getChildCount();
      for (int i = 0;; i++)
      {
        if (i >= childCount) {
          return;
        }
        captureTransitioningViews(views, group.getChildAt(i));
      }
    }
    // Reached only for visible views that are not groups; every group path returns inside the
    // branch above.
    views.add(view);
  }
  
  /**
   * Maps each visible view's non-null transition name to the view and descends into groups. A later view
   * with the same name replaces an earlier one.
   */
  void findNamedViews(Map<String, View> map, View view)
  {
    // A hidden view's subtree is skipped as a whole, even descendants that are themselves visible.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String name = ViewCompat.getTransitionName(view);
    if (name != null) {
      // The parent is stored before its children are walked, so a descendant sharing a name
      // replaces its ancestor.
      map.put(name, view);
    }
    if ((view instanceof ViewGroup))
    {
      ViewGroup group = (ViewGroup)view;
      int childCount = group.getChildCount();
      for (int i = 0;; i++)
      {
        if (i >= childCount) {
          return;
        }
        findNamedViews(map, group.getChildAt(i));
      }
    }
  }
}
