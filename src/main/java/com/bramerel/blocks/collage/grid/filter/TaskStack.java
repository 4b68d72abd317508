/*
 * Wraps the Stack of pending LoadTasks and removes those aimed at a given view.
 */
package com.bramerel.blocks.collage.grid.filter;

import android.widget.ImageView;

import java.util.Stack;

class TaskStack {
    final FilterBitmapLoader owner;
    Stack tasks;
    
    TaskStack(FilterBitmapLoader owner) {
        this.owner = owner;
        this.tasks = new Stack();
    }
    
    public void cancel(ImageView view) {
        int i = 0;
        // i advances only when nothing is removed, so a neighbour that shifts down is still
        // checked: for views A, A, B both A tasks are removed.
        while (i < tasks.size()) {
        	try {
        		if (((LoadTask) tasks.get(i)).view == view)
                    tasks.remove(i);
                else
                    i++;
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
            
        }
    }
    
}
