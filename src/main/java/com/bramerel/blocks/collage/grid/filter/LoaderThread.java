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
                // Sleeps on the stack's monitor until enqueue pushes and notifies; the size is read
                // under that monitor, so a notify cannot fall between the check and the wait.
                synchronized (owner.taskStack.tasks) {
                    if (owner.taskStack.tasks.size() == 0) {
                        owner.taskStack.tasks.wait();
                    }
                }
                
                LoadTask task = null;
                // Checked and popped under one lock, so a cancel in between cannot empty the stack.
                synchronized (owner.taskStack.tasks) {
                    if (owner.taskStack.tasks.size() != 0) {
                        task = (LoadTask) owner.taskStack.tasks.pop();
                    }
                }
                if (task != null) {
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
