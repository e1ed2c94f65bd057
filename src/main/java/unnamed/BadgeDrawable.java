/*
 * Draws a badge, which is a filled shape that can hold centered text or a number, placed against
 * an anchor view. Settings in the state object choose the shape, colors, sizes, offsets and
 * gravity. updateBadgeBounds turns these settings and the anchor's drawing rect into a center
 * point and half sizes. It can then clamp that box inside an ancestor view and hands the resulting
 * rect to the shape drawable. draw paints the shape and then the text from getBadgeText at that
 * center. Context, anchor and custom parent are held weakly, so each step that reads them checks
 * for null first.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.brametro.melonticket.R;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

public final class BadgeDrawable extends Drawable implements TextSizeChangeListener
{
    /**
     * Held weakly. When it has been cleared, shape and bounds updates return early and labels over
     * a limit become the empty string.
     */
    public final WeakReference contextRef;
    public final ShapedDrawable shapeDrawable;
    public final TextHelper textHelper;
    public final Rect badgeBounds;
    /**
     * Corner radius for the current text or no-text case. A value of -1 means the badge is sized
     * from the width and height settings instead.
     */
    public float badgeRadius;
    /**
     * Half the badge's width and height. With text, halfWidth is raised to at least halfHeight, so
     * the badge is never narrower than it is tall.
     */
    public float halfWidth;
    public float halfHeight;
    /**
     * Badge center, in the anchor's drawing-rect coordinates, or in the custom parent's
     * coordinates when one is set.
     */
    public float originX;
    public float originY;
    /**
     * Largest number shown as it is. Larger numbers show this value through the over-limit format,
     * and -2 means there is no cap.
     */
    public final int maxCharacterCount;
    public final BadgeSettings state;
    /**
     * Set by attachToAnchor. No bounds are computed while these are null or cleared.
     */
    public WeakReference anchorView;
    public WeakReference customBadgeParent;

    public BadgeDrawable(Context context)
    {
        this.contextRef = new WeakReference<>(context);
        Coroutines.checkTheme(context, Coroutines.DEFAULT_ATTR, "Theme.MaterialComponents");

        this.badgeBounds = new Rect();

        this.textHelper = new TextHelper(this);
        Paint textPaint = this.textHelper.paint;
        textPaint.setTextAlign(Paint.Align.CENTER);

        this.state = new BadgeSettings(context);
        Object shapeDefaults = ShapedDrawable.DEFAULT;
        // The first shape uses the text or no-text resource pair, depending on whether the
        // settings already hold text or a number.
        this.shapeDrawable = new ShapedDrawable(ShapeModel.builder(context,
                hasText() ? this.state.currentState.shapeResTextA.intValue() : this.state.currentState.shapeResNoTextA.intValue(),
                hasText() ? this.state.currentState.shapeResTextB.intValue() : this.state.currentState.shapeResNoTextB.intValue())
                .build());

        updateShapeAppearance();

        Context newContext = (Context) this.contextRef.get();
        if (newContext != null)
        {
            TextStyle textAppearance = new TextStyle(newContext, this.state.currentState.textAppearanceRes);
            if (this.textHelper.textAppearance != textAppearance)
            {
                this.textHelper.updateTextAppearance(textAppearance, newContext);
                textPaint.setColor(this.state.currentState.textColor.intValue());
                invalidateSelf();
                updateBadgeBounds();
                invalidateSelf();
            }
        }

        int maxChars = this.state.currentState.maxBadgeChars;
        // A character limit of n allows numbers up to 10^(n-1) - 1. For example, a limit of 4
        // gives 999, so 1234 is shown through the over-limit format. A limit of -2 uses the
        // configured maximum number instead.
        this.maxCharacterCount = maxChars != -2 ? (int) Math.pow(10.0, maxChars - 1.0) - 1 : this.state.currentState.maxBadgeNumber;

        TextHelper textHelper = this.textHelper;
        // Marking the text helper dirty forces the next bounds pass to measure the label again.
        textHelper.dirty = true;
        updateBadgeBounds();
        invalidateSelf();

        textHelper.dirty = true;
        updateShapeAppearance();
        updateBadgeBounds();
        invalidateSelf();

        textPaint.setAlpha(getAlpha());
        invalidateSelf();

        ColorStateList badgeColor = ColorStateList.valueOf(this.state.currentState.backgroundColor);
        // The fill is replaced only when the color list object differs from the current one.
        if (this.shapeDrawable.state.fillColor != badgeColor)
        {
            this.shapeDrawable.setFillColor(badgeColor);
            invalidateSelf();
        }

        textPaint.setColor(this.state.currentState.textColor.intValue());
        invalidateSelf();

        if (this.anchorView != null && this.anchorView.get() != null)
        {
            View anchor = (View) this.anchorView.get();
            WeakReference parentRef = this.customBadgeParent;
            attachToAnchor(anchor, parentRef != null ? (FrameLayout) parentRef.get() : null);
        }
        updateBadgeBounds();

        // Visibility comes from the settings, and the false argument asks not to restart the
        // drawable.
        setVisible(this.state.currentState.visible, false);
    }

    /**
     * Only requests a redraw. Sizes change only when updateBadgeBounds runs again.
     */
    @Override
    public final void onTextSizeChange()
    {
        invalidateSelf();
    }

    /**
     * Moves originX and originY so the badge box stays inside the first ancestor reached that is
     * stopView or whose parent does not have child clipping turned off. The walk starts from the
     * custom parent with zero offset, or else from the anchor's parent with the anchor's own X and
     * Y. It adds each level's X and Y so the box can be compared in the final ancestor's space.
     */
    public final void clampToParent(View anchorView, View customBadgeParent)
    {
        float dx = 0f;
        float dy = 0f;
        ViewParent viewParent = getCustomBadgeParent();
        if (viewParent == null)
        {
            dy = anchorView.getY();
            dx = anchorView.getX();
            viewParent = anchorView.getParent();
        }
        while (viewParent instanceof View && (viewParent != customBadgeParent) && viewParent.getParent() instanceof ViewGroup && !((ViewGroup) viewParent.getParent()).getClipChildren())
        {
            dy += ((View) viewParent).getY();
            dx += ((View) viewParent).getX();
            viewParent = viewParent.getParent();
        }

        if (viewParent instanceof View)
        {
            float left = (this.originX - this.halfWidth) + dx;
            float right = ((this.halfWidth + this.originX) - ((View) viewParent).getWidth()) + dx;
            float top = (this.originY - this.halfHeight) + dy;
            float bottom = ((this.halfHeight + this.originY) - ((View) viewParent).getHeight()) + dy;

            // Each edge is checked in turn, and bottom and right run last, so those corrections
            // win when the badge is larger than the container. Example: originX 5, halfWidth 10
            // and dx 0 give left -5, so originX becomes 10.
            if (top < 0f) this.originY += Math.abs(top);
            if (left < 0f) this.originX += Math.abs(left);
            if (bottom > 0f) this.originY -= Math.abs(bottom);
            if (right > 0f) this.originX -= Math.abs(right);
        }
    }

    /**
     * Explicit text takes priority over a number. Text longer than the limit keeps its first limit
     * - 1 characters, which go with an ellipsis into a format resource; for example, a limit of 4
     * and "abcdef" pass "abc". Numbers are formatted in the settings' locale, and above
     * maxCharacterCount the cap and a plus sign go through another format resource. The result is
     * null when there is neither text nor a number.
     */
    public final String getBadgeText()
    {
        if (this.state.currentState.text != null)
        {
            int maxBadgeChars = this.state.currentState.maxBadgeChars;
            if (maxBadgeChars == -2 || this.state.currentState.text == null || this.state.currentState.text.length() <= maxBadgeChars)
            {
                return this.state.currentState.text;
            }
            Context context = (Context) this.contextRef.get();
            return context == null ? "" : String.format(context.getString(R.string.m3_exceed_max_badge_text_suffix), new Object[]{this.state.currentState.text.substring(0, maxBadgeChars - 1), "…"});
        }
        else
        {
            if (!hasNumber())
            {
                return null;
            }
            int maxCharacterCount = this.maxCharacterCount;
            if (maxCharacterCount == -2 || getNumber() <= maxCharacterCount)
            {
                return NumberFormat.getInstance(this.state.currentState.numberLocale).format(getNumber());
            }
            Context context = (Context) this.contextRef.get();
            return context == null ? "" : String.format(this.state.currentState.numberLocale, context.getString(R.string.mtrl_exceed_max_badge_number_suffix), new Object[]{Integer.valueOf(maxCharacterCount), "+"});
        }
    }

    public final FrameLayout getCustomBadgeParent()
    {
        WeakReference weakReference = this.customBadgeParent;
        return weakReference != null ? (FrameLayout) weakReference.get() : null;
    }

    /**
     * Paints nothing for empty bounds, zero alpha or an invisible badge. The text is drawn
     * center-aligned at originX, with its baseline at originY minus the text bounds' vertical
     * center, which centers the glyphs on originY. That baseline is rounded, or truncated when the
     * text bounds lie wholly at or above the baseline.
     */
    @Override
    public final void draw(Canvas canvas)
    {
        Rect bounds = getBounds();
        if (bounds.isEmpty() || getAlpha() == 0 || !isVisible())
        {
            return;
        }
        this.shapeDrawable.draw(canvas);
        if (hasText())
        {
            String badgeText = getBadgeText();
            if (badgeText != null)
            {
                Rect textBounds = new Rect();
                TextHelper textHelper = this.textHelper;
                textHelper.paint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
                float exactCenterY = this.originY - textBounds.exactCenterY();
                canvas.drawText(badgeText, this.originX, textBounds.bottom <= 0 ? (int) exactCenterY : Math.round(exactCenterY), textHelper.paint);
            }
        }
    }

    /**
     * The value -1 marks no number and is reported as 0.
     */
    public final int getNumber()
    {
        int i = this.state.currentState.number;
        if (i != -1)
        {
            return i;
        }
        return 0;
    }

    public final boolean hasText()
    {
        return this.state.currentState.text != null || hasNumber();
    }

    /**
     * A number counts only when no text is set, so text hides any number.
     */
    public final boolean hasNumber()
    {
        return this.state.currentState.text == null && this.state.currentState.number != -1;
    }

    @Override
    public final int getAlpha()
    {
        return this.state.currentState.alpha;
    }

    @Override
    public final int getIntrinsicHeight()
    {
        return this.badgeBounds.height();
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return this.badgeBounds.width();
    }

    @Override
    public final boolean isStateful()
    {
        return false;
    }

    @Override
    public final int getOpacity()
    {
        return -3;
    }

    /**
     * Alpha is written to both the saved and the current settings, then copied into the text
     * paint.
     */
    @Override
    public final void setAlpha(int i)
    {
        this.state.savedState.alpha = i;
        this.state.currentState.alpha = i;
        TextHelper textHelper = this.textHelper;
        textHelper.paint.setAlpha(getAlpha());
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter)
    {
    }

    /**
     * Rebuilds the shape from the text or no-text resource pair, so it has to run again when text
     * or a number appears or goes away. It does nothing once the context has been cleared.
     */
    public final void updateShapeAppearance()
    {
        Context context = (Context) this.contextRef.get();
        if (context == null)
        {
            return;
        }
        this.shapeDrawable.setShapeAppearanceModel(ShapeModel.builder(context,
                hasText() ? this.state.currentState.shapeResTextA.intValue() : this.state.currentState.shapeResNoTextA.intValue(),
                hasText() ? this.state.currentState.shapeResTextB.intValue() : this.state.currentState.shapeResNoTextB.intValue())
                .build());
        invalidateSelf();
    }

    /**
     * Stores both views weakly and turns off child and padding clipping on the anchor's parent so
     * the badge can extend past the anchor. It then recomputes the bounds. The anchor's parent
     * must be a ViewGroup, while customParent may be null.
     */
    public final void attachToAnchor(View anchor, FrameLayout customParent)
    {
        this.anchorView = new WeakReference<>(anchor);
        this.customBadgeParent = new WeakReference<>(customParent);
        ViewGroup group = (ViewGroup) anchor.getParent();
        group.setClipChildren(false);
        group.setClipToPadding(false);
        updateBadgeBounds();
        invalidateSelf();
    }

    /**
     * Recomputes the center and half sizes, then badgeBounds and the shape. It needs both a live
     * context and a live anchor; otherwise the previous bounds stay. The old bounds are copied
     * first so the shape's bounds are reset only when they change.
     */
    public final void updateBadgeBounds()
    {
        Context context = (Context) this.contextRef.get();
        WeakReference weakReference = this.anchorView;
        View anchor = weakReference != null ? (View) weakReference.get() : null;
        if (context == null || anchor == null)
        {
            return;
        }
        Rect previousBounds = new Rect();
        previousBounds.set(this.badgeBounds);
        Rect anchorRect = new Rect();
        anchor.getDrawingRect(anchorRect);
        WeakReference parentRef = this.customBadgeParent;
        ViewGroup customParent = parentRef != null ? (ViewGroup) parentRef.get() : null;
        if (customParent != null)
        {
            // With a custom parent, the anchor rect is converted into that parent's coordinates,
            // so the center and bounds are expressed there.
            customParent.offsetDescendantRectToMyCoords(anchor, anchorRect);
        }

        this.badgeRadius = hasText() ? this.state.radiusText : this.state.radiusNoText;
        // A set radius fixes both half sizes. A radius of -1 uses half the configured width and
        // height, rounded, so a height of 16 gives 8.
        if (this.badgeRadius != -1.0f)
        {
            this.halfWidth = this.badgeRadius;
            this.halfHeight = this.badgeRadius;
        }
        else
        {
            this.halfWidth = (float) Math.round((hasText() ? this.state.widthText : this.state.widthNoText) / 2.0f);
            this.halfHeight = (float) Math.round((hasText() ? this.state.heightText : this.state.heightNoText) / 2.0f);
        }
        String badgeText = null;
        if (hasText())
        {
            badgeText = getBadgeText();
            TextHelper textHelper = this.textHelper;
            float textWidth;
            // The label is measured only while the helper is marked dirty; otherwise its cached
            // width is reused.
            if (!textHelper.dirty)
            {
                textWidth = textHelper.textWidth;
            }
            else
            {
                textHelper.measure(badgeText);
                textWidth = textHelper.textWidth;
            }
            this.halfWidth = Math.max(this.halfWidth, (textWidth / 2.0f) + this.state.currentState.horizontalInset.intValue());
            float previousHalfHeight = this.halfHeight;
            if (textHelper.dirty)
            {
                textHelper.measure(badgeText);
            }
            this.halfHeight = Math.max(previousHalfHeight, (textHelper.textHeight / 2.0f) + this.state.currentState.verticalInset.intValue());
            // Example: base half sizes 8, text 20 wide and 12 high, insets 4 and 2. Then halfWidth
            // = max(8, 10 + 4) = 14 and halfHeight = max(8, 6 + 2) = 8, and halfWidth stays 14.
            this.halfWidth = Math.max(this.halfWidth, this.halfHeight);
        }

        int horizontalMode = this.state.horizontalMode;
        int verticalMode = this.state.verticalMode;
        int verticalOffset = this.state.currentState.verticalOffset;
        if (hasText())
        {
            verticalOffset = this.state.currentState.verticalOffsetWithText;
            Context currentContext = (Context) this.contextRef.get();
            if (currentContext != null)
            {
                // With text and a live context, the offset is interpolated toward the offset minus
                // fontScaleOffset. The amount comes from an eased cubic curve evaluated at
                // fontScale - 1.
                verticalOffset = Interpolation.lerp(verticalOffset, Interpolation.cubicBezier(0.0f, 1.0f, 0.3f, 1.0f, currentContext.getResources().getConfiguration().fontScale - 1.0f), verticalOffset - this.state.currentState.fontScaleOffset.intValue());
            }
        }

        // Vertical mode 0 shifts the center toward the chosen anchor edge by the rounded half
        // height, so the offset reaches the badge's inner edge rather than its center.
        int adjustedVerticalOffset = verticalMode == 0 ? verticalOffset - Math.round(this.halfHeight) : verticalOffset;
        int verticalDistance = adjustedVerticalOffset + this.state.currentState.verticalPadding.intValue();
        // For gravity 8388691 or 8388693, the center sits verticalDistance above the anchor's
        // bottom. Any other gravity places it below the top.
        if (this.state.currentState.gravity == 8388691 || this.state.currentState.gravity == 8388693)
        {
            this.originY = anchorRect.bottom - verticalDistance;
        }
        else
        {
            this.originY = anchorRect.top + verticalDistance;
        }

        int horizontalOffset = hasText() ? this.state.currentState.horizontalOffsetWithText : this.state.currentState.horizontalOffset;
        // When verticalMode is 1, an extra horizontal offset for the text or no-text case is
        // added.
        int adjustedHorizontalOffset = verticalMode == 1 ? horizontalOffset + (hasText() ? this.state.horizontalOffsetText : this.state.horizontalOffsetNoText) : horizontalOffset;
        int horizontalDistance = adjustedHorizontalOffset + this.state.currentState.horizontalPadding.intValue();
        // With layout direction 0, gravity 8388659 or 8388691 measures from the anchor's left edge
        // and other gravities measure from its right edge. A nonzero direction swaps the sides.
        if (this.state.currentState.gravity == 8388659 || this.state.currentState.gravity == 8388691)
        {
            // Mode 0 places the center halfWidth inside the edge, then moves it outward by twice
            // halfHeight minus horizontalDistance. Other modes place it halfWidth outside the edge
            // and pull it back in by horizontalDistance.
            if (horizontalMode == 0)
            {
                if (anchor.getLayoutDirection() != 0)
                {
                    this.originX = (anchorRect.right - this.halfWidth) + ((this.halfHeight * 2.0f) - horizontalDistance);
                }
                else
                {
                    this.originX = (anchorRect.left + this.halfWidth) - ((this.halfHeight * 2.0f) - horizontalDistance);
                }
            }
            else
            {
                if (anchor.getLayoutDirection() == 0)
                {
                    this.originX = (anchorRect.left - this.halfWidth) + horizontalDistance;
                }
                else
                {
                    this.originX = (anchorRect.right + this.halfWidth) - horizontalDistance;
                }
            }
        }
        else
        {
            if (horizontalMode != 0)
            {
                if (anchor.getLayoutDirection() != 0)
                {
                    this.originX = anchorRect.left - this.halfWidth + horizontalDistance;
                }
                else
                {
                    this.originX = (anchorRect.right + this.halfWidth) - horizontalDistance;
                }
            }
            else
            {
                if (anchor.getLayoutDirection() == 0)
                {
                    // Example: right edge 100, halfWidth 14, halfHeight 8 and distance 6 give 100
                    // - 14 + (16 - 6) = 96.
                    this.originX = anchorRect.right - this.halfWidth + ((this.halfHeight * 2.0f) - horizontalDistance);
                }
                else
                {
                    this.originX = (anchorRect.left + this.halfWidth) - ((this.halfHeight * 2.0f) - horizontalDistance);
                }
            }
        }

        if (this.state.currentState.clampToParent)
        {
            // With clamping on, the walk stops at the grandparent of the badge's container (the
            // custom parent, or else the anchor's parent), and clamping runs only if both are
            // Views. With clamping off, the walk goes up to the first ancestor whose parent clips
            // children.
            ViewParent viewParent = getCustomBadgeParent() == null ? anchor.getParent() : getCustomBadgeParent();
            if ((viewParent instanceof View) && (viewParent.getParent() instanceof View))
            {
                clampToParent(anchor, (View) viewParent.getParent());
            }
        }
        else
        {
            clampToParent(anchor, null);
        }

        // The bounds are truncated to ints around the center: center 96 with halfWidth 14 gives
        // left 82 and right 110.
        this.badgeBounds.set((int) (this.originX - this.halfWidth), (int) (this.originY - this.halfHeight), (int) (this.originX + this.halfWidth), (int) (this.originY + this.halfHeight));
        float radius = this.badgeRadius;
        ShapedDrawable materialShapeDrawable = this.shapeDrawable;
        // With a fixed radius, all four corners are rebuilt to that radius.
        if (radius != -1.0f)
        {
            ShapeModelBuilder builder = materialShapeDrawable.state.shapeAppearanceModel.toBuilder();
            builder.topLeft = new FixedCornerSize(radius);
            builder.topRight = new FixedCornerSize(radius);
            builder.bottomLeft = new FixedCornerSize(radius);
            builder.bottomRight = new FixedCornerSize(radius);
            materialShapeDrawable.setShapeAppearanceModel(builder.build());
        }
        if (!previousBounds.equals(this.badgeBounds))
        {
            materialShapeDrawable.setBounds(this.badgeBounds);
        }
    }

    @Override
    public final boolean onStateChange(int[] iArr)
    {
        return super.onStateChange(iArr);
    }
}
