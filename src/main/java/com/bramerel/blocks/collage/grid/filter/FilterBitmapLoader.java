/*
 * Produces filtered versions of one source bitmap, one per EffectRequest, and shows them in
 * ImageViews off the UI thread. display serves a thumbnail from a weak-reference cache or hands
 * the request to enqueue. enqueue drops any pending task for the same view and pushes a LoadTask
 * onto the shared TaskStack. The single LoaderThread, started by the first enqueue, pops tasks
 * newest-first and runs applyFilter. It stores the result in cache and posts an ImageSetTask to
 * the UI thread if the view's tag still names that filter. The inner Stack of taskStack is the
 * lock and wait/notify monitor that enqueue and the thread share.
 */
package com.bramerel.blocks.collage.grid.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.blocks.collage.grid.effects.EffectRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FilterBitmapLoader {
    /**
     * Maps each EffectRequest to a WeakReference holding its filtered bitmap. LoaderThread writes
     * entries and display reads them, so a collected bitmap reads back as null and is rebuilt. A
     * failed filter is stored too, as a reference to null.
     */
    HashMap cache = new HashMap();
    /**
     * Input to every filter; when it is null, applyFilter returns null for every type.
     */
    Bitmap sourceBitmap;
    int refCount = 1;
    /**
     * Queue of pending LoadTasks shared with loaderThread; its inner Stack is also the lock both
     * sides synchronize on.
     */
    TaskStack taskStack = new TaskStack(this);
    /**
     * Created with the loader but not started here; enqueue starts it on first use, and since a
     * Thread can be started only once, later calls check its state first.
     */
    LoaderThread loaderThread = new LoaderThread(this);
    int width;
    int height;
    private File cacheDir;
    /**
     * Drawable that ImageSetTask shows when a filter yields no bitmap; 0 means the view is left
     * unchanged.
     */
    final int errorResId;
    
    public FilterBitmapLoader(Context context, int errorResId, int width, int height, Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
        this.width = width;
        this.height = height;
        // NORM_PRIORITY - 1 is 4, one step below the default, so filtering competes less with the
        // UI thread.
        loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
        // Uses a fixed folder on shared external storage when it is mounted, else the app's
        // private cache directory; mkdirs below creates any missing parent folders.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir = new File(Environment.getExternalStorageDirectory(), "/alexdoe/filters/cache");
        else
            cacheDir = context.getCacheDir();
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        this.errorResId = errorResId;
    }
    
    /**
     * Reached only through display. Cancelling first keeps at most one pending task per view, so a
     * view that is rebound while scrolling loads only its latest filter. Because tasks is a Stack,
     * the newest request is served first.
     */
    private void enqueue(EffectRequest filterType, String param, Context context, ImageView view, View progress) {
        taskStack.cancel(view);
        
        LoadTask task = new LoadTask(this, filterType, param, view, progress);
        // Push and notifyAll happen under the same monitor the loader thread waits on, so a
        // sleeping thread cannot miss the wakeup.
        synchronized (taskStack.tasks) {
            taskStack.tasks.push(task);
            taskStack.tasks.notifyAll();
        }
        
        // A thread in state NEW has never been started, so only the first call starts it; calling
        // start a second time would throw IllegalThreadStateException.
        if (loaderThread.getState() == Thread.State.NEW)
            loaderThread.start();
    }
    
    /**
     * Maps a filter type to one FilterEffects call with fixed arguments and returns its result;
     * LoaderThread calls it off the UI thread. The result is null when sourceBitmap is null, when
     * filterType matches no branch (for example null), or when the filter throws an Exception,
     * which is printed and swallowed. An OutOfMemoryError is not an Exception, so it passes
     * through to the caller.
     */
    public Bitmap applyFilter(EffectRequest filterType, String param) {
        Bitmap filteredBitmap = null;
        if (sourceBitmap != null) {
            try {
                if (filterType == EffectRequest.Original) {
                    // Returns the source object itself, not a copy, so the cache and the view then
                    // share it with the loader.
                    filteredBitmap = sourceBitmap;
                } else if (filterType == EffectRequest.Sepia) {
                    filteredBitmap = FilterEffects.sepia(sourceBitmap);
                } else if (filterType == EffectRequest.Saturate) {
                    filteredBitmap = FilterEffects.saturate(sourceBitmap, -70);
                } else if (filterType == EffectRequest.Contrast) {
                    filteredBitmap = FilterEffects.contrast(sourceBitmap, 70);
                } else if (filterType == EffectRequest.Sharpen) {
                    filteredBitmap = FilterEffects.sharpen(sourceBitmap);
                } else if (filterType == EffectRequest.Blur) {
                    filteredBitmap = FilterEffects.blur(sourceBitmap, 5);
                } else if (filterType == EffectRequest.Gama) {
                    filteredBitmap = FilterEffects.gamma(sourceBitmap, 15);
                } else if (filterType == EffectRequest.Posterize) {
                    filteredBitmap = FilterEffects.posterize(	sourceBitmap, 8);
                } else if (filterType == EffectRequest.Invert) {
                    filteredBitmap = FilterEffects.invert(sourceBitmap);
                } else if (filterType == EffectRequest.Alpha) {	
                    filteredBitmap = FilterEffects.alpha(sourceBitmap, 10);
                } else if (filterType == EffectRequest.Brighten) {
                    filteredBitmap = FilterEffects.brighten(sourceBitmap, 30);
                } else if (filterType == EffectRequest.BoostRed) {
                    filteredBitmap = FilterEffects.boostRed(sourceBitmap);
                } else if (filterType == EffectRequest.Adjust) {
                    filteredBitmap = FilterEffects.adjust(sourceBitmap);
                } else if (filterType == EffectRequest.Slumber) {
                    // The three colour-shift presets below differ only in the three offsets passed
                    // to colorShift.
                    filteredBitmap = FilterEffects.colorShift(sourceBitmap, 0,
                            0, -30);
                } else if (filterType == EffectRequest.Perpeta) {
                    filteredBitmap = FilterEffects.colorShift(sourceBitmap, 28,
                            22, -16);
                } else if (filterType == EffectRequest.Greenish) {
                    filteredBitmap = FilterEffects.colorShift(sourceBitmap,
                            -14, 24, -15);
                } else if (filterType == EffectRequest.Expose) {
                    filteredBitmap = FilterEffects.expose(sourceBitmap, 10);
                } else if (filterType == EffectRequest.Lomo) {
                    filteredBitmap = FilterEffects.lomo(sourceBitmap);
                } else if (filterType == EffectRequest.EarlyBird) {
                    filteredBitmap = FilterEffects
                            .earlyBird(sourceBitmap);
                } else if (filterType == EffectRequest.EarlyBird2) {
                    filteredBitmap = FilterEffects
                            .earlyBird2(sourceBitmap);
                } else if (filterType == EffectRequest.Anna1) {
                    filteredBitmap = FilterEffects
                            .anna1(sourceBitmap);
                } else if (filterType == EffectRequest.Anna2) {
                    filteredBitmap = FilterEffects
                            .anna2(sourceBitmap);
                } else if (filterType == EffectRequest.Sepia2) {
                    filteredBitmap = FilterEffects
                            .sepia2(sourceBitmap);
                } else if (filterType == EffectRequest.Bluegreen) {
                    filteredBitmap = FilterEffects.blueGreen(sourceBitmap);
                } else if (filterType == EffectRequest.Pop1) {
                    filteredBitmap = FilterEffects.pop1(sourceBitmap);
                } else if (filterType == EffectRequest.Pop2) {
                    filteredBitmap = FilterEffects.pop2(sourceBitmap);
                } else if (filterType == EffectRequest.RedScale) {
                    filteredBitmap = FilterEffects
                            .redScale(sourceBitmap);
                } else if (filterType == EffectRequest.Gray) {
                    filteredBitmap = FilterEffects.gray(sourceBitmap);
                } else if (filterType == EffectRequest.Toster) {
                    filteredBitmap = FilterEffects
                            .toaster(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect1) {
                    filteredBitmap = FilterEffects
                            .dxEffect1(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect2) {
                    filteredBitmap = FilterEffects
                            .dxEffect2(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect3) {
                    filteredBitmap = FilterEffects
                            .dxEffect3(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect4) {
                    filteredBitmap = FilterEffects
                            .dxEffect4(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect5) {
                    filteredBitmap = FilterEffects
                            .dxEffect5(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect6) {
                    filteredBitmap = FilterEffects
                            .dxEffect6(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect7) {
                    filteredBitmap = FilterEffects
                            .dxEffect7(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect8) {
                    filteredBitmap = FilterEffects
                            .dxEffect8(sourceBitmap);
                } else if (filterType == EffectRequest.DXeffect9) {
                    filteredBitmap = FilterEffects
                            .dxEffect9(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect10) {
                	filteredBitmap = FilterEffects.dxEffect10(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect11) {
                	filteredBitmap = FilterEffects.dxEffect11(sourceBitmap);
                }
                	else if (filterType == EffectRequest.DXeffect12) {
                	filteredBitmap = FilterEffects.dxEffect12(sourceBitmap);
                }
                	else if (filterType == EffectRequest.DXeffect13) {
                	filteredBitmap = FilterEffects.dxEffect13(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect14) {
                	filteredBitmap = FilterEffects.dxEffect14(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect15) {
                	filteredBitmap = FilterEffects.dxEffect15(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect16) {
                	filteredBitmap = FilterEffects.dxEffect16(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect17) {
                	filteredBitmap = FilterEffects.dxEffect17(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect18) {
                	filteredBitmap = FilterEffects.dxEffect18(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect19) {
                	filteredBitmap = FilterEffects.dxEffect19(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect20) {
                	filteredBitmap = FilterEffects.dxEffect20(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect21) {
                	filteredBitmap = FilterEffects.dxEffect21(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect22) {
                	filteredBitmap = FilterEffects.dxEffect22(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect23) {
                	filteredBitmap = FilterEffects.dxEffect23(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect24) {
                	filteredBitmap = FilterEffects.dxEffect24(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect25) {
                	filteredBitmap = FilterEffects.dxEffect25(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect26) {
                	filteredBitmap = FilterEffects.dxEffect26(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect27) {
                	filteredBitmap = FilterEffects.dxEffect27(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect28) {
                	filteredBitmap = FilterEffects.dxEffect28(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect29) {
                	filteredBitmap = FilterEffects.dxEffect29(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect30) {
                	filteredBitmap = FilterEffects.dxEffect30(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect31) {
                	filteredBitmap = FilterEffects.dxEffect31(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect32) {
                	filteredBitmap = FilterEffects.dxEffect32(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect33) {
                	filteredBitmap = FilterEffects.dxEffect33(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect34) {
                	filteredBitmap = FilterEffects.dxEffect34(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect35) {
                	filteredBitmap = FilterEffects.dxEffect35(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect36) {
                	filteredBitmap = FilterEffects.dxEffect36(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect37) {
                	filteredBitmap = FilterEffects.dxEffect37(sourceBitmap);
                }
                else if (filterType == EffectRequest.DXeffect38) {
                	filteredBitmap = FilterEffects.dxEffect38(sourceBitmap);
                }else if (filterType == EffectRequest.DXeffect39) {
                	filteredBitmap = FilterEffects.dxEffect39(sourceBitmap);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return filteredBitmap;
    }
    
    /**
     * Shows the filtered image for filterType in view, either at once from the cache or later
     * through the loader thread; call it on the UI thread, since it touches views directly. param
     * is passed on to the LoadTask. The view should already carry filterType as its tag, because
     * LoaderThread posts the result only while that tag equals the task's type.
     */
    public void display(EffectRequest filterType, String param, Context context, ImageView view, View progress) {
        final int THUMB_SIZE = 100;
        // A missing entry and a cleared reference both leave bitmap null.
        WeakReference ref = (WeakReference) cache.get(filterType);
        Bitmap bitmap = null;
        if (ref != null)
            bitmap = (Bitmap) ref.get();
        // A cache hit is shown as a 100x100 thumbnail center-cropped by ThumbnailUtils, while a
        // freshly loaded bitmap is set by ImageSetTask as applyFilter returned it.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, THUMB_SIZE, THUMB_SIZE);
        if (bitmap == null) {
            /* we need to load the bitmap */
            if (progress != null)
                if (ref != null && cache.containsKey(filterType)) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                }
            enqueue(filterType, param, context, view, progress);
        } else {
            if (progress != null)
                progress.setVisibility(View.GONE);
            view.setImageBitmap(bitmap);
        }
    }
}
