/*
 * Attaches a GiftTagView's fields to views found by id under a root view and sends their clicks to
 * the view's handler methods. The two-argument constructor does all the binding, and unbind undoes
 * it: it first nulls the target's fields and then detaches and forgets each kept click view. The
 * target and click-view fields are shared between the two, so unbind may only follow a
 * construction that finished. If a required view is missing or has the wrong type, the constructor
 * throws partway, and the fields assigned before that point stay set.
 */
package com.zalrito.vouchrcreate.create.gifttag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrito.vouchrclaim.claim.details.chat.header.ParticipantsView;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcreate.R;

/**
 * Binds the gift tag's views and click handlers. Several views share one handler, as in the
 * source's multi-id @OnClick lists. The closeZalritoMode list also names the raw id 2131690396,
 * which no R2 piece of this project holds; with no name to look up it is not bound, so only
 * close_zalrito_mode closes race mode.
 */
public class GiftTagView_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind clears it first, which marks the bindings as
   * gone.
   */
  private GiftTagView target;

  /**
   * There is one field for each view given a listener, 15 in all. The other 9 bound views have no
   * handler.
   */
  private View recipientProfileWebImageViewClickView;
  private View recipientNameTextViewClickView;
  private View recipientContactInformationTextViewClickView;
  private View chooseAFriendLayoutClickView;
  private View participantsViewClickView;
  private View inviteFriendsButtonClickView;
  private View makeRaceLayoutClickView;
  private View chooseFriendsButtonClickView;
  private View explainZalritoModeClickView;
  private View closeZalritoModeClickView;
  private View raceExplainZalritoModeClickView;
  private View raceParticipantsViewClickView;
  private View changeTimeLayoutClickView;
  private View doneButtonClickView;
  private View cancelButtonClickView;

  /**
   * Used when the view binds its own children.
   */
  @UiThread
  public GiftTagView_ViewBinding(GiftTagView target) {
    // The view itself is used as the root to search for children.
    this(target, target);
  }

  /**
   * Every lookup searches under source. If an id repeats there, the first match found is bound.
   */
  @UiThread
  public GiftTagView_ViewBinding(final GiftTagView target, View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped View is needed for the listener and the
    // click-view field as well as for the cast.
    View view;
    // Views without a handler are found and cast in one step. The quoted text names the field in
    // the exception thrown when the view is absent.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ViewGroup.class);
    target.recipentLayout = Utils.findRequiredViewAsType(source, R.id.recipent_layout, "field 'recipentLayout'", ViewGroup.class);
    // The description names both the field and the handler, so a missing view reports what would
    // stay unbound.
    view = Utils.findRequiredView(source, R.id.recipient_profile_web_image_view, "field 'recipientProfileWebImageView' and method 'chooseFriend'");
    // Throws if the found view is not a ProfileWebImage.
    target.recipientProfileWebImageView = Utils.castView(view, R.id.recipient_profile_web_image_view, "field 'recipientProfileWebImageView'", ProfileWebImage.class);
    // Each clicked view is kept so unbind can detach its listener after the field is nulled.
    recipientProfileWebImageViewClickView = view;
    // Debounced listeners share one enabled flag, so a burst of taps runs one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The profile image, the name, the contact line and the choose-a-friend layout all call
        // chooseFriend, so any tap in the recipient area picks a friend.
        target.chooseFriend();
      }
    });
    // Same find, cast, keep and listen steps as the image above.
    view = Utils.findRequiredView(source, R.id.recipient_name_text_view, "field 'recipientNameTextView' and method 'chooseFriend'");
    target.recipientNameTextView = Utils.castView(view, R.id.recipient_name_text_view, "field 'recipientNameTextView'", TextView.class);
    recipientNameTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFriend();
      }
    });
    // The third of the four views that call chooseFriend.
    view = Utils.findRequiredView(source, R.id.recipient_contact_information_text_view, "field 'recipientContactInformationTextView' and method 'chooseFriend'");
    target.recipientContactInformationTextView = Utils.castView(view, R.id.recipient_contact_information_text_view, "field 'recipientContactInformationTextView'", TextView.class);
    recipientContactInformationTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFriend();
      }
    });
    // The fourth chooseFriend view; it is cast as a plain ViewGroup.
    view = Utils.findRequiredView(source, R.id.choose_a_friend_layout, "field 'chooseAFriendLayout' and method 'chooseFriend'");
    target.chooseAFriendLayout = Utils.castView(view, R.id.choose_a_friend_layout, "field 'chooseAFriendLayout'", ViewGroup.class);
    chooseAFriendLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFriend();
      }
    });
    // A title with no handler, bound by a single lookup.
    target.inviteTitleTextView = Utils.findRequiredViewAsType(source, R.id.invite_title_text_view, "field 'inviteTitleTextView'", TextView.class);
    // The participants row and the invite button below both call inviteFriends.
    view = Utils.findRequiredView(source, R.id.participants_view, "field 'participantsView' and method 'inviteFriends'");
    target.participantsView = Utils.castView(view, R.id.participants_view, "field 'participantsView'", ParticipantsView.class);
    participantsViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    // The second view that calls inviteFriends; it is cast as a TextView.
    view = Utils.findRequiredView(source, R.id.invite_friends_button, "field 'inviteFriendsButton' and method 'inviteFriends'");
    target.inviteFriendsButton = Utils.castView(view, R.id.invite_friends_button, "field 'inviteFriendsButton'", TextView.class);
    inviteFriendsButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriends();
      }
    });
    // Bound with no click handler.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'emptyStateLayout'", ViewGroup.class);
    // The only view that calls makeRace.
    view = Utils.findRequiredView(source, R.id.make_race_layout, "field 'makeRaceLayout' and method 'makeRace'");
    target.makeRaceLayout = Utils.castView(view, R.id.make_race_layout, "field 'makeRaceLayout'", ViewGroup.class);
    makeRaceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeRace();
      }
    });
    // The race-mode container and its two labels have no handlers.
    target.zalritoModeLayout = Utils.findRequiredViewAsType(source, R.id.zalrito_mode_layout, "field 'zalritoModeLayout'", ViewGroup.class);
    target.raceTitleTextView = Utils.findRequiredViewAsType(source, R.id.race_title_text_view, "field 'raceTitleTextView'", TextView.class);
    target.raceSubHeaderTextView = Utils.findRequiredViewAsType(source, R.id.race_sub_header_text_view, "field 'raceSubHeaderTextView'", TextView.class);
    // This button and the race participants row both call chooseFriendsForRace.
    view = Utils.findRequiredView(source, R.id.choose_friends_button, "field 'chooseFriendsButton' and method 'chooseFriendsForRace'");
    target.chooseFriendsButton = Utils.castView(view, R.id.choose_friends_button, "field 'chooseFriendsButton'", TextView.class);
    chooseFriendsButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFriendsForRace();
      }
    });
    // The explain view here and the one in race mode both call showZalritoModeInstructions.
    view = Utils.findRequiredView(source, R.id.explain_zalrito_mode, "field 'explainZalritoMode' and method 'showZalritoModeInstructions'");
    target.explainZalritoMode = Utils.castView(view, R.id.explain_zalrito_mode, "field 'explainZalritoMode'", TextView.class);
    explainZalritoModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZalritoModeInstructions();
      }
    });
    // The field and the handler share the name closeZalritoMode. Java keeps fields and methods
    // apart, so the call with parentheses reaches the method.
    view = Utils.findRequiredView(source, R.id.close_zalrito_mode, "field 'closeZalritoMode' and method 'closeZalritoMode'");
    target.closeZalritoMode = Utils.castView(view, R.id.close_zalrito_mode, "field 'closeZalritoMode'", ImageView.class);
    closeZalritoModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeZalritoMode();
      }
    });
    // The second view that calls showZalritoModeInstructions, shown in race mode.
    view = Utils.findRequiredView(source, R.id.race_explain_zalrito_mode, "field 'raceExplainZalritoMode' and method 'showZalritoModeInstructions'");
    target.raceExplainZalritoMode = Utils.castView(view, R.id.race_explain_zalrito_mode, "field 'raceExplainZalritoMode'", TextView.class);
    raceExplainZalritoModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showZalritoModeInstructions();
      }
    });
    // The second view that calls chooseFriendsForRace.
    view = Utils.findRequiredView(source, R.id.race_participants_view, "field 'raceParticipantsView' and method 'chooseFriendsForRace'");
    target.raceParticipantsView = Utils.castView(view, R.id.race_participants_view, "field 'raceParticipantsView'", ParticipantsView.class);
    raceParticipantsViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFriendsForRace();
      }
    });
    // Bound with no click handler.
    target.bottomTagLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tag_layout, "field 'bottomTagLayout'", ViewGroup.class);
    // The only view that calls changeOpeningDateTime.
    view = Utils.findRequiredView(source, R.id.change_time_layout, "field 'changeTimeLayout' and method 'changeOpeningDateTime'");
    target.changeTimeLayout = Utils.castView(view, R.id.change_time_layout, "field 'changeTimeLayout'", ViewGroup.class);
    changeTimeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOpeningDateTime();
      }
    });
    // Shows the time; taps on the layout around it go to changeOpeningDateTime.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    // Done and cancel are BottomBarButtons; each calls its own handler.
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'doneClicked'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", BottomBarButton.class);
    doneButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
    // The cast fails if cancel_button is not a BottomBarButton.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'cancelClicked'");
    target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", BottomBarButton.class);
    cancelButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled.
    GiftTagView target = this.target;
    // Unbind is one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in GiftTagView that reads any of these 24 fields gets null.
    target.topLayout = null;
    target.recipentLayout = null;
    target.recipientProfileWebImageView = null;
    target.recipientNameTextView = null;
    target.recipientContactInformationTextView = null;
    target.chooseAFriendLayout = null;
    target.inviteTitleTextView = null;
    target.participantsView = null;
    target.inviteFriendsButton = null;
    target.emptyStateLayout = null;
    target.makeRaceLayout = null;
    target.zalritoModeLayout = null;
    target.raceTitleTextView = null;
    target.raceSubHeaderTextView = null;
    target.chooseFriendsButton = null;
    target.explainZalritoMode = null;
    target.closeZalritoMode = null;
    target.raceExplainZalritoMode = null;
    target.raceParticipantsView = null;
    target.bottomTagLayout = null;
    target.changeTimeLayout = null;
    target.timeTextView = null;
    target.doneButton = null;
    target.cancelButton = null;

    // Removes each listener so that later taps no longer reach the target's handlers, then drops
    // the view reference.
    recipientProfileWebImageViewClickView.setOnClickListener(null);
    recipientProfileWebImageViewClickView = null;
    recipientNameTextViewClickView.setOnClickListener(null);
    recipientNameTextViewClickView = null;
    recipientContactInformationTextViewClickView.setOnClickListener(null);
    recipientContactInformationTextViewClickView = null;
    chooseAFriendLayoutClickView.setOnClickListener(null);
    chooseAFriendLayoutClickView = null;
    participantsViewClickView.setOnClickListener(null);
    participantsViewClickView = null;
    inviteFriendsButtonClickView.setOnClickListener(null);
    inviteFriendsButtonClickView = null;
    makeRaceLayoutClickView.setOnClickListener(null);
    makeRaceLayoutClickView = null;
    chooseFriendsButtonClickView.setOnClickListener(null);
    chooseFriendsButtonClickView = null;
    explainZalritoModeClickView.setOnClickListener(null);
    explainZalritoModeClickView = null;
    // The close control's listener is removed like the rest.
    closeZalritoModeClickView.setOnClickListener(null);
    closeZalritoModeClickView = null;
    raceExplainZalritoModeClickView.setOnClickListener(null);
    raceExplainZalritoModeClickView = null;
    raceParticipantsViewClickView.setOnClickListener(null);
    raceParticipantsViewClickView = null;
    changeTimeLayoutClickView.setOnClickListener(null);
    changeTimeLayoutClickView = null;
    doneButtonClickView.setOnClickListener(null);
    doneButtonClickView = null;
    // The last of the 15 click views is detached and dropped.
    cancelButtonClickView.setOnClickListener(null);
    cancelButtonClickView = null;
  }
}
