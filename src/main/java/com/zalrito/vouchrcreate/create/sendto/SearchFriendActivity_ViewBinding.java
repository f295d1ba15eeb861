/*
 * Wires the views of a SearchFriendActivity layout into the activity's fields and sends taps on
 * the done button, the close button and the friend list to the activity's methods. The constructor
 * looks up each required view by id in a source view, casts it to the expected widget type and
 * attaches a listener. It also keeps each view that has a listener, so unbind can detach it later.
 * unbind clears the activity's fields and the listeners, and a second call throws.
 */
package com.zalrito.vouchrcreate.create.sendto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrcreate.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  private View doneButtonView;
  private View closeButtonView;
  private View friendListView;

  @UiThread
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    // Uses the window's decor view as the lookup source, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    target.searchEditTextView = Utils.findRequiredViewAsType(source, R.id.searchEditTextView, "field 'searchEditTextView'", EditText.class);
    target.selectedFriendLayout = Utils.findRequiredViewAsType(source, R.id.selectedFriendLayout, "field 'selectedFriendLayout'", FrameLayout.class);
    // The description string names both the field and the click method; ButterKnife uses it in the
    // error it raises when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'actionDoneButton'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", TextView.class);
    doneButtonView = view;
    // DebouncingOnClickListener filters out clicks that come in quick succession, so a rapid
    // double tap does not run actionDoneButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionDoneButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'close'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.friendListLayoutListView, "field 'zalritoFriendLayoutListView' and method 'friendSelected'");
    target.zalritoFriendLayoutListView = Utils.castView(view, R.id.friendListLayoutListView, "field 'zalritoFriendLayoutListView'", ListView.class);
    friendListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.friendSelected(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendActivity target = this.target;
    // target is cleared right after this check, so any repeated unbind call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditTextView = null;
    target.selectedFriendLayout = null;
    target.doneButton = null;
    target.closeButton = null;
    target.zalritoFriendLayoutListView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    ((AdapterView<?>) friendListView).setOnItemClickListener(null);
    friendListView = null;
  }
}
