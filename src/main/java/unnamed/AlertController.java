/*
 * Holds the state of an alert dialog: its context, window and host, resource ids read from the
 * alertDialogStyle theme attributes, and the label and click Message for each of its three
 * buttons. The constructor reads the styled attributes once and requests a window feature through
 * the dialog's delegate. setButton stores a button's label and, when a listener is given, a
 * Message from the ButtonHandler, chosen by the button constant -1, -2 or -3. replaceView picks
 * one of two candidate views, inflating a ViewStub when needed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.brametro.melonticket.R;

import java.lang.ref.WeakReference;

public final class AlertController {
    public final Context context;
    public final DialogHost dialog;
    public final Window window;
    public final ButtonHandler dialogHandler;
    public final int listLayoutResId;
    public final int buttonPanelResId;
    public final int iconResId;
    public final int titleResId;
    public final boolean showTitle;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public View customView;
    public ListAdapter adapter;
    public CharSequence neutralText;
    public CharSequence negativeText;
    public CharSequence positiveText;
    public NestedScrollView scrollView;
    public CharSequence title;
    public CharSequence message;
    public Drawable icon;
    public Button negativeButton;
    public Message neutralMessage;
    public Button positiveButton;
    public Message negativeMessage;
    public Message positiveMessage;
    public Button neutralButton;
    public AlertController$RecycleListView listView;
    /**
     * Starts at -1, which the constructor sets before anything else.
     */
    public int checkedItem;
    public final DialogClickListener handler;

    public AlertController(Context context, DialogHost dialog, Window window) {
        this.checkedItem = -1;
        this.handler = new DialogClickListener(this, 1);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        ButtonHandler buttonHandler = new ButtonHandler();
        // The handler holds the dialog only through a WeakReference, so pending button messages do
        // not by themselves keep the dialog reachable.
        buttonHandler.dialogRef = new WeakReference<>(dialog);
        this.dialogHandler = buttonHandler;
        // Indexes below are positions in StyleableAttrs.ALERT_DIALOG; any missing resource reads
        // as 0, and showTitle defaults to true.
        TypedArray array = context.obtainStyledAttributes(null, StyleableAttrs.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.titleResId = array.getResourceId(0, 0);
        // The values at indexes 2 and 5, and the dimension at index 1, are read but not kept.
        array.getResourceId(2, 0);
        this.buttonPanelResId = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.listLayoutResId = array.getResourceId(7, 0);
        this.iconResId = array.getResourceId(3, 0);
        this.showTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        // The TypedArray has to be recycled after the last read, so no read may follow this line.
        array.recycle();
        // Window features have to be requested before content is added to the window, which is why
        // this runs in the constructor.
        dialog.delegate().requestFeature(1);
    }

    /** Returns the first view if present, else the second; stubs are inflated. */
    public static ViewGroup replaceView(View original, View replacement) {
        // With no original view the replacement is used as is; for example, replaceView(null,
        // stub) returns the stub's inflated view.
        if (original == null) {
            if (replacement instanceof ViewStub) {
                return (ViewGroup)((ViewStub) replacement).inflate();
            }
            return (ViewGroup) replacement;
        }
        // When the original wins, the replacement is detached from its parent so that it is not
        // left in the layout next to the chosen view.
        if (replacement != null) {
            ViewParent viewParent = replacement.getParent();
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup)viewParent).removeView(replacement);
            }
        }
        if (original instanceof ViewStub) {
            return (ViewGroup)((ViewStub) original).inflate();
        }
        return (ViewGroup) original;
    }

    /**
     * which takes the DialogInterface button constants -1, -2 or -3; any other value goes to
     * Internal.fail with "Button does not exist".
     */
    public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener onClickListener) {
        Message message = null;
        if (onClickListener != null) {
            // Without a listener the message stays null, so the button's stored message is
            // cleared.
            message = this.dialogHandler.obtainMessage(which, onClickListener);
        }
        switch (which) {
            default: {
                Internal.fail("Button does not exist");
                break;
            }
            case -1: {
                this.positiveText = text;
                this.positiveMessage = message;

                break;
            }
            case -2: {
                this.negativeText = text;
                this.negativeMessage = message;

                break;
            }
            // This case comes last, so it needs no break.
            case -3: {
                this.neutralText = text;
                this.neutralMessage = message;
            }
        }
    }
}
