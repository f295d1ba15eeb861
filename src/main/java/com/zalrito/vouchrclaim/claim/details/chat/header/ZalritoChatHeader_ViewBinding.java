/*
 * Binder for ZalritoChatHeader. The constructor looks up each child view by id, assigns it to the
 * header's field, and wires clicks and the title editor's action key to the header's methods. The
 * header therefore depends on every id listed here being present in its layout. unbind reverses
 * this: it clears the fields and detaches every listener it added, and it may be called only once.
 */
package com.zalrito.vouchrclaim.claim.details.chat.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrclaim.claim.details.ActionButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ZalritoChatHeader_ViewBinding implements Unbinder {
  private ZalritoChatHeader target;

  /**
   * Each view that gets a listener is also kept here, so unbind can still detach the listener
   * after the matching field on the target has been nulled. Views that only fill a field have no
   * entry.
   */
  private View participantsViewRef;
  private View headerToolbarRef;
  private View titleTextViewRef;
  private View editTitleButtonRef;
  private View expandableLayoutRef;
  private View revealButtonRef;
  private View actionDropDownLayoutRef;
  private View editConversationNameRef;
  private View toggleActionButtonRef;

  @UiThread
  public ZalritoChatHeader_ViewBinding(final ZalritoChatHeader target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done separately for views that also get a listener, because the plain
    // View is needed both for the listener and for the ref field.
    view = Utils.findRequiredView(source, R.id.participantsView, "field 'participantsView' and method 'showInviteList'");
    target.participantsView = Utils.castView(view, R.id.participantsView, "field 'participantsView'", ParticipantsView.class);
    participantsViewRef = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a repeat click that arrives
    // in quick succession, so a double tap does not call the header method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInviteList();
      }
    });
    // The toolbar and the expandable layout at 252 both call toggleBar, so a tap on either area
    // toggles the bar.
    view = Utils.findRequiredView(source, R.id.headerToolbar, "field 'headerToolbar' and method 'toggleBar'");
    target.headerToolbar = Utils.castView(view, R.id.headerToolbar, "field 'headerToolbar'", Toolbar.class);
    headerToolbarRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBar();
      }
    });
    // Tapping the title text or the edit icon at 242 calls the same onClick method.
    view = Utils.findRequiredView(source, R.id.titleTextView, "field 'titleTextView' and method 'onClick'");
    target.titleTextView = Utils.castView(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    titleTextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The editTitleButton field is bound to the view whose id is editTitleIcon.
    view = Utils.findRequiredView(source, R.id.editTitleIcon, "field 'editTitleButton' and method 'onClick'");
    target.editTitleButton = Utils.castView(view, R.id.editTitleIcon, "field 'editTitleButton'", ImageView.class);
    editTitleButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.editTitleLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.titleEditLoadingSpinner, "field 'editTitleLoadingSpinner'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.expandableLayout, "field 'expandableLayout' and method 'toggleBar'");
    target.expandableLayout = Utils.castView(view, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    expandableLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBar();
      }
    });
    target.realTitleContainer = Utils.findRequiredViewAsType(source, R.id.realTitleContainer, "field 'realTitleContainer'", ViewGroup.class);
    target.toolbarBackgroundView = Utils.findRequiredViewAsType(source, R.id.toolbarBackgroundView, "field 'toolbarBackgroundView'", ViewGroup.class);
    // The edit field gets an editor-action listener rather than a click listener. Its ref is kept
    // as a plain View and is cast again when the listener is removed.
    view = Utils.findRequiredView(source, R.id.editConversationName, "field 'editConversationName' and method 'onEdited'");
    target.editConversationName = Utils.castView(view, R.id.editConversationName, "field 'editConversationName'", EditText.class);
    editConversationNameRef = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The header's boolean result is passed straight back, telling the text view whether the
        // action key was consumed.
        return target.onEdited(p0, p1, p2);
      }
    });
    target.backgroundColorView = Utils.findRequiredViewAsType(source, R.id.backgroundColorView, "field 'backgroundColorView'", FrameLayout.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", ViewGroup.class);
    // The reveal button is bound with a click listener that calls revealZalrito.
    view = Utils.findRequiredView(source, R.id.revealButton, "field 'revealButton' and method 'revealZalrito'");
    target.revealButton = Utils.castView(view, R.id.revealButton, "field 'revealButton'", ImageView.class);
    revealButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revealZalrito();
      }
    });
    target.actionButtonExpandableLayout = Utils.findRequiredViewAsType(source, R.id.actionButtonExpandableLayout, "field 'actionButtonExpandableLayout'", ExpandableLayout.class);
    // The drop-down layout and the toggle icon at 294 both call toggleActionButtonClicked, so
    // either one toggles the action area.
    view = Utils.findRequiredView(source, R.id.actionDropDownLayout, "field 'actionDropDownLayout' and method 'toggleActionButtonClicked'");
    target.actionDropDownLayout = Utils.castView(view, R.id.actionDropDownLayout, "field 'actionDropDownLayout'", LinearLayout.class);
    actionDropDownLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleActionButtonClicked();
      }
    });
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", ActionButton.class);
    view = Utils.findRequiredView(source, R.id.toggleActionButton, "field 'toggleActionButton' and method 'toggleActionButtonClicked'");
    target.toggleActionButton = Utils.castView(view, R.id.toggleActionButton, "field 'toggleActionButton'", ImageView.class);
    toggleActionButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleActionButtonClicked();
      }
    });
    target.headerStarterView = Utils.findRequiredViewAsType(source, R.id.headerStarterView, "field 'headerStarterView'", LinearLayout.class);
  }

  /**
   * All 17 view fields are cleared first, then the nine listeners are detached through the stored
   * refs. The null check comes before any of this, so a second call throws before it can reach
   * refs that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZalritoChatHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.participantsView = null;
    target.headerToolbar = null;
    target.titleTextView = null;
    target.editTitleButton = null;
    target.editTitleLoadingSpinner = null;
    target.expandableLayout = null;
    target.realTitleContainer = null;
    target.toolbarBackgroundView = null;
    target.editConversationName = null;
    target.backgroundColorView = null;
    target.titleContainer = null;
    target.revealButton = null;
    target.actionButtonExpandableLayout = null;
    target.actionDropDownLayout = null;
    target.actionButton = null;
    target.toggleActionButton = null;
    target.headerStarterView = null;

    // Setting the listener to null drops the anonymous listener, which holds a reference to the
    // header, so the views no longer keep the header alive.
    participantsViewRef.setOnClickListener(null);
    participantsViewRef = null;
    headerToolbarRef.setOnClickListener(null);
    headerToolbarRef = null;
    titleTextViewRef.setOnClickListener(null);
    titleTextViewRef = null;
    editTitleButtonRef.setOnClickListener(null);
    editTitleButtonRef = null;
    expandableLayoutRef.setOnClickListener(null);
    expandableLayoutRef = null;
    ((TextView) editConversationNameRef).setOnEditorActionListener(null);
    editConversationNameRef = null;
    revealButtonRef.setOnClickListener(null);
    revealButtonRef = null;
    actionDropDownLayoutRef.setOnClickListener(null);
    actionDropDownLayoutRef = null;
    toggleActionButtonRef.setOnClickListener(null);
    toggleActionButtonRef = null;
  }
}
