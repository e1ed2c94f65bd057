/*
 * Adapts lifecycle events to one of three behaviours chosen by kind. Kind 0 forwards events to a
 * wrapped observer and, on resume, schedules delayed work and unregisters a callback. Kind 1
 * starts an init task on ON_START and then detaches. Any other kind, including 2 from the listener
 * constructor, dispatches to handler lists cached per class. target and delegate are untyped and
 * cast per kind, so the kind passed to the constructor must match the objects passed with it.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventAdapter implements StateChangeObserver {
  public final Object target;
  public final Object delegate;
  public final int kind;

  @Override
  public final void onStateChanged(LifecycleHost lifecycleOwner, LifecycleEvent event) {
    switch (kind) {
      default: {
        ClassInfo classInfo = ((ClassInfo) delegate);
        HashMap handleMap = classInfo.handlers;
        EmojiInitListener obj2 = (EmojiInitListener) this.target;
        // Handlers for the exact event run first, then those registered for ON_ANY; either lookup
        // yields null when no list is registered.
        ClassInfo.invokeCallbacks((List) handleMap.get(event), lifecycleOwner, event, obj2);
        ClassInfo.invokeCallbacks((List) handleMap.get(LifecycleEvent.ON_ANY), lifecycleOwner, event, obj2);
        return;
      }
      case 1: {
        if (event != LifecycleEvent.ON_START) {
          return;
        }
        ObservableLifecycle lifecycleObj = ((ObservableLifecycle) this.target);
        // Detaches before starting the task, so later ON_START events no longer reach this
        // adapter.
        lifecycleObj.removeObserver(this);
        InitTask initTaskObj = (InitTask) this.delegate;
        initTaskObj.start();
        return;
      }
      case 0: {
        EmojiInitCallback initCallbackObj = ((EmojiInitCallback) this.target);

        switch (event) {
          default:
            Log2.logUnexpected();
            return;
          case ON_ANY:
            Internal.log("ON_ANY must not been send by anybody");
            return;
          case ON_RESUME:
            // API 28 and above get the handler from AsyncHandlerFactory, older releases a plain
            // Handler; both use the main looper, so the runnable runs on the main thread after 500
            // ms.
            Handler handlerObj = (Build.VERSION.SDK_INT >= 28) ? AsyncHandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());

            Runnable runner = new DelayedRunnable(0);

            handlerObj.postDelayed(runner, 500L);
            // The callback is unregistered from its own delegate on resume, before the event is
            // forwarded.
            initCallbackObj.delegate.unregister(initCallbackObj);
            // falls through: the wrapped observer also receives ON_RESUME
          case ON_STOP:
          case ON_PAUSE:
          case ON_START:
          case ON_DESTROY:
          case ON_CREATE:
            StateChangeObserver observerObj = (StateChangeObserver) delegate;
            // delegate may be null for this kind, in which case the event is dropped after any
            // resume work.
            if (observerObj != null) {

              observerObj.onStateChanged(lifecycleOwner, event);
            }
            break;
        }
      }
    }
  }

  public LifecycleEventAdapter(int kind, Object target, Object delegate) {

    this.kind = kind;
    this.target = target;
    this.delegate = delegate;
  }

  /**
   * Always kind 2; the delegate comes from the registry's per-class map, or from createInfo when
   * that class has no entry yet.
   */
  public LifecycleEventAdapter(EmojiInitListener emojiInitListener) {
    this.kind = 2;
    this.target = emojiInitListener;

    ClassInfoRegistry classInfoRegistryObj = ClassInfoRegistry.INSTANCE;

    Class<? extends EmojiInitListener> classObj = emojiInitListener.getClass();


    ClassInfo classInfoObj = (ClassInfo) classInfoRegistryObj.classInfos.get(classObj);

    if (classInfoObj == null) {
      classInfoObj = classInfoRegistryObj.createInfo(classObj, null);
    }


    this.delegate = classInfoObj;
  }

}
