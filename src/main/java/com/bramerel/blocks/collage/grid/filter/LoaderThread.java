package com.bramerel.blocks.collage.grid.filter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bramerel.blocks.collage.grid.effects.EffectRequest;

import java.lang.ref.WeakReference;

/**
 * Single worker that pops tasks, filters them, caches the result and posts it to the UI thread. It
 * exits on interrupt or OutOfMemoryError; after that no queued task is processed.
 */
class LoaderThread extends Thread {
    final FilterBitmapLoader owner;
    
    LoaderThread(FilterBitmapLoader owner) {
        this.owner = owner;
    }
    
    @Override
    public void run() {
        for (;;) {
            try {
                // Sleeps on the stack's monitor until enqueue pushes and notifies.
                if (owner.taskStack.tasks.size() == 0) {
                	synchronized (owner.taskStack.tasks) {
                        owner.taskStack.tasks.wait();
                    }
                }
                
                if (owner.taskStack.tasks.size() != 0) {
                    LoadTask task = null;
                    synchronized (owner.taskStack.tasks) {
                        task = (LoadTask) owner.taskStack.tasks.pop();
                    }
                    Bitmap bitmap = owner.applyFilter(task.filterType, task.param);
                    owner.cache.put(task.filterType, new WeakReference(
                            bitmap));
                    // The result is cached either way, but applied only if the view's tag still
                    // names this effect.
                    if (((EffectRequest) task.view.getTag())
                            .equals(task.filterType)) {
                        ((Activity) task.view.getContext()).runOnUiThread(new ImageSetTask(
                                owner, bitmap, task.view, task.progress));
                    }
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                break;
            } catch (InterruptedException e) {
                break;
            }
            
            if (Thread.interrupted())
                break;
        }
    }
}
