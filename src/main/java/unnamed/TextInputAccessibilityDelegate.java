/*
 * Fills the accessibility node for a TextInputLayout so screen readers get its text, hint,
 * placeholder, length limit, error and labels. The platform delegate fills the node first, and
 * this class then overrides fields from the layout's current state. The node, and each event sent,
 * go last to inputLayout.d's delegate.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
  public final TextInputLayout textInputLayout;

  public TextInputAccessibilityDelegate(final TextInputLayout textInputLayout) {
    super();
    this.textInputLayout = textInputLayout;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, FocusItem info) {
    AccessibilityNodeInfo nodeInfo = info.nodeInfo;
    this.platformDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);

    TextInputLayout inputLayout = this.textInputLayout;
    EditText editText = inputLayout.getEditText();
    // A layout without an EditText is treated as having empty text.
    CharSequence text = editText != null ? editText.getText() : null;
    final CharSequence charSeqHint = inputLayout.getHint();
    final CharSequence charSeqError = inputLayout.getError();
    final CharSequence placeholderText = inputLayout.getPlaceholderText();
    int maxLength = inputLayout.getCounterMaxLength();
    final CharSequence charSeqCounterOverflow = inputLayout.getCounterOverflowDescription();

    boolean isEmptyText = TextUtils.isEmpty(text);
    boolean isHintEmpty = TextUtils.isEmpty(charSeqHint);
    boolean hintIsShowing = inputLayout.w0;
    boolean errorVisible = !TextUtils.isEmpty(charSeqError) || !TextUtils.isEmpty(charSeqCounterOverflow);
    String displayedHintStr = isHintEmpty ? "" : charSeqHint.toString();
    InputLayoutParts parts = inputLayout.c;
    View placeholder = parts.labelView;

    // Visibility 0 is View.VISIBLE: a shown labelView labels the node and precedes it in
    // traversal; otherwise traversal follows counterView.
    if (placeholder.getVisibility() == 0) {
      nodeInfo.setLabelFor(placeholder);
      nodeInfo.setTraversalAfter(placeholder);
    } else {
      nodeInfo.setTraversalAfter(parts.counterView);
    }
    StringBuilder combinedTextBuilder;

    // Spoken text falls back from typed text to hint to placeholder; with hint "Name", placeholder
    // "Full name" and w0 false, the node reads "Name, Full name".
    if (!isEmptyText) {
      nodeInfo.setText(text);
    } else if (!TextUtils.isEmpty(displayedHintStr)) {
      nodeInfo.setText(displayedHintStr);
      if (!hintIsShowing && placeholderText != null) {
        combinedTextBuilder = (new StringBuilder()).append(displayedHintStr).append(", ").append(placeholderText);
        CharSequence combinedText1 = combinedTextBuilder.toString();
        nodeInfo.setText(combinedText1);
      }
    } else if (placeholderText != null) {
      nodeInfo.setText(placeholderText);
    }

    if (!TextUtils.isEmpty(displayedHintStr)) {
      nodeInfo.setHintText(displayedHintStr);
      // The hint counts as showing only while the field is empty.
      nodeInfo.setShowingHintText(isEmptyText);
    }

    // The limit is reported only when the text is exactly at it: with a counter max of 10, 10
    // characters report 10, while 9 characters report -1, meaning no limit.
    if (text == null || text.length() != maxLength) {
      maxLength = -1;
    }

    nodeInfo.setMaxTextLength(maxLength);

    if (errorVisible) {
      // Error text wins; the counter overflow description is used only when the error text is
      // empty.
      nodeInfo.setError(TextUtils.isEmpty(charSeqError) ? charSeqCounterOverflow : charSeqError);
    }

    View helperTextView = inputLayout.l.helperTextView;

    if (helperTextView != null) {
      // Runs after the earlier setLabelFor call, so a helper text view replaces labelView as the
      // labelled target.
      nodeInfo.setLabelFor(helperTextView);
    }

    inputLayout.d.getDelegate().initializeNodeInfo(info);
  }

  @Override
  public final void sendAccessibilityEvent(View host, AccessibilityEvent event) {
    super.sendAccessibilityEvent(host, event);
    this.textInputLayout.d.getDelegate().sendAccessibilityEvent(event);
  }

}
