/*
 * Lets objects follow an activity's resume, pause and destroy by registering a LifeListener under
 * that activity. Listeners are grouped in a SparseArray keyed by the activity's hashCode. The
 * activity must call the matching dispatch method from its own lifecycle callbacks, and
 * dispatchDestroy both notifies the listeners and forgets the group.
 */
package com.cyvatia.c2._comm.utils;

import android.app.Activity;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * <B>ViewManager</B> 对所有Activity处理暂停，回复，销毁等的资源释放
 */
public class ViewManager
{
    private static ViewManager instance;

    private ViewManager()
    {

    }

    public static ViewManager getInstance()
    {
        if (instance == null)
        {
            instance = new ViewManager();
        }
        return instance;
    }

    public interface LifeListener
    {
        void onResume();

        void onPause();

        void onDestroy();
    }

    /**
     * The key is activity.hashCode(), so the map holds no reference to the activity itself; each
     * list keeps registration order.
     */
    private SparseArray<List<LifeListener>> lifeListeners = new SparseArray<>();

    public void register(Activity activity, LifeListener listener)
    {
        List<LifeListener> listeners = null;
        if (lifeListeners.get(activity.hashCode()) != null)
        {
            listeners = lifeListeners.get(activity.hashCode());
        }
        else
        {
            listeners = new ArrayList<>();
            lifeListeners.put(activity.hashCode(), listeners);
        }
        // There is no duplicate check, so a listener registered twice runs twice on each dispatch.
        listeners.add(listener);
    }

    public void dispatchResume(Activity activity)
    {
        List<LifeListener> listeners = lifeListeners.get(activity.hashCode());
        if (listeners != null)
        {
            // size is read once, so a listener registered for this activity during the loop is not
            // called in this pass; null entries are skipped.
            for (int i = 0, size = listeners.size(); i < size; i++)
            {
                if (listeners.get(i) != null)
                {
                    listeners.get(i).onResume();
                }
            }
        }
    }

    public void dispatchPause(Activity activity)
    {
        List<LifeListener> listeners = lifeListeners.get(activity.hashCode());
        if (listeners != null)
        {
            for (int i = 0, size = listeners.size(); i < size; i++)
            {
                if (listeners.get(i) != null)
                {
                    listeners.get(i).onPause();
                }
            }
        }
    }

    public void dispatchDestroy(Activity activity)
    {
        if (lifeListeners.get(activity.hashCode()) != null)
        {
            List<LifeListener> listeners = lifeListeners.get(activity.hashCode());
            for (int i = 0, size = listeners.size(); i < size; i++)
            {
                if (listeners.get(i) != null)
                {
                    listeners.get(i).onDestroy();
                }
            }
            // Removing the group after onDestroy means later dispatches for this activity do
            // nothing, and a new register starts an empty list.
            lifeListeners.remove(activity.hashCode());
        }
    }
}
