package unnamed;

import android.view.ViewGroup;

import com.brametro.melonticket.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts an automatic layout transition on a scene root. beginDelayedTransition marks the root as
 * pending and clones the transition. changeScene then pauses transitions already running on the
 * root and captures start values. A SceneChangeListener is attached for pre-draw and attach-state
 * events. Running transitions are tracked in a per-thread map held through a weak reference, while
 * PENDING_SCENES is a single static list shared by all threads.
 */
public abstract class TransitionUtil {

    public static final TransitionGroup DEFAULT_TRANSITION;
    public static final ThreadLocal RUNNING_SCENES;
    public static final ArrayList PENDING_SCENES;

    static {
        TransitionGroup group = new TransitionGroup();
        // With playTogether false the three children run one after another, in the order they are
        // added.
        group.playTogether = false;
        group.addTransition(new FadeTransition(2));
        group.addTransition(new BoundsTransition());
        group.addTransition(new FadeTransition(1));
        DEFAULT_TRANSITION = group;
        RUNNING_SCENES = new ThreadLocal();
        PENDING_SCENES = new ArrayList();
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, TransitionBase transition) {
        ArrayList pending = PENDING_SCENES;
        // Skips a root that already has a pending delayed transition, and a root that has not been
        // laid out yet.
        if (!pending.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pending.add(sceneRoot);
            if (transition == null) {
                transition = DEFAULT_TRANSITION;
            }
            // Cloning leaves the caller's transition, or DEFAULT_TRANSITION, untouched, so each
            // can be reused.
            TransitionBase clone = transition.clone();
            changeScene(sceneRoot, clone);
            sceneRoot.setTag(R.id.transition_current_scene, null);
            SceneChangeListener listener = new SceneChangeListener();
            listener.transition = clone;
            listener.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public static TransitionMap getRunningTransitions() {
        ThreadLocal threadLocal = RUNNING_SCENES;
        // The weak reference may have been cleared; in that case a new empty map is created and
        // stored for this thread.
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            TransitionMap map = (TransitionMap) weakReference.get();
            if (map != null) {
                return map;
            }
        }
        TransitionMap newMap = new TransitionMap(0);
        threadLocal.set(new WeakReference(newMap));
        return newMap;
    }

    public static void changeScene(ViewGroup viewGroup, TransitionBase transition) {
        ArrayList running = (ArrayList) getRunningTransitions().get(viewGroup);
        // Every transition already running on this root is paused before the new start values are
        // captured.
        if (running != null && running.size() > 0) {
            int size = running.size();
            int i = 0;
            while (i < size) {
                Object item = running.get(i);
                i++;
                ((TransitionBase) item).pause(viewGroup);
            }
        }
        if (transition != null) {
            transition.captureValues(viewGroup, true);
        }
        if (viewGroup.getTag(R.id.transition_current_scene) == null) {
            return;
        }
        MultiFunctionHelper.fail();
    }
}
