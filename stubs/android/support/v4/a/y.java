// Replacement for the support library's one-shot pre-draw listener, which it keeps package-private
// in another package: runs the runnable once, when the view is next about to be drawn.
package android.support.v4.a;

import android.view.View;
import android.view.ViewTreeObserver;

class y implements ViewTreeObserver.OnPreDrawListener {

    private final View view;
    private final Runnable runnable;

    private y(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    static y a(View view, Runnable runnable) {
        y listener = new y(view, runnable);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        return listener;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        runnable.run();
        return true;
    }
}
