/*
 * Builds Android layout parameter objects and converts or rescales existing ones. The create
 * methods only wrap the matching constructors. scaleLayoutParams changes a params object in place
 * by multiplying its margins and pixel sizes by a factor, rounding through scaleValue.
 * toFrameLayoutParams and toAbsoluteLayoutParams copy a params object into a new one of the target
 * type. In the frame case, GRAVITY_MAP turns active RelativeLayout parent-alignment rules into
 * gravity flags. GRAVITY_MAP is the only shared state and is filled once by the static
 * initializer.
 */
package com.uzmap.pkg.layout;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class LayoutUtils {
    /**
     * Both platform constants are negative, which is how scaleLayoutParams tells them apart from
     * real pixel sizes.
     */
    public static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    
    // RelativeLayout rule index to the matching FrameLayout gravity
    static final HashMap<Integer, Integer> GRAVITY_MAP = new HashMap<Integer, Integer>();
    static {
    	// Keys are rule indices, which are also positions in the array that getRules returns, so
    	// toFrameLayoutParams can look up each active rule by its loop index.
    	GRAVITY_MAP.put(RelativeLayout.ALIGN_PARENT_TOP, Gravity.TOP);
    	GRAVITY_MAP.put(RelativeLayout.ALIGN_PARENT_BOTTOM, Gravity.BOTTOM);
    	GRAVITY_MAP.put(RelativeLayout.ALIGN_PARENT_START, Gravity.START);
    	GRAVITY_MAP.put(RelativeLayout.ALIGN_PARENT_END, Gravity.END);
    	GRAVITY_MAP.put(RelativeLayout.ALIGN_PARENT_LEFT, Gravity.LEFT);
    	GRAVITY_MAP.put(RelativeLayout.ALIGN_PARENT_RIGHT, Gravity.RIGHT);
    	GRAVITY_MAP.put(RelativeLayout.CENTER_IN_PARENT, Gravity.CENTER);
    	GRAVITY_MAP.put(RelativeLayout.CENTER_HORIZONTAL, Gravity.CENTER_HORIZONTAL);
    	GRAVITY_MAP.put(RelativeLayout.CENTER_VERTICAL, Gravity.CENTER_VERTICAL);
    }

    public static ViewGroup.LayoutParams createLayoutParams(int width, int height) {
        return new ViewGroup.LayoutParams(width, height);
    }

    public static RelativeLayout.LayoutParams createRelativeLayoutParams(int width, int height) {
        return new RelativeLayout.LayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams createLinearLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    public static FrameLayout.LayoutParams createFrameLayoutParams(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public static AbsoluteLayout.LayoutParams createAbsoluteLayoutParams(int width, int height,
                                                                         int x, int y) {
        return new AbsoluteLayout.LayoutParams(width, height, x, y);
    }

    /**
     * Only MarginLayoutParams and its subclasses are scaled; any other params object is left
     * untouched.
     */
    public static void scaleLayoutParams(ViewGroup.LayoutParams params, float scale) {
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            int newWidth, newHeight;
            final int width = marginParams.width;
            final int height = marginParams.height;
            final int left = marginParams.leftMargin;
            final int top = marginParams.topMargin;
            final int right = marginParams.rightMargin;
            final int bottom = marginParams.bottomMargin;
            // Each margin is rounded separately, e.g. a margin of 7 at scale 1.5 gives 10.5 + 0.5
            // = 11.
            final int topMargin = scaleValue(top, scale);
            final int leftMargin = scaleValue(left, scale);
            final int bottomMargin = scaleValue(bottom, scale);
            final int rightMargin = scaleValue(right, scale);
            // Negative sizes are the MATCH_PARENT or WRAP_CONTENT markers and pass through
            // unchanged; scaling WRAP_CONTENT (-2) by 2 would give -3, which is neither marker.
            newWidth = width >= 0 ? scaleValue(width, scale) : width;
            newHeight = height >= 0 ? scaleValue(height, scale) : height;
            marginParams.topMargin = topMargin;
            marginParams.leftMargin = leftMargin;
            marginParams.bottomMargin = bottomMargin;
            marginParams.rightMargin = rightMargin;
            marginParams.width = newWidth;
            marginParams.height = newHeight;
            // Any gravity set earlier on frame params is replaced with TOP.
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            }
        }
    }

    /**
     * Always returns a new object and leaves the input unchanged; a plain LayoutParams input keeps
     * its size and gets zero margins.
     */
    public static FrameLayout.LayoutParams toFrameLayoutParams(ViewGroup.LayoutParams params) {
        FrameLayout.LayoutParams newParams = LayoutUtils.createFrameLayoutParams(
                params.width, params.height);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            newParams.leftMargin = marginParams.leftMargin;
            newParams.topMargin = marginParams.topMargin;
            newParams.rightMargin = marginParams.rightMargin;
            newParams.bottomMargin = marginParams.bottomMargin;
        }
        // Flags from several rules are ORed, e.g. ALIGN_PARENT_BOTTOM plus CENTER_HORIZONTAL gives
        // BOTTOM | CENTER_HORIZONTAL.
        int gravity = 0;
        if (params instanceof RelativeLayout.LayoutParams) {
        	final int[] rules = ((RelativeLayout.LayoutParams)params).getRules();
        	final int N = rules.length;
        	for (int i=0;i<N;i++) {
        		// A nonzero entry marks an active rule; rules that refer to sibling views have no
        		// entry in GRAVITY_MAP and are skipped.
        		if (rules[i] != 0) {
        			Integer g = GRAVITY_MAP.get(i);
        			if (g != null) {
        				gravity |= g;
        			}
        		}
        	}
        }
        // With no mapped rule active the value stays 0, so the view falls back to TOP.
        if (gravity > 0) {
        	newParams.gravity = gravity;
        } else {
        	newParams.gravity = Gravity.TOP;
        }
        return newParams;
    }

    /**
     * Only the left and top margins become x and y; the right and bottom margins are dropped, and
     * input without margins is placed at 0, 0.
     */
    public static AbsoluteLayout.LayoutParams toAbsoluteLayoutParams(ViewGroup.LayoutParams params) {
        AbsoluteLayout.LayoutParams newParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            int y = marginParams.topMargin;
            int x = marginParams.leftMargin;
            newParams = LayoutUtils.createAbsoluteLayoutParams(marginParams.width,
                    marginParams.height, x, y);
        } else {
            newParams = LayoutUtils.createAbsoluteLayoutParams(params.width, params.height, 0, 0);
        }
        return newParams;
    }

    /**
     * Adding 0.5 before truncation rounds non-negative products half up, e.g. 7 * 1.5 = 10.5
     * becomes 11.
     */
    static int scaleValue(int value, float scale) {
        return (int) (value * scale + 0.5F);
    }
}
