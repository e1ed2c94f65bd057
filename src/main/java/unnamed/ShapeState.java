/*
 * Shared constant state for a shape drawable: paint style, tints, alpha, insets, transform values,
 * elevation and the shape models. newDrawable builds a ShapeStateDrawable over this state, and the
 * copy constructor starts a new state from an existing one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ShapeState extends Drawable.ConstantState {
    public Paint.Style paintStyle;
    public ColorStateList fillTint = null;
    public int alpha;
    public ColorStateList strokeTint = null;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect insets = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float rotation = 0.0f;
    public float cornerRadius;
    public float elevation = 0.0f;
    public int offsetX = 0;
    public int offsetY = 0;
    public ShapeModel shapeModel;
    public AppearanceOverlay shapeAppearance;
    public PathModel pathModel;

    /**
     * New states start fully opaque at alpha 255 and draw with FILL_AND_STROKE.
     */
    public ShapeState(ShapeModel shapeModel) {
        this.alpha = 255;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeModel;
        this.shapeAppearance = null;
    }

    public ShapeState(ShapeState shapeState) {
        this.alpha = 255;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        // Models and color state lists are copied as references, so the source and the copy share
        // those objects.
        this.shapeModel = shapeState.shapeModel;
        this.pathModel = shapeState.pathModel;
        this.shapeAppearance = shapeState.shapeAppearance;
        this.cornerRadius = shapeState.cornerRadius;
        this.fillTint = shapeState.fillTint;
        this.strokeTint = shapeState.strokeTint;
        this.tintMode = shapeState.tintMode;
        this.tint = shapeState.tint;
        this.alpha = shapeState.alpha;
        this.scaleX = shapeState.scaleX;
        this.offsetY = shapeState.offsetY;
        this.scaleY = shapeState.scaleY;
        this.rotation = shapeState.rotation;
        this.elevation = shapeState.elevation;
        this.offsetX = shapeState.offsetX;
        this.paintStyle = shapeState.paintStyle;
        // Insets are duplicated into a new Rect, so changing one state's insets does not change
        // the other's. Null insets stay null.
        if (shapeState.insets != null) {
            this.insets = new Rect(shapeState.insets);
        }
    }

    @Override
    public Drawable newDrawable() {
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        // Every drawable made here starts with both pending flags set to true.
        drawable.pendingUpdate = true;
        drawable.pendingRedraw = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports no configuration changes that this state depends on.
        return 0;
    }
}
