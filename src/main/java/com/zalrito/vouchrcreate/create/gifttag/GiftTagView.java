/*
 * A FrameLayout that draws a gift tag. Its upper area picks who receives the gift: either one
 * contact plus invited friends, or a race among chosen friends. Its lower area shows the opening
 * date and time and holds the done and cancel buttons. The chosen recipient, the realm, the ids of
 * friends in viewers and the picked calendar are shared state. Tap handlers and the public
 * prepopulate, showContacts, addFriends and addFriendsToRace methods change that state, and
 * doneClicked hands it to the GiftTagListener. The handlers that open other screens cast the
 * context to GiftTagActivity, so the view must live inside that activity.
 */
package com.zalrito.vouchrcreate.create.gifttag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zalrito.vouchrclaim.claim.details.chat.header.ParticipantsView;
import com.zalrito.vouchrclaim.claim.details.chat.header.Viewer;
import com.zalrito.vouchrcommon.TiledCurvedDrawable;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.invitefriends.InviteFriendsActivity;
import com.zalrito.vouchrcommon.ui.components.BottomBarButton;
import com.zalrito.vouchrcommon.ui.components.ProfileWebImage;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.DateTimeSetListener;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewWeightAnimationWrapper;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.component.DatePickerDialog;
import com.zalrito.vouchrcreate.create.sendto.SearchFriendActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Implements DateTimeSetListener so the DatePickerDialog opened by changeOpeningDateTime can
 * report the picked date back through setDateTime.
 */
public class GiftTagView extends FrameLayout implements DateTimeSetListener {

    /**
     * Default weights give the upper area 40% and the lower area 60%. Once a recipient or race is
     * shown, the two constants are passed in swapped order, so the upper area grows to 60%.
     */
    private static final float DEFAULT_TOP_WEIGHT = 0.40f;
    private static final float DEFAULT_BOTTOM_WEIGHT = 0.60f;
    private static final int DURATION = 500;
    /**
     * Vertical centre of the tag hole, in units that onDraw divides by 3 and scales by screen
     * density.
     */
    private int tagHoleY = 70;
    /**
     * Inner hole radius used in onDraw. It is set to 25 in init, and the ring drawn around it is
     * 20 units wider.
     */
    private int radius;
    private Paint clearPaint;
    private Paint bluePaint;
    private Contact recipient;
    /**
     * Holds the single recipient set by showContacts. It is passed to SearchFriendActivity as the
     * current selection and is emptied by addFriendsToRace.
     */
    private List<Contact> contactList = new ArrayList<>();
    /**
     * User ids of invited friends or race members. doneClicked reports them, and the invite
     * screens receive them as preselected ids. Null users are skipped when the list is filled.
     */
    private List<Long> viewers = new ArrayList<>();
    /**
     * Stays null until a date is set, in which case doneClicked reports a time of 0.
     */
    private Calendar calendar;
    private Realm realm = Realm.NONE;

    @BindView(R.id.top_layout) protected ViewGroup topLayout;
    @BindView(R.id.recipent_layout) protected ViewGroup recipentLayout;
    @BindView(R.id.recipient_profile_web_image_view) protected ProfileWebImage recipientProfileWebImageView;
    @BindView(R.id.recipient_name_text_view) protected TextView recipientNameTextView;
    @BindView(R.id.recipient_contact_information_text_view) protected TextView recipientContactInformationTextView;
    @BindView(R.id.choose_a_friend_layout) protected ViewGroup chooseAFriendLayout;
    @BindView(R.id.invite_title_text_view) protected TextView inviteTitleTextView;
    @BindView(R.id.participants_view) protected ParticipantsView participantsView;
    @BindView(R.id.invite_friends_button) protected TextView inviteFriendsButton;
    @BindView(R.id.empty_state_layout) protected ViewGroup emptyStateLayout;
    @BindView(R.id.make_race_layout) protected ViewGroup makeRaceLayout;
    @BindView(R.id.zalrito_mode_layout) protected ViewGroup zalritoModeLayout;
    @BindView(R.id.race_title_text_view) protected TextView raceTitleTextView;
    @BindView(R.id.race_sub_header_text_view) protected TextView raceSubHeaderTextView;
    @BindView(R.id.choose_friends_button) protected TextView chooseFriendsButton;
    @BindView(R.id.explain_zalrito_mode) protected TextView explainZalritoMode;
    @BindView(R.id.close_zalrito_mode) protected ImageView closeZalritoMode;
    @BindView(R.id.race_explain_zalrito_mode) protected TextView raceExplainZalritoMode;
    @BindView(R.id.race_participants_view) protected ParticipantsView raceParticipantsView;

    @BindView(R.id.bottom_tag_layout) protected ViewGroup bottomTagLayout;
    @BindView(R.id.change_time_layout) protected ViewGroup changeTimeLayout;
    @BindView(R.id.time_text_view) protected TextView timeTextView;
    @BindView(R.id.done_button) protected BottomBarButton doneButton;
    @BindView(R.id.cancel_button) protected BottomBarButton cancelButton;

    private GiftTagListener giftTagListener;

    public GiftTagView(@NonNull Context context) {
        super(context);
        init();
    }

    public GiftTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftTagView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setGiftTagListener(GiftTagListener giftTagListener){
        this.giftTagListener = giftTagListener;
    }

    /**
     * realm picks the mode: ZALRITO_MODE builds a race from users, anything else shows
     * mainContact with users as invited friends. A datetime of 0 means no opening date, and the
     * time label is left unchanged.
     */
    public void prepopulate(Contact mainContact, Realm realm,  List<User> users, long datetime){
        // For any realm other than ZALRITO_MODE, showContacts resets realm to NONE, so the value
        // stored here only lasts in race mode.
        recipient = mainContact;
        this.realm = realm;
        if(realm == Realm.ZALRITO_MODE){
             // makeRace must run before addFriendsToRace: it sets the realm and reveals the race
             // layout that addFriendsToRace then fills.
             makeRace();
            addFriendsToRace(users);
        }
        else{
            showContacts(mainContact, users);
        }

        if(datetime != 0){
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(datetime);
            setDateTime(cal, true);
        }
    }

    private void init() {
        // ButterKnife.bind must follow inflation, and every bound view must exist before
        // changeWeights below reads topLayout and bottomTagLayout.
        View view = inflate(getContext(), R.layout.gift_tag_view, this);
        ButterKnife.bind(this, view);
        chooseAFriendLayout.setOnTouchListener(new SpringTouchListener());
        makeRaceLayout.setOnTouchListener(new SpringTouchListener());
        inviteFriendsButton.setOnTouchListener(new SpringTouchListener());
        chooseFriendsButton.setOnTouchListener(new SpringTouchListener());
        closeZalritoMode.setOnTouchListener(new SpringTouchListener());
        changeWeights(DEFAULT_TOP_WEIGHT, DEFAULT_BOTTOM_WEIGHT);

        Drawable sideDrawable = new TiledCurvedDrawable(BitmapFactory.decodeResource(getResources(),R.drawable.tag_white_pattern), Util.dpToPixel(16), false, false, true, true);
        Drawable topDrawable = new TiledCurvedDrawable(BitmapFactory.decodeResource(getResources(),R.drawable.tag_blue_pattern), Util.dpToPixel(16), true, true, true, true);
        // Setting a background also lets this ViewGroup's onDraw run, which the tag hole depends
        // on.
        setBackground(topDrawable);
        bottomTagLayout.setBackground(sideDrawable);

        // Gives the view a rounded-rectangle outline with 16dp corners, the same radius passed to
        // the tiled drawables.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) {
                int radius = Util.dpToPixel(16);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });

        radius = 25;
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode wipes every pixel the circle covers instead of painting over it, which makes
        // the hole in the middle of the ring.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        bluePaint = new Paint();
        bluePaint.setColor(ContextCompat.getColor(getContext(), R.color.white));

        participantsView.setExtraColor(R.color.zalrito_turqoise);
        raceParticipantsView.setExtraColor(R.color.zalrito_turqoise);

        makeRaceLayout.setOnTouchListener(new SpringTouchListener());
        chooseAFriendLayout.setOnTouchListener(new SpringTouchListener());
        recipientProfileWebImageView.setOnTouchListener(new SpringTouchListener());
    }

    /**
     * Animates the layout weights of both areas from their current values to the targets over
     * DURATION. For example, going from 0.40/0.60 to 0.60/0.40 takes 500 ms.
     */
    private void changeWeights(float top, float bottom){
        ViewWeightAnimationWrapper animationWrapper = new ViewWeightAnimationWrapper(topLayout);
        ObjectAnimator anim = ObjectAnimator.ofFloat(animationWrapper,
                "weight",
                animationWrapper.getWeight(),
                top);

        ViewWeightAnimationWrapper animationWrapper1 = new ViewWeightAnimationWrapper(bottomTagLayout);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(animationWrapper1,
                "weight",
                animationWrapper1.getWeight(),
                bottom);

        anim.setDuration(DURATION);
        anim1.setDuration(DURATION);
        anim1.start();
        anim.start();
    }

    public void showContacts(Contact mainContact, List<User> friends){
        // Everything is reset first, so showContacts fully replaces the previous recipient,
        // friends and realm. Race mode is left as well.
        contactList.clear();
        viewers.clear();
        recipient = null;
        realm = Realm.NONE;

        if(mainContact!= null){
            recipient = mainContact;
            contactList.add(mainContact);
            changeWeights(DEFAULT_BOTTOM_WEIGHT, DEFAULT_TOP_WEIGHT);
            emptyStateLayout.setVisibility(GONE);
            recipentLayout.setVisibility(VISIBLE);
            recipientNameTextView.setText(mainContact.getFullName());
            recipientProfileWebImageView.setContact(mainContact);

            // The contact line falls back to the phone number when the email is null or empty.
            String contact = mainContact.getContactEmail();
            if(TextUtils.isEmpty(contact)){
                contact = mainContact.getPhoneNumber();
            }
            recipientContactInformationTextView.setText(contact);

            if(friends != null && !friends.isEmpty()){
                inviteFriendsButton.setVisibility(GONE);
                inviteTitleTextView.setText(getContext().getString(R.string.invited_friends));
                participantsView.setVisibility(VISIBLE);
                // This local list shadows the field: it holds Viewer objects for display, while
                // this.viewers collects the matching user ids.
                List<Viewer> viewers = new ArrayList<>();
                for(User user: friends){
                    if(user != null){
                        this.viewers.add(user.getId());
                        Viewer viewer = new Viewer(user);
                        viewers.add(viewer);
                    }
                }
                participantsView.setViewers(viewers, true, false);
            }
            else{
                participantsView.setVisibility(GONE);
                inviteTitleTextView.setText(getContext().getString(R.string.want_to_make_a_gift_together));
                inviteTitleTextView.setVisibility(VISIBLE);
                inviteFriendsButton.setVisibility(VISIBLE);
            }

        }
        else{
            // A null contact counts as removing the recipient. The layout returns to the default
            // weights and shows the empty state, and any friends passed in are ignored.
            Engine.analyticsManager().track("Create_Zalrito_GiftTag_RemovePerson", null);
            changeWeights(DEFAULT_TOP_WEIGHT, DEFAULT_BOTTOM_WEIGHT);
            emptyStateLayout.setVisibility(VISIBLE);
            recipentLayout.setVisibility(GONE);
        }

    }

    /**
     * A null or empty list resets the race to its "who can join" state with the choose button.
     * closeZalritoMode relies on this to clear the race.
     */
    public void addFriendsToRace(List<User> friends){
        // Both lists are cleared, so the race members are fully replaced, not merged.
        contactList.clear();
        viewers.clear();
        if(friends != null && !friends.isEmpty()){
            List<Viewer> viewers = new ArrayList<>();
            for(User user: friends){
                if(user != null){
                    this.viewers.add(user.getId());
                    Viewer viewer = new Viewer(user);
                    viewers.add(viewer);
                }
            }
            raceParticipantsView.setVisibility(VISIBLE);
            raceSubHeaderTextView.setText(getContext().getString(R.string.invited_friends));
            chooseFriendsButton.setVisibility(GONE);
            raceParticipantsView.setViewers(viewers, true, false);
        }
        else{
            raceParticipantsView.setVisibility(GONE);
            raceSubHeaderTextView.setText(getContext().getString(R.string.who_can_join_the_race));
            chooseFriendsButton.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.change_time_layout)
    protected void changeOpeningDateTime(){
        Engine.analyticsManager().track("Create_Zalrito_GiftTag_OpenDateTapped", null);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), true);
        // The picker starts no earlier than the current moment.
        datePickerDialog.setMinDate(Calendar.getInstance().getTime());
        datePickerDialog.setDateTimeSetListener(this);
        datePickerDialog.show();
    }

    @Override public void setDateTime(Calendar calendar, boolean showTime) {
        Engine.analyticsManager().track("Create_Zalrito_GiftTag_OpenDateChanged", null);
        // Keeps the Calendar instance that was passed in. doneClicked reads its time later.
        this.calendar = calendar;
        String dateString;
        // When Util.isWithinTimeFrame(5, calendar) holds, the label becomes the "immediately"
        // string and no time is appended, even if showTime is true.
        if (Util.isWithinTimeFrame(5, calendar)) {
            dateString = getContext().getString(R.string.immediately);
        } else {
            if (DateUtils.isToday(calendar.getTimeInMillis())) {
                dateString = getContext().getString(R.string.today);
            } else if (Util.isTomorrow(calendar.getTime())) {
                dateString = getContext().getString(R.string.tomorrow);
            } else {
                // Builds a label from the month abbreviation, a space, and the day number plus the
                // suffix from Util. ", " and the year are added only when the year differs from
                // the current one.
                SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Util.getDeviceLocale(getContext()));
                String monthString = monthFormat.format(calendar.getTime());
                String dayString = calendar.get(Calendar.DAY_OF_MONTH) + Util.getDayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH));
                dateString = monthString + " " + dayString;
                if(calendar.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)){
                    String yearString = ", " + calendar.get(Calendar.YEAR);
                    dateString = dateString + yearString;
                }
            }
            if(showTime){
                // Appends the "at" string and a 12-hour time such as "3:05 PM" to whichever date
                // label was chosen above.
                SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Util.getDeviceLocale(getContext()));
                dateString = dateString + " " + getContext().getString(R.string.at) + " " + timeFormat.format(calendar.getTime());
            }
        }
        timeTextView.setText(dateString);
    }

    @OnClick(R.id.done_button)
    protected void doneClicked(){
        // A time of 0 means no opening date was chosen, the same value prepopulate treats as
        // absent.
        long time = 0;
        if(calendar != null){
            time = calendar.getTimeInMillis();
        }

        if(giftTagListener != null){
            giftTagListener.done(recipient, realm, viewers, time);
        }
    }

    @OnClick(R.id.cancel_button)
    protected void cancelClicked(){
        if(giftTagListener != null){
            giftTagListener.cancel();
        }
    }

    @OnClick(R.id.make_race_layout)
    protected void makeRace(){
        realm = Realm.ZALRITO_MODE;
        HashMap<String, String> params = new HashMap<>();
        params.put("recepientType", "Race");
        Engine.analyticsManager().track("Create_Zalrito_GiftTag_ChoosePerson", params);
        changeWeights(DEFAULT_BOTTOM_WEIGHT, DEFAULT_TOP_WEIGHT);
        // The race title is only set when a profile is loaded. Otherwise the layout's existing
        // text stays.
        if(Engine.userManager().getMyProfile() != null){
            raceTitleTextView.setText(getContext().getString(R.string.Xs_race, Engine.userManager().getMyProfile().getFirstName()));
        }

        // Cross-fade: the empty state fades out over 250 ms. As it starts, the race layout appears
        // at zero alpha and fades in over DURATION.
        emptyStateLayout.animate().alpha(0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                zalritoModeLayout.setVisibility(VISIBLE);
                zalritoModeLayout.setAlpha(0f);
                zalritoModeLayout.animate().alpha(1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // When the fade-in ends, the empty state gets full alpha back while
                        // hidden, so the next time it is shown it is not transparent.
                        emptyStateLayout.setAlpha(1f);
                        emptyStateLayout.setVisibility(GONE);
                    }
                });
            }
        });
    }

    @OnClick({R.id.choose_a_friend_layout, R.id.recipient_profile_web_image_view, R.id.recipient_name_text_view, R.id.recipient_contact_information_text_view})
    protected void chooseFriend(){
        realm = Realm.NONE;
        HashMap<String, String> params = new HashMap<>();
        params.put("recepientType", "Person");
        Engine.analyticsManager().track("Create_Zalrito_GiftTag_ChoosePerson", params);
        // Opens the friend search with request code 6, passing the current contactList as the
        // selection. The cast requires a GiftTagActivity context.
        SearchFriendActivity.IntentBuilder.init().setRealm(realm).addContacts(contactList).startForResult( ((GiftTagActivity)getContext()), 6);
    }

    @Optional
    @OnClick({R.id.close_zalrito_mode, 2131690396})
    protected void closeZalritoMode(){
        realm = Realm.NONE;
        changeWeights(DEFAULT_TOP_WEIGHT, DEFAULT_BOTTOM_WEIGHT);
        // An empty list sends addFriendsToRace down its reset branch. That clears the ids and
        // shows the choose-friends button again.
        addFriendsToRace(new ArrayList<User>());
        // The mirror of makeRace's cross-fade: the race layout fades out while the empty state
        // fades in, then the race layout is reset to full alpha and hidden.
        zalritoModeLayout.animate().alpha(0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                emptyStateLayout.setVisibility(VISIBLE);
                emptyStateLayout.setAlpha(0f);
                emptyStateLayout.animate().alpha(1f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        zalritoModeLayout.setAlpha(1f);
                        zalritoModeLayout.setVisibility(GONE);
                    }
                });
            }
        });
    }

    @OnClick({R.id.race_explain_zalrito_mode, R.id.explain_zalrito_mode})
    protected void showZalritoModeInstructions(){
        Engine.analyticsManager().track("Create_Zalrito_GiftTag_InfoTapped", null);
        ((GiftTagActivity)getContext()).showZalritoModeInstruction();
    }

    @OnClick({R.id.invite_friends_button, R.id.participants_view})
    protected void inviteFriends(){
        // The recipient id stays 0 unless the contact id is numeric. For example, a contact id of
        // "123" becomes 123L.
        long recipientId = 0L;
        if(recipient != null && Util.isNumeric(recipient.getContactId())){
            recipientId = Long.valueOf(recipient.getContactId());
        }

        InviteFriendsActivity.IntentBuilder.
                init().
                recipientId(recipientId).
                selectedIds(viewers).
                 startForResult(((GiftTagActivity)getContext()), GiftTagActivity.FRIEND_IDS_REQUEST_CODE);
    }

    @OnClick({R.id.race_participants_view, R.id.choose_friends_button})
    protected void chooseFriendsForRace(){
        // Same screen as inviteFriends but without a recipient id, and under the race request
        // code, so its result can be told apart.
        InviteFriendsActivity.IntentBuilder.
                init().
                selectedIds(viewers).
                startForResult(((GiftTagActivity)getContext()), GiftTagActivity.FRIEND_RACE_REQUEST_CODE);
    }

    public void addFriends(List<User> friends) {
        // Reuses the current recipient, so realm resets to NONE. If no recipient is set, the
        // friends are dropped and the empty state is shown.
        showContacts(recipient, friends);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // punch the tag hole: a white ring with a transparent center
        float density = Engine.getAppContext().getResources().getDisplayMetrics().density;
        // Integer division happens before scaling. tagHoleY 70/3 gives 23 and the outer radius
        // (25+20)/3 gives 15, so at density 2 this draws a white circle of 30 px radius centred 46
        // px from the top.
        canvas.drawCircle(getWidth()/2, tagHoleY/3 * density, (radius + 20) /3 * density, bluePaint);
        // The inner circle, 25/3 = 8 and so 16 px at density 2, is cleared from the white circle,
        // leaving a ring 14 px wide.
        canvas.drawCircle(getWidth()/2, tagHoleY/3 * density, (radius) /3 * density, clearPaint);
    }

}
