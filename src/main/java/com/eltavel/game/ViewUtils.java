/*
 * Version-aware view helpers: each checks Build.VERSION.SDK_INT and calls the newer API when
 * available, otherwise the older one. Also converts dp to pixels and provides setters that treat a
 * resource id of 0 as a signal to use the direct value instead. The text setter skips updates
 * whose text already matches.
 */
package com.eltavel.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtils {
    /**
     * A null view counts as detached, and before KitKat a non-null window token stands in for
     * attachment.
     */
    public static boolean isAttached(View view) {
        if (view == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return view.isAttachedToWindow();
        } else {
            return view.getWindowToken() != null;
        }
    }

    public static int dpToPx(float dp) {
        // Scales by densityDpi / 160 of the system display, not of a view's context, then rounds:
        // 2.5 dp at 480 dpi gives 2.5 × 3 = 7.5, rounded to 8 px.
        return Math.round(dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static Drawable getDrawable(View view, int drawableId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Passing a null theme loads the drawable without theme attributes.
            return view.getResources().getDrawable(drawableId, null);
        } else {
            return view.getResources().getDrawable(drawableId);
        }
    }


    /**
     * Sets the background to the given view.
     */
    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Sets the image of the given view from a resource id, or from the drawable if the id is 0.
     */
    public static void setImage(ImageView image,
                                @DrawableRes int drawableId,
                                Drawable drawable) {
        if (image == null) {
            return;
        }

        // Id 0 selects the drawable, and a null drawable then leaves the current image in place.
        if (drawableId == 0) {
            if (drawable != null) {
                image.setImageDrawable(drawable);
            }
        } else {
            image.setImageResource(drawableId);
        }
    }

    /**
     * Sets the text from a resource id, or from the string if the id is 0, when it differs from the current text.
     */
    public static void setText(TextView text,
                               @StringRes int textId,
                               String string) {
        if (text == null) {
            return;
        }

        if (textId == 0) {
            // Comparing first avoids a redundant setText when that string is already shown.
            if (string != null && !string.equals(text.getText())) {
                text.setText(string);
            }
        } else {
            // Resolves the resource text to compare it with the current text before setting.
            if (!text.getContext().getResources().getText(textId).equals(text.getText()))
                text.setText(textId);
        }
    }

    /**
     * Set up the color of the text.
     */
    public static void setTextColor(TextView text,
                                    @ColorRes int resColorId,
                                    int color) {
        if (text == null) {
            return;
        }

        // With no color resource the raw ARGB int is used as is.
        if (resColorId == 0) {
            text.setTextColor(color);
        } else {
            text.setTextColor(getColor(text.getContext(), resColorId));
        }
    }

    public static int getColor(Context context, int colorRes) {
        // A null theme resolves the color without theme attributes, matching the older call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getResources().getColor(colorRes, null);
        } else {
            return context.getResources().getColor(colorRes);
        }
    }
}
