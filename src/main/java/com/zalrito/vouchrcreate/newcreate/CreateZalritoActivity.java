/*
 * Runs the gift-building screen: a swipeable carousel of personalization items opens pickers, and
 * each result is stored in one PendingVoucher request and shown as a view dropped into physics
 * layouts above a wrapping paper. Intent extras, which can be produced by the nested
 * IntentBuilder, can prefill the request when the screen opens; the prefilled items are then
 * either shown in a preview overlay or dropped into the envelope one by one. The request is the
 * shared state, and every add or remove updates both the request and the matching view. Next
 * checks for a recipient and content, wraps the paper and hands the request to a confirmation
 * screen.
 */
package com.zalrito.vouchrcreate.newcreate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import com.calsadex.physicslayout.Physics;
import com.calsadex.physicslayout.PhysicsConfig;
import com.calsadex.physicslayout.PhysicsFrameLayout;
import com.zalrito.vouchrclaim.claim.ClaimActivity;
import com.zalrito.vouchrclaim.claim.reveal.CurvedTextView;
import com.zalrito.vouchrclaim.claim.reveal.NoteView;
import com.zalrito.vouchrclaim.claim.reveal.ZalritoTag;
import com.zalrito.vouchrclaim.claim.reveal.ZalritoVideoView;
import com.zalrito.vouchrcommon.GlideApp;
import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.callback.ActivityLifecycleCallback;
import com.zalrito.vouchrcommon.engine.obj.MediaUpload;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.ZalritoCurrency;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.generics.IContact;
import com.zalrito.vouchrcommon.engine.obj.generics.IVenue;
import com.zalrito.vouchrcommon.engine.obj.generics.Location;
import com.zalrito.vouchrcommon.engine.obj.generics.Venue;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.zalrito.Media;
import com.zalrito.vouchrcommon.engine.obj.zalrito.NoteDetails;
import com.zalrito.vouchrcommon.engine.obj.zalrito.SimpleMedia;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.WrappingPaperPhysicsLayout;
import com.zalrito.vouchrcommon.ui.components.wrappingpaper.WrappingPaperView;
import com.zalrito.vouchrcommon.ui.dialog.ZalritoDialog;
import com.zalrito.vouchrcommon.ui.spring.SpringTouchListener;
import com.zalrito.vouchrcommon.util.ImageUtils;
import com.zalrito.vouchrcommon.util.ThemeUtil;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.ViewUtil;
import com.zalrito.vouchrcommon.util.string.ObbetecDateFormat;
import com.zalrito.vouchrcreate.R;
import com.zalrito.vouchrcreate.create.sendto.InstructionListener;
import com.zalrito.vouchrcreate.create.sendto.ZalritoModeInstructionView;
import com.zalrito.vouchrcreate.create.obbetecBuilderHelper.CreateActivityLauncher;
import com.zalrito.vouchrcreate.ui.CreditCardView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The physics layouts are the source of truth for what the user has added. The request mirrors
 * them, and the carousel list removes single-use items once they are present in the gift.
 */
public class CreateZalritoActivity extends LoadingBaseActivity {

    // Intent Constants
    public static final String PREPOPULATE_TITLE = "VoucherBuilderActivity.PREPOPULATE_TITLE";
    /**
     * Extras that initExtra reads and IntentBuilder.create writes. Both sides must use the same
     * keys, so a renamed key silently stops prefilling that field.
     */
    private static final String PREPOPULATE_MEDIA = "PREPOPULATE_MEDIA";
    private static final String PREPOPULATE_IMAGES = "PREPOPULATE_IMAGES";
    private static final String PREPOPULATE_SOUND = "PREPOPULATE_SOUND";
    private static final String PREPOPULATE_NOTES = "PREPOPULATE_NOTES";
    private static final String PREPOPULATE_GAME = "PREPOPULATE_GAME";
    public static final String PROMO_CODE = "VoucherBuilderActivity.PROMO_CODE";
    public static final String PREPOPULATE_CONTACT = "VoucherBuilderActivity.PREPOPULATE_CONTACT";
    private static final String PREPOPULATE_MERCHANT = "PREPOPULATE_MERCHANT";
    public static final String PREPOPULATE_AMOUNT = "VoucherBuilderActivity.PREPOPULATE_AMOUNT";
    public static final String PREPOPULATE_AMOUNT_CURRENCY_CODE = "VoucherBuilderActivity.PREPOPULATE_AMOUNT_CURRENCY_CODE";
    public static final String PREPOPULATE_PHOTO_URL = "VoucherBuilderActivity.PREPOPULATE_PHOTO_URL";
    public static final String PREPOPULATE_VENUE = "VoucherBuilderActivity.PREPOPULATE_VENUE";
    public static final String PREPOPULATE_ZALRITO_MODE = "PREPOPULATE_ZALRITO_MODE";
    public static final String PREPOPULATE_VIEWERS = "PREPOPULATE_VIEWERS";
    public static final String PREPOPULATE_WRAPPING_PAPER = "PREPOPULATE_WRAPPING_PAPER";
    public static final String PREPOPULATE_DATE = "VoucherBuilderActivity.PREPOPULATE_DATE";

    @BindView(R.id.viewContainer)
    protected ViewGroup viewContainer;

    @BindView(R.id.physicsFrameLayout)
    protected PhysicsFrameLayout physicsFrameLayout;

    @BindView(R.id.physicsFrameLayoutAbove)
    protected PhysicsFrameLayout physicsFrameLayoutAbove;

    @BindView(R.id.backgroundView)
    protected View backgroundView;

    @BindView(R.id.wrappingPaperView)
    protected WrappingPaperView wrappingPaperView;

    @BindView(R.id.giftItemsViewPager)
    protected ViewPager giftsItemsViewPager;

    @BindView(R.id.editButton)
    protected View editButton;

    @BindView(R.id.previewButton)
    protected View previewButton;

    @BindView(R.id.nextButton)
    protected View nextButton;

    @BindView(R.id.overlayView)
    protected ViewGroup overlayView;

    @BindView(R.id.zalritoModeInstructionView)
    protected ZalritoModeInstructionView zalritoModeInstructionView;

    /**
     * Opens every picker screen, and onActivityResult forwards results to it, so the
     * ActivityLifecycleCallbacks below only fire through that forwarding.
     */
    private CreateActivityLauncher createActivityLauncher;
    private GiftItemsAdapter adapter;
    /**
     * Set by nextPressed when it must first scroll the carousel to the recipient page. The
     * page-change listener opens the tag picker once scrolling goes idle and then clears the flag.
     */
    private boolean showGiftTagActivity = false;
    /**
     * True only while dropItemsIntoEnvelope is still staggering items in. The page transformer
     * checks it before starting its drop-in animation for a page.
     */
    private boolean dontShowAdapter = false;
    /**
     * The gift being built. Created in onCreate before any extra is applied, and read or changed
     * by almost every method here.
     */
    private PendingVoucher request;
    /**
     * Built lazily on the first back press that needs confirmation, then reused for later back
     * presses.
     */
    @Nullable
    private ZalritoDialog cancelZalritoDialog;
    /**
     * The prefilled-preview overlay. Non-null only between showPreview and its close callback, and
     * updateWrappingPaper uses it to refresh the overlay's status bar colour.
     */
    private PreviewPrepopulatedView previewView;

    /**
     * Re-renders the wrapping paper when another part of the app posts an update for this request.
     * Registered in onCreate and removed in onDestroy.
     */
    private BroadcastReceiver onRequestUpdatedReciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            Map info = (Map) intent.getSerializableExtra("notification.i.userinfo");
            String resultId = (String) info.get("requestURI");
            // Other requests post the same notification, so only a matching request URI triggers
            // the redraw. A missing URI is ignored.
            if (resultId != null && resultId.equals(request.getRequestURI())) {
                updateWrappingPaper();
            }
        }
    };

    /**
     * Media id of the current sound in the request, or -1 when there is none. The addSound
     * overloads and removeSound use it to replace rather than duplicate the recording.
     */
    private int soundId = -1;
    /**
     * Holds the note view's resource id once a note view has been added, not a request id.
     */
    private int noteId = -1;

    /**
     * Sends one analytics event naming which carousel item the user completed. Every picker's
     * success callback calls it before updating the gift.
     */
    private void trackPersoanlizationPicked(String personalizationType) {
        HashMap<String, String> details = new HashMap<>();
        details.put("personalizationType", personalizationType);
        Engine.analyticsManager().track("Create_Zalrito_PersonalizationPicked", details);
    }

    /**
     * Syncs the card view with the request's selected merchant. With a merchant, it swaps in a
     * fresh card view and takes the gift-card item out of the carousel. Without one, it removes
     * the card view and puts the item back.
     */
    private void updateGiftCardItem() {
        if (request.getSelectedItem() != null) {
            // The old card is removed first. removeViewFromParent clears its id at once, so the
            // new view can reuse R.id.giftCardId without findViewById returning the outgoing view.
            removeViewFromParent(findViewById(R.id.giftCardId));
            View cardView = createCardView(request.getSelectedItem(), getBaseContext());
            cardView.setId(R.id.giftCardId);
            cardView.setTag(giftCardItem);
            // A card that came with a promo is added as locked.
            addItemViewToGift(cardView, request.getPromo() != null);
            hideGiftItem(giftCardItem);
        } else {
            removeViewFromParent(findViewById(R.id.giftCardId));
            showGiftItem(giftCardItem);
        }
    }

    /**
     * Builds the carousel and its animations, creates the request, then applies intent extras.
     * With a PROMO_CODE extra, it first validates the promo and folds its fields into the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_zalrito);
        ButterKnife.bind(this);

        Engine.analyticsManager().track("Create_Zalrito_Enter", null);

        // Fetch all preloaded games, so they load fast
        Engine.getGameManager().preloadObbetecGames();

        // Both buttons start at scale 0. updateEditAndPreviewButton grows them once the gift has
        // content.
        editButton.setOnTouchListener(new SpringTouchListener());
        editButton.setScaleX(0);
        editButton.setScaleY(0);

        previewButton.setScaleX(0);
        previewButton.setScaleY(0);

        // The request must exist before the observer can compare URIs and before initExtra fills
        // it.
        request = Engine.giftManager().createZalritoRequest();
        Util.addObserver(onRequestUpdatedReciever, "notification.update.createrequestvoucher");

        createActivityLauncher = new CreateActivityLauncher(this);

        // Starting carousel order. The gift-card and tip items are absent here. updateGiftCardItem
        // appends the card item when no merchant is selected, and conditionallyAddTip inserts the
        // tip at index 0.
        final ArrayList<GiftItem> giftItems = new ArrayList<>();
        giftItems.add(toGiftItem);
        giftItems.add(titleGiftItem);
        giftItems.add(imageItem);
        giftItems.add(gifItem);
        giftItems.add(noteItem);
        giftItems.add(videoItem);
        giftItems.add(wrappingPaperItem);
        giftItems.add(recordSoundItem);

        // A negative page margin lets the neighbouring pages overlap the current one.
        final int screenWidth = ViewUtil.getWindowSize(getApplicationContext()).x;
        // For a 1080px screen the page margin is -360px, so each page overlaps a third of the
        // screen width.
        adapter = new GiftItemsAdapter(this, giftItems);
        giftsItemsViewPager.setPageMargin(-screenWidth / 3);
        // A high offscreen limit keeps every carousel page built, so the transformer's one-time
        // drop-in runs for all of them together rather than on first scroll.
        giftsItemsViewPager.setOffscreenPageLimit(20);
        giftsItemsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The list can shrink while the pager holds an old position, so positions past the
                // end are ignored.
                if (position < giftItems.size()) {
                    GiftItem item = giftItems.get(position);
                    Map<String, String> details = new HashMap<>();
                    if (item != null) {
                        details.put("personalizationType", item.getAnalyticsName());
                    }
                    Engine.analyticsManager().track("Create_Zalrito_PersonalizationSwiped", details);
                }
            }

            // Only runs the deferred tag picker after the scroll that nextPressed started has
            // settled. Otherwise the picker would open mid-scroll.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (showGiftTagActivity && state == ViewPager.SCROLL_STATE_IDLE) {
                    showGiftTagActivity = false;
                    createActivityLauncher.presentGiftTagActivity(request, new ActivityLifecycleCallback(CreateZalritoActivity.this) {
                        @Override
                        public void onSuccessInLifecycle(Object o) {
                            trackPersoanlizationPicked(toGiftItem.getAnalyticsName());
                            updateToField();
                        }

                        @Override
                        public void onErrorInLifecycle(Throwable e) {
                        }
                    });
                }
            }
        });
        // Gives the carousel a curved look: the centre page is full size and on top, and
        // neighbours shrink, fade, drop in z and are pulled inward by a cubic offset.
        giftsItemsViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cubic in position, so pages close to the centre barely move while far pages are
                // pulled in strongly. At position 1 on a 1080px screen the offset is 540px, and
                // the translation applied is -540px.
                final float largeOffset = (float) Math.pow(position, 3) * screenWidth / 2;
                final float smallerOffset = Math.abs(position);

                // Position 1 gives scale 0.5. Position 2 or beyond clamps to 0, so far pages
                // vanish.
                final float scaleFactor = Math.max((1 - smallerOffset / 2.0f), 0f);
                // Position 0 gives z 1 and position 1 gives z -99, so the centred page always
                // draws above its neighbours.
                float zOffset = 1 - smallerOffset * 100;
                page.setZ(zOffset);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Position 1 gives alpha 0.5 and position 1.5 gives 0.
                page.setAlpha(1 - (smallerOffset - .5f));
                final float translation = -largeOffset;
                page.setTranslationX(translation);

                // The transformer runs on every scroll frame. This tag marks a page that has
                // already been set up, so the drop-in below happens once per page view.
                if (page.getTag(R.id.key_dont_animate) == null) {
                    page.setTag(R.id.key_dont_animate, true);

                    float totalHeight = page.getMeasuredHeight();

                    // Moves the page up by its absolute y plus its height, placing it just above
                    // the top of the window before it falls back to 0.
                    float translationHeight = -(ViewUtil.getViewAbsolutePosition(page).y + totalHeight);
                    page.setTranslationY(translationHeight);
                    if (!dontShowAdapter) {
                        // The delay grows with depth. The centred page (z 1) starts after 502ms
                        // and a neighbour (z -99) after 698ms, so pages land one after another.
                        page.animate()
                                .setStartDelay(500 + 2 * Math.abs((long) page.getZ()))
                                .translationY(0)
                                .setInterpolator(new OvershootInterpolator())
                                .start();
                    }
                }
            }
        });

        // Both the success and error branches end in initExtra and updateWrappingPaper, so
        // prefilling waits for the promo check when a code is present.
        if (getIntent().hasExtra(PROMO_CODE)) {
            PromoInitializer.validatePromoWithCode(this, getIntent().getStringExtra(PROMO_CODE), new ActivityLifecycleCallback<Promo>(this) {
                @Override
                public void onSuccessInLifecycle(Promo promo) {
                    request.addPromo(promo);
                    // Starts from the current intent, so its extras, including PROMO_CODE, are
                    // kept and the promo's fields are added or replace them. Zalrito mode is set
                    // only when the promo's realm is ZALRITO_MODE and the request is not in it
                    // yet.
                    IntentBuilder fromIntent = IntentBuilder.init(getIntent())
                            .addTitle(promo.getTitle())
                            .addPhotoURL(promo.getPhotoUrl())
                            .addAmountInCurrency(promo.getAmount(), promo.getCurrency())
                            .addMerchant(promo.getMerchant())
                            .addWrappingPaper(promo.getWrappingPaper())
                            .setZalritoMode(promo.getRealm() != null && promo.getRealm() == Realm.ZALRITO_MODE &&
                                    request.getRealm() != Realm.ZALRITO_MODE);
                    // Replacing the intent means a later getIntent, such as in the error path or a
                    // recreation, sees the promo's merged extras.
                    setIntent(fromIntent.create(CreateZalritoActivity.this));
                    initExtra(getIntent());
                    updateWrappingPaper();

                    // Promos in zalrito mode get the instruction view from initExtra instead of
                    // this dialog.
                    if (Realm.ZALRITO_MODE != promo.getRealm()) {
                        ZalritoDialog dialog = new ZalritoDialog(CreateZalritoActivity.this);
                        dialog.setupPromo(promo).show();
                    }
                }

                // A failed promo check still opens the screen with whatever extras the original
                // intent had.
                @Override
                public void onErrorInLifecycle(Throwable throwable) {
                    initExtra(getIntent());
                    updateWrappingPaper();
                }
            });
        } else {
            // Without a promo code, extras are applied straight away.
            initExtra(getIntent());
            updateWrappingPaper();
        }
    }

    /**
     * Unregisters the request-update observer so it cannot run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        Util.removeObserver(onRequestUpdatedReciever);
        super.onDestroy();
    }

    /**
     * Tap handling for the upper physics layer. Only a finished tap (ACTION_UP) counts, and only
     * when the gift has content and the tag was not being dragged.
     */
    @OnTouch(R.id.physicsFrameLayoutAbove)
    protected boolean wrappingPaperAboveTouched(View v, MotionEvent event) {
        // A tap on the tag opens the recipient picker through the to item's action. Any other tap
        // on this layer opens the editor.
        if (event.getAction() == MotionEvent.ACTION_UP && hasUserAddedItems() && !((WrappingPaperPhysicsLayout) physicsFrameLayoutAbove).isTagBeenDragging()) {
            if (((WrappingPaperPhysicsLayout) physicsFrameLayoutAbove).isTagBeingClicked(event)) {
                toGiftItem.getAction(((WrappingPaperPhysicsLayout) physicsFrameLayoutAbove).getZalritoTagView()).run();
            } else {
                onEdit();
            }
        }
        // Returning false leaves the event unconsumed, so the layout's own touch handling,
        // including dragging, still runs.
        return false;
    }

    @OnClick(R.id.wrappingPaperView)
    protected void wrappingPaperClicked() {
        Engine.analyticsManager().track("Create_Zalrito_EnvelopeTapped", null);
    }

    /**
     * Returning true consumes the long press, so no click event follows it.
     */
    @OnLongClick(R.id.wrappingPaperView)
    protected boolean wrappingPaperLongClicked() {
        Engine.analyticsManager().track("Create_Zalrito_EnvelopeDragged", null);
        return true;
    }

    /**
     * Each photo overload builds a view tagged with imageItem and encodes the request's media id
     * into the view id as Integer.MAX_VALUE minus that id. removeMediaItem reverses this to find
     * the media to delete.
     */
    private void addPhoto(Bitmap photo) {
        int id = request.addPhoto(photo, getBaseContext());
        View firstPhotoView = createPhotoView(photo, getBaseContext());
        firstPhotoView.setTag(imageItem);
        // Media id 3 becomes view id 2147483644. Subtracting from MAX_VALUE keeps these ids clear
        // of small positive ids.
        firstPhotoView.setId(Integer.MAX_VALUE - id);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(id));
    }

    private void addPhoto(String mediaUrl) {
        int id = request.addPhoto(mediaUrl);
        View firstPhotoView = createPhotoView(mediaUrl, getBaseContext());
        firstPhotoView.setTag(imageItem);
        firstPhotoView.setId(Integer.MAX_VALUE - id);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(id));
    }

    private void addPhoto(SimpleMedia simpleMedia) {
        int id = request.addPhoto(simpleMedia);
        View firstPhotoView = createPhotoView(simpleMedia.getUrl(), getBaseContext());
        firstPhotoView.setTag(imageItem);
        firstPhotoView.setId(Integer.MAX_VALUE - id);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(id));
    }

    /**
     * Builds only the view for media already in the request. dropItemsIntoEnvelope uses it for
     * prefilled uploads so they are not added twice.
     */
    private void addPhoto(String imageUrl, int id) {
        View firstPhotoView = createPhotoView(imageUrl, getBaseContext());
        firstPhotoView.setTag(imageItem);
        firstPhotoView.setId(Integer.MAX_VALUE - id);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(id));
    }

    /**
     * Shared remover for photos, GIFs and videos. It decodes the media id from the view id: view
     * id 2147483644 gives media 3.
     */
    private void removeMediaItem(View view) {
        int mediaId = Integer.MAX_VALUE - view.getId();
        // The view id is read before removeViewFromParent clears it. Media removal from the
        // request happens even if the view had no physics body.
        removeViewFromParent(findViewById(view.getId()));
        request.removeMediaForId(mediaId);
    }

    /**
     * Adds a newly recorded video file to the request and drops a thumbnail view tagged with
     * videoItem.
     */
    private void addVideo(File videoFile) {
        int id = request.addVideo(videoFile);
        View firstPhotoView = createVideoView(videoFile);
        firstPhotoView.setTag(videoItem);
        firstPhotoView.setId(Integer.MAX_VALUE - id);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(id));
    }

    /**
     * View-only counterpart used for videos already in the request, given a thumbnail URL and an
     * existing media id.
     */
    private void addVideo(String thumbnail, int id) {
        View firstPhotoView = createVideoView(thumbnail);
        firstPhotoView.setTag(videoItem);
        firstPhotoView.setId(Integer.MAX_VALUE - id);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(id));
    }

    /**
     * Always registers the file as a new sound and remembers its id. Callers remove any old sound
     * first through removeSound.
     */
    private void addSound(File sound) {
        soundId = request.addSound(sound);
        View firstPhotoView = createViewFromImage(R.drawable.carousel_sound, getBaseContext());
        firstPhotoView.setTag(recordSoundItem);
        firstPhotoView.setId(R.id.recordId);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(soundId));
    }

    /**
     * Used when dropping a prefilled sound. initExtra has already set soundId, so the request is
     * only updated when no sound id is known yet.
     */
    private void addSound(String mediaURL) {
        if (soundId == -1) {
            soundId = request.addSound(mediaURL);
        }
        View firstPhotoView = createViewFromImage(R.drawable.carousel_sound, getBaseContext());
        firstPhotoView.setTag(recordSoundItem);
        firstPhotoView.setId(R.id.recordId);
        addItemViewToGift(firstPhotoView, request.isMediaForIdLocked(soundId));
    }

    /**
     * Removes the note view and deletes only the current user's note from the request. Notes from
     * other users stay.
     */
    private void removeNote() {
        removeViewFromParent(findViewById(R.id.createNoteId));
        request.removeNoteForUserId(Engine.userManager().getMyUserId());
    }

    /**
     * Only touches the request when a sound id is known. The id is reset to -1 so the next
     * recording is added fresh.
     */
    private void removeSound() {
        removeViewFromParent(findViewById(R.id.recordId));
        if (soundId != -1) {
            request.removeMediaForId(soundId);
            soundId = -1;
        }

    }

    /**
     * Drops a note view that is never locked. It only adds the view; callers add the note to the
     * request themselves.
     */
    private void updateNote(NoteDetails note) {
        View firstPhotoView = createNoteView(note, getBaseContext());
        firstPhotoView.setTag(noteItem);
        firstPhotoView.setId(R.id.createNoteId);
        noteId = firstPhotoView.getId();
        addItemViewToGift(firstPhotoView, false);
    }

    /**
     * Removes any title banner, then adds a new one only when the request has a non-empty title,
     * hiding or showing the carousel item to match.
     */
    private void updateTitleGift() {

        GiftItem item = titleGiftItem;

        removeViewFromParent(findViewById(R.id.titleId));

        // A null or empty title counts as no title, so clearing the title puts the carousel item
        // back.
        if (!TextUtils.isEmpty(request.getTitle())) {

            View firstPhotoView = createToBanner(request.getTitle(), getBaseContext());
            firstPhotoView.setId(R.id.titleId);
            firstPhotoView.setTag(item);

            addItemViewToGift(firstPhotoView, request.isTitleLocked());
            hideGiftItem(item);

        } else {

            showGiftItem(item);

        }
    }

    /**
     * Copies each supported extra into the request, then decides how to present the result. If any
     * displayable item was prefilled, a preview overlay appears; otherwise the items drop into the
     * envelope. Zalrito mode holds both behind the instruction view. Called once per intent,
     * including after a promo rewrites the intent.
     */
    public void initExtra(Intent intent) {

        Map<String, String> analytics = new HashMap<>();
        String screenFrom = "unknown";
        if (intent.hasExtra("screenFrom")) {
            screenFrom = intent.getStringExtra("screenFrom");
        }
        analytics.put("screenFrom", screenFrom);
        Engine.analyticsManager().track("Create_opened", analytics);

        // Sound, game, wrapping paper and date extras alone do not set this, so they never trigger
        // the preview.
        boolean resultForPreview = false;

        // Each image URL is preloaded through Glide so the later view builds quickly, and is added
        // to the request as media.
        if (intent.hasExtra(PREPOPULATE_PHOTO_URL)) {
            String photoUrl = intent.getStringExtra(PREPOPULATE_PHOTO_URL);
            GlideApp.with(this).load(photoUrl).preload();
            request.addPhoto(photoUrl);
            resultForPreview = true;
        }

        if (intent.hasExtra(PREPOPULATE_TITLE)) {
            String title = intent.getStringExtra(PREPOPULATE_TITLE);
            request.addTitle(title);
            resultForPreview = true;
        }

        if (intent.hasExtra(PREPOPULATE_IMAGES)) {
            ArrayList<String> images = intent.getStringArrayListExtra(PREPOPULATE_IMAGES);
            for (String image : images) {
                GlideApp.with(this).load(image).preload();
                request.addPhoto(image);
            }
            resultForPreview = true;
        }

        // The sound id is kept so addSound(String) later builds the view without adding the sound
        // a second time.
        if (intent.hasExtra(PREPOPULATE_SOUND)) {
            String sound = intent.getStringExtra(PREPOPULATE_SOUND);
            soundId = request.addSound(sound);
        }

        if (intent.hasExtra(PREPOPULATE_NOTES)) {
            ArrayList<String> notes = intent.getStringArrayListExtra(PREPOPULATE_NOTES);
            for (String noteText : notes) {
                // Every prefilled note string gets black text and the fixed style value shown
                // here.
                NoteDetails details = new NoteDetails(noteText, "#000000", "Angelina");
                request.addNote(details);
            }
            resultForPreview = true;
        }

        if (intent.hasExtra(PREPOPULATE_GAME)) {
            ZalritoGameInfo zalritoGameInfo = null;
            Object object = intent.getExtras().get(PREPOPULATE_GAME);
            if (object != null) {
                zalritoGameInfo = (ZalritoGameInfo) object;
            }

            if (zalritoGameInfo != null) {
                request.setGameType(zalritoGameInfo);
            }
        }

        // Media are sorted with the display comparator before they are added, so the request's
        // media order follows that comparator rather than the order in the extra.
        if (intent.hasExtra(PREPOPULATE_MEDIA)) {
            ArrayList<Media> medias = intent.getParcelableArrayListExtra(PREPOPULATE_MEDIA);
            Collections.sort(medias, new Media.DisplayComparator());
            for (Media media : medias) {
                // Media missing their URL, or a thumbnail or media id for video and YouTube items,
                // are skipped. resultForPreview is still set for each entry, so any non-empty
                // media list shows the preview.
                switch (media.getMediaType()) {
                    case IMAGE:
                    case ANIMATION:
                        if (media.getUrl() != null) {
                            request.addPhoto(media.getUrl());
                        }
                        break;
                    case SOUND:
                        if (media.getUrl() != null) {
                            soundId = request.addSound(media.getUrl());
                        }
                        break;
                    case NOTE:
                        request.addNote(media.getNote());
                        break;
                    case YOUTUBE:
                        if (media.getMediaId() != null && media.getThumbnail() != null) {
                            request.addYoutubeVideo(media.getMediaId(), media.getThumbnail());
                        }
                        break;
                    case VIDEO:
                        if (media.getUrl() != null && media.getThumbnail() != null) {
                            request.addVideo(media.getUrl(), media.getThumbnail());
                        }
                        break;
                }
                resultForPreview = true;
            }
        }

        // The extra is a JSON array of contacts. A parse error stops at the bad entry, and the
        // contacts parsed before it are still set as the recipients.
        if (intent.hasExtra(PREPOPULATE_CONTACT)) {
            String contactString = intent.getStringExtra(PREPOPULATE_CONTACT);
            List<Contact> contacts = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(contactString);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    Contact c = new Contact(jsonObject);
                    contacts.add(c);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request.addClaimabilty(contacts);
            resultForPreview = true;
        }

        // Read as a boolean defaulting to false. IntentBuilder always writes it, so a built intent
        // decides the mode explicitly.
        if (intent.getBooleanExtra(PREPOPULATE_ZALRITO_MODE, false)) {
            request.addClaimabilty(Realm.ZALRITO_MODE);
            resultForPreview = true;
        }

        if (intent.hasExtra(PREPOPULATE_WRAPPING_PAPER)) {
            String wrappingPaper = intent.getStringExtra(PREPOPULATE_WRAPPING_PAPER);
            WrappingPaper bitmap = WrappingPaper.createWrappingPaper(wrappingPaper);
            request.addWrappingPaper(bitmap);
        }

        // The date arrives as a string of epoch milliseconds. A non-numeric value makes
        // Long.valueOf throw.
        if (intent.hasExtra(PREPOPULATE_DATE)) {
            String date = intent.getStringExtra(PREPOPULATE_DATE);
            long dateInMillis = Long.valueOf(date);
            request.setDateClaimable(dateInMillis);
        }

        // The gift card is prefilled only when merchant, amount and currency code are all present.
        // Any one alone is ignored.
        if (intent.hasExtra(PREPOPULATE_MERCHANT) && intent.hasExtra(PREPOPULATE_AMOUNT) && intent.hasExtra(PREPOPULATE_AMOUNT_CURRENCY_CODE)) {
            request.setSelectedItem((Merchant) intent.getSerializableExtra(PREPOPULATE_MERCHANT));
            request.setAmount(intent.getDoubleExtra(PREPOPULATE_AMOUNT, 0));
            request.setCurrency(ZalritoCurrency.get(intent.getStringExtra(PREPOPULATE_AMOUNT_CURRENCY_CODE)));
            resultForPreview = true;
        }

        // Chooses preview or drop-in from what was prefilled. With zalrito mode on it runs only
        // after the instruction view is confirmed; otherwise it runs immediately.
        Runnable action = null;
        final boolean finalShowPreview = resultForPreview;
        action = new Runnable() {
            @Override
            public void run() {
                if (finalShowPreview) {
                    showPreview();
                } else {
                    dropItemsIntoEnvelope();
                }
            }
        };

        // In zalrito mode, nothing is dropped or previewed until the user confirms the
        // instruction view. Closing it acts like back.
        if (request.isZalritoMode()) {
            zalritoModeInstructionView.setVisibility(View.VISIBLE);
            final Runnable finalAction = action;
            zalritoModeInstructionView.setListener(new InstructionListener() {
                @Override
                public void confirmZalritoMode() {
                    zalritoModeInstructionView.setVisibility(View.GONE);
                    finalAction.run();
                }

                @Override
                public void closeZalritoModeInstruction() {
                    CreateZalritoActivity.this.onBackPressed();
                }
            });
        } else {
            action.run();
        }
    }

    /**
     * Shows the prefilled gift in an overlay. Closing it drops the items into the envelope as
     * usual, and its preview action opens the same reveal screen as the preview button.
     */
    private void showPreview() {
        previewView = new PreviewPrepopulatedView(this);
        previewView.setListener(new PrepopulatedListener() {
            @Override
            public void closePrepopulatedView() {
                dropItemsIntoEnvelope();
                previewView = null;
            }

            @Override
            public void previewGift() {
                previewPressed();
            }
        });
        // The -1 sizes are MATCH_PARENT for both width and height.
        overlayView.addView(previewView, -1, -1);
        previewView.setZalritoRequest(request);
    }

    /**
     * Schedules one main-thread drop per prefilled item, 300ms apart, in a fixed order: photos and
     * GIFs, videos, title, recipient, gift card, note, sound. The carousel adapter is set after
     * the last one. With two photos, a title and a recipient, drops happen at 0, 300, 600 and
     * 900ms, and the adapter is attached at 1200ms.
     */
    private void dropItemsIntoEnvelope() {
        int delay = 0;

        // Media views are only built here; the request already holds these uploads from initExtra.
        if (request.getMediaUploads() != null && !request.getMediaUploads().isEmpty()) {
            List<MediaUpload> mediaUploads = request.getMediaUploadsForTypes(Arrays.asList(Media.MediaType.IMAGE, Media.MediaType.ANIMATION));
            for (final MediaUpload mediaUpload : mediaUploads) {
                Observable
                        .timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                addPhoto(mediaUpload.getMediaUrl(), mediaUpload.getId());
                            }
                        });
                delay += 300;
            }
        }

        if (request.getMediaUploads() != null && !request.getMediaUploads().isEmpty()) {
            List<MediaUpload> mediaUploads = request.getMediaUploadsForTypes(Arrays.asList(Media.MediaType.VIDEO, Media.MediaType.YOUTUBE));
            for (final MediaUpload mediaUpload : mediaUploads) {
                Observable
                        .timer(delay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                addVideo(mediaUpload.getThumbnail(), mediaUpload.getId());
                            }
                        });
                delay += 300;
            }
        }

        // Only request-backed fields are replayed: the title, and the recipient through
        // updateToField when the request is claimable.
        if (!TextUtils.isEmpty(request.getTitle())) {
            Observable
                    .timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            updateTitleGift();
                        }
                    });
            delay += 300;
        }

        if (request.isClaimableInState()) {
            Observable
                    .timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            updateToField();
                        }
                    });
            delay += 300;
        }

        if (request.getSelectedItem() != null) {
            Observable
                    .timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            updateGiftCardItem();
                        }
                    });
            delay += 300;
        }

        if (request.hasNoteForUserId(Engine.userManager().getMyUserId())) {
            Observable
                    .timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            updateNote(request.getNoteForUserId(Engine.userManager().getMyUserId()).getNote());
                        }
                    });
            delay += 300;
        }

        if (request.hasSound()) {
            Observable
                    .timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // The first sound upload's URL is passed, and addSound(String) skips
                            // re-adding it because soundId is already set.
                            addSound(request.getMediaUploadsForTypes(Arrays.asList(Media.MediaType.SOUND)).get(0).getMediaUrl());
                        }
                    });
            delay += 300;
        }

        // The carousel is attached only after the last drop, and the flag is cleared first so the
        // pages built by setAdapter still play their drop-in animation.
        if (delay > 0) {
            dontShowAdapter = true;
            Observable
                    .timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Before the adapter is attached, hideGiftItem and showGiftItem only
                            // edit the list, so the carousel appears already without the items
                            // that were dropped.
                            dontShowAdapter = false;
                            conditionallyAddTip();
                            giftsItemsViewPager.setAdapter(adapter);
                        }
                    });
        } else {
            conditionallyAddTip();
            giftsItemsViewPager.setAdapter(adapter);
        }
    }

    /**
     * Picks the hint text from the request. A promo with a selected card uses the card's payment
     * name, a claim date is shown as month and day, and zalrito mode uses a fixed line.
     */
    private void conditionallyAddTip() {
        // At most one tip is inserted, always at the front. A promo with a gift card wins over a
        // claim date, which wins over zalrito mode.
        if (request.getPromo() != null && request.getSelectedItem() != null) {
            tipGiftItem.title = String.format(getString(R.string.youre_sending_a_free_s_gift_card), request.getSelectedItem().getPaymentName());
            adapter.getGiftItems().add(0, tipGiftItem);
        } else if (request.getDateClaimable() != null) {
            SimpleDateFormat format = new ObbetecDateFormat("MMM d");
            String date = format.format(new Date(request.getDateClaimable()));
            tipGiftItem.title = String.format(getString(R.string.they_can_unwrap_your_zalrito_on_date), date);
            adapter.getGiftItems().add(0, tipGiftItem);
        } else if (request.isZalritoMode()) {
            tipGiftItem.title = getString(R.string.its_a_race_first_friend_wins);
            adapter.getGiftItems().add(0, tipGiftItem);
        }
    }

    /**
     * A wrapped paper here means the user came back from the next screen, so the gift is unwrapped
     * again before editing resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (wrappingPaperView.getState() == WrappingPaperView.State.WRAPPED) {
            animateGiftUnwrap().subscribe();
        }
        updateEditAndPreviewButton();
        Engine.analyticsManager().trackScreen(this, "Create_Zalrito");
    }

    /**
     * Grows both buttons when the gift has content and shrinks them otherwise. After shrinking,
     * edit becomes GONE while preview becomes INVISIBLE, so preview keeps its place in the layout.
     */
    private void updateEditAndPreviewButton() {
        if (hasUserAddedItems()) {
            editButton.setVisibility(View.VISIBLE);
            editButton.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
            previewButton.setVisibility(View.VISIBLE);
            previewButton.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(new OvershootInterpolator()).start();
        } else {
            editButton.animate().scaleY(0).scaleX(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    editButton.setVisibility(View.GONE);
                }
            }).start();
            previewButton.animate().scaleX(0).scaleY(0).withEndAction(new Runnable() {
                @Override
                public void run() {
                    previewButton.setVisibility(View.INVISIBLE);
                }
            }).start();
        }

    }

    /**
     * Back is handled in priority order: close an open editor overlay, else ask before discarding
     * a non-empty gift, else leave normally.
     */
    @Override
    public void onBackPressed() {
        boolean handled = false;
        // Only the first EditItemsView found in the overlay is closed per press.
        for (int i = 0; i < overlayView.getChildCount(); i++) {
            View view = overlayView.getChildAt(i);
            if (view instanceof EditItemsView) {
                ((EditItemsView) view).close();
                handled = true;
                break;
            }
        }

        if (!handled && hasUserAddedItems()) {
            String cancelTitle = getString(R.string.cancelQuestion);
            String question = getString(R.string.your_zalrito_will_not_be_saved);
            if (cancelZalritoDialog == null) {
                cancelZalritoDialog = new ZalritoDialog(this, null)
                        .setTitle(cancelTitle)
                        .setDescription(question)
                        .setPrimaryButtonText(getString(R.string.cancel))
                        .setOnPrimaryButtonClickedListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                Engine.analyticsManager().track("Create_Zalrito_Cancel", null);
                            }
                        });
                cancelZalritoDialog.setSecondaryButtonText(getString(R.string.dont_cancel));
            }
            cancelZalritoDialog.show();
            handled = true;
        }


        if (!handled) {
            super.onBackPressed();
            Engine.analyticsManager().track("Create_Zalrito_Cancel", null);
        }
    }

    /**
     * Any item in the gift layer counts. The upper layer counts only when it holds more than one
     * child, so a single child there does not make the gift non-empty.
     */
    private boolean hasUserAddedItems() {
        return physicsFrameLayout.getChildCount() > 0 || physicsFrameLayoutAbove.getChildCount() > 1;
    }

    /**
     * Forwarding is required; the picker callbacks attached through createActivityLauncher depend
     * on these results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        createActivityLauncher.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the request first, then acts on canAdvance. Missing recipient leads to the tag picker,
     * an empty gift to a dialog, and otherwise to wrapping and confirmation.
     */
    @OnClick(R.id.nextButton)
    protected void nextPressed() {
        Engine.analyticsManager().track("Create_Zalrito_NextTapped", null);
        request.save();
        switch (canAdvance()) {
            case NO_RECIPIENT: {
                // go to tag activity
                int toGiftItemIndex = adapter.getGiftItems().indexOf(toGiftItem);
                // If the recipient page is already showing, the picker opens now. Otherwise the
                // pager scrolls there and the flag makes the scroll-idle callback open it.
                if (giftsItemsViewPager.getCurrentItem() == toGiftItemIndex) {
                    createActivityLauncher.presentGiftTagActivity(request, new ActivityLifecycleCallback(CreateZalritoActivity.this) {
                        @Override
                        public void onSuccessInLifecycle(Object o) {
                            trackPersoanlizationPicked(toGiftItem.getAnalyticsName());
                            updateToField();
                        }

                        @Override
                        public void onErrorInLifecycle(Throwable e) {
                        }
                    });
                } else {
                    giftsItemsViewPager.setCurrentItem(toGiftItemIndex, true);
                    showGiftTagActivity = true;
                }
                break;
            }
            case NOTHING_IN_GIFT:
                new ZalritoDialog(this, null)
                        .setTitle(getString(R.string.hey_bang))
                        .setDescription(getString(R.string.you_havent_added_anything_to_the_zalrito))
                        .setPrimaryButtonText(getString(R.string.got_it))
                        .show();
                break;
            // Confirmation starts only after the wrap animation emits. On error the loading
            // overlay is dismissed, the gift is unwrapped again and a toast is shown.
            case NONE:


                // do the wrapping animation
                final Observable<Void> animation = animateGiftWrapping();
                animation.subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        createActivityLauncher.startConfirmActivity(request);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoadingActivityOnTop();
                        //cancel the animation if there is an issue
                        animateGiftUnwrap().subscribe();
                        Toast.makeText(getApplicationContext(), R.string.error_zalrito_not_created, Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }

    /**
     * Registers a Voucher built from the current request so the claim screen can load it by id,
     * then opens that screen in preview mode at the reveal stage without details.
     */
    @OnClick(R.id.previewButton)
    protected void previewPressed() {
        Engine.analyticsManager().track("Create_Zalrito_PreviewTapped", null);
        Voucher v = new Voucher(request);
        Engine.giftManager().addVoucher(v);
        ClaimActivity.IntentBuilder.init().setZalritoId(v.getId()).setClaimStages(ClaimActivity.CLAIM_REVEAL_STAGE).previewMode().setShouldShowDetails(false).start(this);
    }

    @OnClick(R.id.closeButton)
    public void onClose() {
        onBackPressed();
    }


    /**
     * Opens the editor overlay over every view in the gift layer plus the upper-layer views tagged
     * with a GiftItem, such as the recipient tag.
     */
    @OnClick(R.id.editButton)
    public void onEdit() {
        Engine.analyticsManager().track("Create_Zalrito_EditTapped", null);
        EditItemsView v = new EditItemsView(this);
        overlayView.addView(v, -1, -1);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < physicsFrameLayout.getChildCount(); i++) {
            views.add(physicsFrameLayout.getChildAt(i));
        }
        for (int i = 0; i < physicsFrameLayoutAbove.getChildCount(); i++) {
            if (physicsFrameLayoutAbove.getChildAt(i).getTag() instanceof GiftItem)
                views.add(physicsFrameLayoutAbove.getChildAt(i));
        }
        v.setup(views);
        Engine.analyticsManager().trackScreen(this, "Create_Edit");
    }

    /**
     * Shows, updates or removes the recipient tag. The tag is shown in zalrito mode or when there
     * is at least one contact, and only the first contact is displayed.
     */
    private void updateToField() {
        List<Contact> contacts = request.getContactsWhoCanClaim();

        boolean hasContact = contacts != null && contacts.size() > 0;
        Contact contact = null;

        if (hasContact) {
            contact = contacts.get(0);
        }

        // In zalrito mode without contacts, contact is null and the tag is built or updated with
        // null.
        boolean showTag = request.isZalritoMode() || hasContact;

        ZalritoTag giftTag = (ZalritoTag) findViewById(R.id.toTag);
        if (showTag) {
            if (giftTag == null) {
                // need to create the tag
                giftTag = addItemViewToGift(physicsFrameLayoutAbove, createGiftTag(contact, this), request.isToFieldLocked());
                // Damping keeps the dangling tag from swinging freely. In zalrito mode without
                // contacts, the tag is built with a null contact.
                PhysicsConfig config = PhysicsConfig.create();
                // Damping of 0.6 on both linear and angular motion slows the tag's movement in the
                // physics layout.
                config.bodyDef.linearDamping = 0.6f;
                config.bodyDef.angularDamping = 0.6f;
                Physics.setPhysicsConfig(giftTag, config);
                giftTag.setTag(toGiftItem);
            } else {
                // update the tag
                updateTag(contact, giftTag);
            }


            hideGiftItem(toGiftItem);
        } else {
            // remove the zalrito tag
            removeViewFromParent(giftTag);
            showGiftItem(toGiftItem);

        }
    }

    /**
     * Reverses the wrap. The paper and upper layer grow back after half the paper's animation
     * length and animate for the other half: a length of 1000ms means a 500ms wait and a 500ms
     * run.
     */
    public Observable<Void> animateGiftUnwrap() {
        wrappingPaperView.animate()
                .scaleX(1)
                .scaleY(1)
                .translationY(Util.dpToPixel(0))
                .setStartDelay(wrappingPaperView.getAnimationLength() / 2)
                .setDuration(wrappingPaperView.getAnimationLength() / 2)
                .setInterpolator(new OvershootInterpolator())
                .start();
        physicsFrameLayoutAbove.animate()
                .scaleX(1)
                .scaleY(1)
                .translationY(Util.dpToPixel(0))
                .setStartDelay(wrappingPaperView.getAnimationLength() / 2)
                .setDuration(wrappingPaperView.getAnimationLength() / 2)
                .setInterpolator(new OvershootInterpolator())
                .start();
        // Needs both a wrapping paper and a game type on the request. share() lets the internal
        // subscriber and the caller's subscriber use one unwrap run.
        Observable<Void> unwrap = wrappingPaperView.unwrapWithoutRibbon(request.getWrappingPaper().getImageURL(), request.getGameType().getLockIconImageUrl()).share();
        unwrap.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                for (int i = 0; i < physicsFrameLayout.getChildCount(); i++) {
                    physicsFrameLayout.getChildAt(i).animate().scaleX(1).scaleY(1).start();
                }
                // Once unwrapped, the paper stops taking touches and moves back behind the items,
                // and the carousel and buttons return to their resting place. These animators
                // start on their own without start().
                wrappingPaperView.setStealTouches(false);
                ViewUtil.moveViewBack(wrappingPaperView);
                OvershootInterpolator interpolator = new OvershootInterpolator();
                giftsItemsViewPager.animate()
                        .translationY(Util.dpToPixel(0))
                        .setInterpolator(interpolator);
                nextButton.animate()
                        .translationY(Util.dpToPixel(0))
                        .setInterpolator(interpolator);
                previewButton.animate()
                        .translationY(Util.dpToPixel(0))
                        .setInterpolator(interpolator);
                editButton.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(interpolator);
            }
        });
        return unwrap;

    }

    /**
     * Wraps the gift for Next. Items shrink to 70%, the carousel leaves upward 300dp, preview and
     * next leave downward 100dp at 100ms and 200ms delays, edit shrinks, and the paper and upper
     * layer rise 100dp.
     */
    public Observable<Void> animateGiftWrapping() {
        for (int i = 0; i < physicsFrameLayout.getChildCount(); i++) {
            physicsFrameLayout.getChildAt(i).animate().scaleX(0.7f).scaleY(0.7f).start();
        }

        OvershootInterpolator interpolator = new OvershootInterpolator();

        giftsItemsViewPager.animate()
                .translationY(Util.dpToPixel(-300))
                .setStartDelay(0)
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator());
        previewButton.animate().translationY(Util.dpToPixel(100))
                .setStartDelay(100)
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator());
        nextButton.animate().translationY(Util.dpToPixel(100))
                .setStartDelay(200)
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator());
        editButton.animate()
                .scaleX(0)
                .scaleY(0)
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator());
        wrappingPaperView.animate()
                .translationY(Util.dpToPixel(-100))
                .setDuration(300)
                .setInterpolator(interpolator)
                .start();
        physicsFrameLayoutAbove.animate()
                .translationY(Util.dpToPixel(-100))
                .setDuration(300)
                .setInterpolator(interpolator)
                .start();

        // The paper is moved into the window so it draws above everything during wrapping.
        View view = ViewUtil.moveToWindow(this, wrappingPaperView);
        // the empty click listener makes the view moved to the window consume touches
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // share() lets this subscription start the wrap while the caller's subscription reuses the
        // same run to learn when it finishes.
        Observable<Void> wrap = wrappingPaperView.wrapWithoutRibbon(request.getWrappingPaper().getImageURL()).share();

        wrap.subscribe();
        // The paper takes touches while wrapped, so nothing underneath can be edited mid-wrap.
        wrappingPaperView.setStealTouches(true);
        return wrap;
    }

    /**
     * Redraws the paper from the request and recolours the screen to match it. Does nothing when
     * the request has no wrapping paper.
     */
    private void updateWrappingPaper() {
        final WrappingPaper wrappingPaper = request.getWrappingPaper();
        if (wrappingPaper != null) {
            final Bitmap bitmap = wrappingPaper.getBitmapCopy();
            final String wrappingUrl = wrappingPaper.getImageURL();
            // A bitmap copy is preferred over the image URL when the paper has one.
            Observable<Void> observable = bitmap != null ? wrappingPaperView.wrapWithoutRibbon(bitmap) : wrappingPaperView.wrapWithoutRibbon(wrappingUrl);
            // Zero alpha and zero animation length make the initial wrap invisible and instant.
            // The visible entrance happens in onNext.
            wrappingPaperView.setAlpha(0);
            wrappingPaperView.setFadeDown(false);
            wrappingPaperView.setAnimationLength(0);
            observable.subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // The paper slides up 300dp while fading in.
                    wrappingPaperView.setTranslationY(Util.dpToPixel(300));
                    wrappingPaperView.animate()
                            .alpha(1)
                            .translationY(0)
                            .setDuration(300)
                            .setInterpolator(new OvershootInterpolator())
                            .start();
                    // The ribbon colour is mapped to the closest colour resource, and that
                    // resource's value drives the background reveal and the status bar.
                    final int color = getResources().getColor(ImageUtils.getClosestColor(wrappingPaperView.getRibbonColor(), CreateZalritoActivity.this));
                    Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewContainer.setBackgroundColor(color);
                        }
                    };
                    // The reveal is centred on the paper, using its absolute position plus half
                    // its size, and expands to the window height.
                    int cx = ViewUtil.getViewAbsolutePosition(wrappingPaperView).x + wrappingPaperView.getWidth() / 2;
                    int cy = ViewUtil.getViewAbsolutePosition(wrappingPaperView).y + wrappingPaperView.getHeight() / 2;
                    backgroundView.setBackgroundColor(color);
                    // backgroundView gets the new colour and is revealed circularly. On end, the
                    // container takes the same colour so it remains after the reveal.
                    Animator anim =
                            ViewAnimationUtils.createCircularReveal(backgroundView, cx, cy, 0, ViewUtil.getWindowSize(getBaseContext()).y);
                    anim.setInterpolator(new AccelerateInterpolator());
                    anim.setDuration(500);
                    anim.addListener(listener);
                    anim.start();

                    ThemeUtil.setStatusBarColorInt(ImageUtils.darkenColor(color), CreateZalritoActivity.this);

                    if (previewView != null) {
                        previewView.setStatusBarColor();
                    }

                    // The unwrap uses a 1000ms length. When it emits, the recipient tag is
                    // refreshed so it can pick up the new paper through updateTag.
                    wrappingPaperView.setAnimationLength(1000);
                    Observable<Void> unwrap = bitmap != null ? wrappingPaperView.unwrapJustWrapping(bitmap, null) : wrappingPaperView.unwrapJustWrapping(wrappingUrl, null);
                    unwrap.subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            updateToField();
                        }
                    });
                }
            });
        }
    }

    /**
     * Removes an item from the carousel list. When the pager is already attached, it re-sets the
     * adapter to rebuild the pages and moves one position back; at index 3 it lands on page 2.
     */
    private void hideGiftItem(GiftItem giftItem) {
        List<GiftItem> giftItems = adapter.getGiftItems();
        if (giftItems.contains(giftItem)) {
            int index = giftsItemsViewPager.getCurrentItem();
            giftItems.remove(giftItem);
            // Before the adapter is attached, only the list changes and the pager picks it up when
            // dropItemsIntoEnvelope attaches it.
            if (giftsItemsViewPager.getAdapter() != null) {
                giftsItemsViewPager.setAdapter(adapter);
                giftsItemsViewPager.setCurrentItem(index - 1);
            }
        }
    }

    /**
     * Appends the item at the end of the carousel, so a restored item comes back last. The current
     * index is kept when the pager is attached.
     */
    private void showGiftItem(GiftItem giftItem) {
        List<GiftItem> giftItems = adapter.getGiftItems();
        if (!giftItems.contains(giftItem)) {
            int index = giftsItemsViewPager.getCurrentItem();
            giftItems.add(giftItem);
            if (giftsItemsViewPager.getAdapter() != null) {
                giftsItemsViewPager.setAdapter(adapter);
                giftsItemsViewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Result of canAdvance. NO_RECIPIENT is checked first, so an empty gift without a recipient
     * reports NO_RECIPIENT.
     */
    public enum CantAdvanceReason {
        NO_RECIPIENT, NOTHING_IN_GIFT, NONE
    }

    /**
     * Adds to the lower gift layer. Only the recipient tag goes to the upper layer, through the
     * overload below.
     */
    private View addItemViewToGift(View childView, boolean locked) {
        return addItemViewToGift(physicsFrameLayout, childView, locked);
    }

    /**
     * Adds a view to a physics layer, centres it horizontally, records whether it is locked, and
     * plays a scale-up with a small random tilt. Returns the same view so callers can chain setup
     * on it.
     */
    private <T extends View> T addItemViewToGift(PhysicsFrameLayout layout, T childView, boolean locked) {
        // The layout-params cast below relies on the layout giving the child FrameLayout params
        // when it is added.
        layout.addView(childView);
        ((FrameLayout.LayoutParams) childView.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;

        // The child is placed vertically using the difference between the carousel's and the
        // child's absolute y, both measured after adding.
        int viewPagerY = ViewUtil.getViewAbsolutePosition(giftsItemsViewPager).y;
        int childViewY = ViewUtil.getViewAbsolutePosition(childView).y;

        int translation = viewPagerY - childViewY;


        childView.setY(translation);
        // The editor reads this GiftViewInfo to know whether the item can be changed.
        childView.setTag(R.id.gift_item_info, new GiftViewInfo(locked));
        childView.setScaleX(0);
        childView.setScaleY(0);
        // Random tilt in [-1, 1) degrees that eases to 0 with overshoot.
        childView.setRotation(new Random().nextFloat() * 2f - 1);
        childView.animate()
                .scaleY(1)
                .scaleX(1)
                .rotation(0)
                .setInterpolator(new OvershootInterpolator())
                .start();

        // Each added view can change hasUserAddedItems, so the buttons are refreshed.
        updateEditAndPreviewButton();

        return childView;
    }

    /**
     * Recipient item. Tapping opens the tag picker. Removing clears the contacts and sets the
     * realm to NONE, after which updateToField removes the tag and restores the item.
     */
    private GiftItem toGiftItem = new GiftItem(R.string.carousel_to, R.drawable.carousel_to, true, "Gift tag", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, final View v) {
            createActivityLauncher.presentGiftTagActivity(request, new ActivityLifecycleCallback(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(Object o) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    updateToField();
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {
                }
            });

        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            // Removing the tag clears all contacts and sets the realm to NONE, which also leaves
            // zalrito mode.
            request.addClaimabilty(new ArrayList<Contact>(), Realm.NONE);
            updateToField();
        }
    });

    /**
     * Tag width is the layer width divided by 2.5, so 1000px gives 400px. The -200px left margin
     * shifts it back by half its width.
     */
    public ZalritoTag createGiftTag(Contact contact, Context context) {
        int defaultWidth = (int) (physicsFrameLayout.getMeasuredWidth() / 2.5f);

        ZalritoTag giftTag = new ZalritoTag(context);
        ViewGroup.MarginLayoutParams titleParams = new ViewGroup.MarginLayoutParams(defaultWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(-defaultWidth / 2, Util.dpToPixel(16), 0, 0);
        giftTag.setLayoutParams(titleParams);
        // Elevation grows with the number of items already in the gift, so newer views draw above
        // older ones. The other view builders use the same rule.
        giftTag.setElevation(12 + physicsFrameLayout.getChildCount());
        updateTag(contact, giftTag);
        giftTag.setId(R.id.toTag);
        return giftTag;
    }

    /**
     * The tag is drawn from the contact together with the current wrapping paper, so it is
     * refreshed whenever either changes.
     */
    private void updateTag(Contact contact, ZalritoTag giftTag) {
        // send new data to giftTag

        giftTag.setContact(contact, request.getWrappingPaper());
    }

    /**
     * Image item at half the layer width with 64dp side margins. It is used for the sound icon.
     */
    public View createViewFromImage(@DrawableRes int id, Context context) {
        ImageView image = new ImageView(context);
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams(physicsFrameLayout.getMeasuredWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT, Util.dpToPixel(64), Util.dpToPixel(0));
        image.setLayoutParams(layoutParams);

        image.setElevation(12 + physicsFrameLayout.getChildCount());
        image.setImageResource(id);
        return image;
    }

    public View createToBanner(String toName, Context context) {
        CurvedTextView bannerTextView = new CurvedTextView(context);
        // For a 1000px layer, the banner is 666px wide and 289px tall.
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams((int) (physicsFrameLayout.getMeasuredWidth() / 1.5f), (int) (physicsFrameLayout.getMeasuredWidth() / 3.45f), Util.dpToPixel(64), Util.dpToPixel(0));
        bannerTextView.setLayoutParams(layoutParams);

        bannerTextView.setElevation(12 + physicsFrameLayout.getChildCount());
        bannerTextView.setText(toName);
        bannerTextView.setBackgroundResource(R.drawable.reveal_title_banner);
        return bannerTextView;
    }

    public View createCardView(Merchant card, Context context) {
        CreditCardView imageView = new CreditCardView(context);

        float normalWidth = physicsFrameLayout.getMeasuredWidth() / 1.5f;
        // For a 1000px layer, the card is 666px wide and 424px tall, a width-to-height ratio of
        // 1.57.
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams((int) normalWidth, (int) (normalWidth / 1.57f), Util.dpToPixel(0), Util.dpToPixel(0));
        imageView.setLayoutParams(layoutParams);
        imageView.setElevation(12 + physicsFrameLayout.getChildCount());


        // The preview photo is used when the merchant has one, else the regular photo.
        String imageUrl = card.getPreviewPhotoUrl() != null ? card.getPreviewPhotoUrl() : card.getPhotoUrl();
        imageView.loadCreditCardImage(imageUrl);

        return imageView;
    }

    /**
     * Same sizing as the merchant overload, for when only an image URL is known.
     */
    public View createCardView(String imageUrl, Context context) {

        CreditCardView imageView = new CreditCardView(context);


        float normalWidth = physicsFrameLayout.getMeasuredWidth() / 1.5f;
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams((int) normalWidth, (int) (normalWidth / 1.57f), Util.dpToPixel(0), Util.dpToPixel(0));
        imageView.setLayoutParams(layoutParams);
        imageView.setElevation(12 + physicsFrameLayout.getChildCount());

        imageView.loadCreditCardImage(imageUrl);

        return imageView;
    }

    @NonNull
    public ImageView createPhotoView(Object urlOrBitmap, Context context) {
        ImageView imageView = new ImageView(context);
        // Height is fixed at 85% of the layer height. The width wraps, and adjustViewBounds keeps
        // the image's aspect ratio.
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (physicsFrameLayout.getMeasuredHeight() * .85f), Util.dpToPixel(8),
                Util.dpToPixel(8));
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setBackground(ContextCompat.getDrawable(context, R.drawable.reveal_image_background));
        imageView.setElevation(12 + physicsFrameLayout.getChildCount());
        imageView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

        // Bitmaps are set directly; anything else is handed to Glide as a load source.
        if (urlOrBitmap instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) urlOrBitmap);
        } else {
            GlideApp.with(context).load(urlOrBitmap).fitCenter().into(imageView);
        }

        return imageView;
    }

    /**
     * Builds the thumbnail from the local file and passes that bitmap to the video view.
     */
    private View createVideoView(File videoFile) {
        ZalritoVideoView videoView = makeZalritoVideoView();
        videoView.setUrl(ThumbnailUtils.createVideoThumbnail(videoFile.getPath(), 1));
        return videoView;
    }

    private View createVideoView(String videoFilePath) {
        ZalritoVideoView videoView = makeZalritoVideoView();
        videoView.setUrl(videoFilePath);
        return videoView;
    }

    /**
     * Shared setup for video views: two thirds of the layer width with wrapped height.
     */
    @NonNull
    private ZalritoVideoView makeZalritoVideoView() {
        ZalritoVideoView videoView = new ZalritoVideoView(getBaseContext());
        float normalWidth = physicsFrameLayout.getMeasuredWidth() / 1.5f;
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams((int) normalWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Util.dpToPixel(0), Util.dpToPixel(0));
        videoView.setLayoutParams(layoutParams);
        videoView.setElevation(12 + physicsFrameLayout.getChildCount());
        return videoView;
    }

    /**
     * Note view at two thirds of the layer width. It is given the current user id together with
     * the note.
     */
    @NonNull
    private NoteView createNoteView(NoteDetails note, Context context) {
        NoteView noteView = new NoteView(this);
        float normalWidth = physicsFrameLayout.getMeasuredWidth() / 1.5f;
        ViewGroup.MarginLayoutParams layoutParams = createItemLayoutParams((int) normalWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                Util.dpToPixel(0), Util.dpToPixel(0));
        noteView.setLayoutParams(layoutParams);
        noteView.setNoteDetail(note, Engine.userManager().getMyUserId());
        noteView.setElevation(12 + physicsFrameLayout.getChildCount());
        return noteView;
    }

    /**
     * Applies the same margin to both sides, the given top margin, and no bottom margin.
     */
    @NonNull
    private ViewGroup.MarginLayoutParams createItemLayoutParams(int width, int height, int sideMargins, int topMargin) {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);
        layoutParams.setMargins(sideMargins, topMargin, sideMargins, 0);
        return layoutParams;
    }

    /**
     * Recipient check first: contacts or zalrito mode both count as a recipient. Then content: at
     * least one view in the lower gift layer.
     */
    public CantAdvanceReason canAdvance() {
        //Make sure that we have a recipient.

        List<Contact> selectedContacts = request.getContactsWhoCanClaim();
        boolean infoAdded = selectedContacts.size() > 0 || request.isZalritoMode();
        if (!infoAdded) {
            return CantAdvanceReason.NO_RECIPIENT;
        }

        // Now check to make sure there's at least 1 view in the frame layout
        if (physicsFrameLayout.getChildCount() == 0) {
            return CantAdvanceReason.NOTHING_IN_GIFT;
        }

        // Only the lower layer counts here, so a gift holding just the recipient tag still reports
        // NOTHING_IN_GIFT.
        return CantAdvanceReason.NONE;
    }

    /**
     * Animated removal for views in a physics layer. The body gets an upward kick, the view fades
     * out and is then detached. Views outside a PhysicsFrameLayout, or without a physics body, are
     * left in place.
     */
    private void removeViewFromParent(View viewToAnimate) {
        if (viewToAnimate != null && viewToAnimate.getParent() instanceof PhysicsFrameLayout) {

            PhysicsFrameLayout viewParentLayout = (PhysicsFrameLayout) viewToAnimate.getParent();
            Physics physics = viewParentLayout.getPhysics();
            final Body body = physics.findBodyById(viewToAnimate.getId());
            if (body != null) {
                // Impulse (0, -70) applied at a point shifted randomly by [-1, 1) horizontally, so
                // the item flies off with some spin.
                body.applyLinearImpulse(new Vec2(0, -70), body.getPosition().addLocal(new Random().nextFloat() * 2f - 1, 0));

                final View updatedView = viewToAnimate;
                // The id is cleared at once, so findViewById stops finding the outgoing view and a
                // replacement can take the same id during the fade.
                viewToAnimate.setId(View.NO_ID);
                // Waits 500ms, fades over 500ms, then detaches the view and refreshes the buttons,
                // since the gift may now be empty.
                viewToAnimate
                        .animate()
                        .alpha(0)
                        .setStartDelay(500)
                        .setDuration(500)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup parent = (ViewGroup) updatedView.getParent();
                                if (parent != null) {
                                    parent.removeView(updatedView);
                                }
                                updateEditAndPreviewButton();
                            }
                        });
            }
        }
    }

    //******************************************
    // Gift Items
    //******************************************

    public static class GiftViewInfo {
        /**
         * Whether the item came in locked. Stored on each gift view under R.id.gift_item_info.
         */
        private boolean locked;

        public GiftViewInfo(boolean locked) {
            this.locked = locked;
        }

        public boolean isLocked() {
            return locked;
        }
    }

    /**
     * Hint card placed at the front of the carousel by conditionallyAddTip. Tapping it removes it
     * from the carousel, and it has no remove action.
     */
    private GiftItem tipGiftItem = new GiftItem(0, R.drawable.carousel_tip, true, "Hint", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(GiftItem item, View v) {
            hideGiftItem(tipGiftItem);
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {

        }
    });

    {
        // Instance initializer: runs at construction, after the field above, so the hint's text is
        // drawn on its image.
        tipGiftItem.textLocation = GiftItem.TextLocation.ON_IMAGE;
    }

    /**
     * Title item. Tapping opens the banner screen and redraws the title. Removing sets the title
     * to null, so updateTitleGift drops the banner and restores the item.
     */
    private GiftItem titleGiftItem = new GiftItem(R.string.carousel_title, R.drawable.carousel_title, true, "Title", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentBannerScreen(request, new ActivityLifecycleCallback(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(Object o) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    updateTitleGift();
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {
                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            request.addTitle(null);
            updateTitleGift();
        }
    });

    /**
     * Note item. Each user keeps at most one note, so a new note replaces the current user's
     * earlier one in both the view and the request.
     */
    private GiftItem noteItem = new GiftItem(R.string.add_some_thoughtful_words, R.drawable.carousel_note, true, "Note", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentNoteActivity(request, new ActivityLifecycleCallback<NoteDetails>(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(NoteDetails note) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    // If the user already has a note, then we override *theirs*
                    if (request.hasNoteForUserId(Engine.userManager().getMyUserId())) {
                        // Removal runs before the new view is added. The old view's id is cleared
                        // first, so it does not clash with the new note view's id.
                        removeNote();
                    }
                    updateNote(note);
                    request.addNote(note);
                    hideGiftItem(noteItem);
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {
                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            removeNote();
            showGiftItem(noteItem);
        }
    });

    /**
     * Wrapping item. Picking a paper redraws it through updateWrappingPaper; it stays in the
     * carousel and has no remove action.
     */
    private GiftItem wrappingPaperItem = new GiftItem(R.string.carousel_wrapping, R.drawable.carousel_wrapping, true, "Wrapping", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentWrappingActivity(request, new ActivityLifecycleCallback(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(Object o) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    updateWrappingPaper();
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {

                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {

        }
    });


    /**
     * Record item. A new recording replaces the old one, and the item leaves the carousel until
     * the sound is removed.
     */
    private GiftItem recordSoundItem = new GiftItem(R.string.carousel_record, R.drawable.carousel_sound, true, "Record", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentRecordActivity(request, new ActivityLifecycleCallback<File>(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(File sound) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    // If there already is a voice recording, remove it
                    if (request.getMediaUploads().isEmpty()) {
                        // When the request has no media at all, the sound is added directly.
                        // Otherwise removeSound runs first; it only touches the request when
                        // soundId is set.
                        addSound(sound);
                    } else {
                        removeSound();
                        addSound(sound);
                    }
                    hideGiftItem(recordSoundItem);
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {

                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            removeSound();
            showGiftItem(recordSoundItem);
        }
    });

    /**
     * Photo item. Photos, videos and GIFs are never hidden from the carousel, so several can be
     * added. Each is removed through its own view id.
     */
    private GiftItem imageItem = new GiftItem(R.string.carousel_photo, R.drawable.carousel_photo, false, "Photo", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentPhotoOptions(request, new ActivityLifecycleCallback<Bitmap>(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(Bitmap bitmap) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    addPhoto(bitmap);

                }

                @Override
                public void onErrorInLifecycle(Throwable e) {

                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            removeMediaItem(v);
        }
    });

    private GiftItem videoItem = new GiftItem(R.string.carousel_video, R.drawable.carousel_video, false, "Video", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentVideoActivity(request, new ActivityLifecycleCallback<Uri>(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(Uri uri) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    // The returned URI's path is treated as a local file for the new video.
                    addVideo(new File(uri.getPath()));
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {

                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            removeMediaItem(v);
        }
    });

    /**
     * GIF item. The picked media's URL is loaded like a photo and tagged as a photo view.
     */
    private GiftItem gifItem = new GiftItem(R.string.carousel_gif, R.drawable.carousel_gif, false, "Gif", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentGifActivity(request, new ActivityLifecycleCallback<SimpleMedia>(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(SimpleMedia media) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    addPhoto(media);
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {

                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            removeMediaItem(v);
        }
    });

    /**
     * Gift card item. After the type picker, updateGiftCardItem reads the selection from the
     * request. Removing clears merchant, currency and amount together.
     */
    private GiftItem giftCardItem = new GiftItem(R.string.carousel_gift, R.drawable.carousel_gift, true, "Gift", new GiftItem.ActionHelper() {
        @Override
        public void onItemClicked(final GiftItem item, View v) {
            createActivityLauncher.presentGiftTypeSelectionActivity(request, new ActivityLifecycleCallback(CreateZalritoActivity.this) {
                @Override
                public void onSuccessInLifecycle(Object o) {
                    trackPersoanlizationPicked(item.getAnalyticsName());
                    updateGiftCardItem();
                }

                @Override
                public void onErrorInLifecycle(Throwable e) {

                }
            });
        }

        @Override
        public void onItemRemoved(GiftItem item, View v) {
            request.setSelectedItem(null);
            request.setCurrency(null);
            request.setAmount(null);
            updateGiftCardItem();
        }
    });

    /**
     * Collects prefill values and turns them into a CreateZalritoActivity intent. The values are
     * kept in fields and only written out in create, which applies pay-it-forward overrides first.
     */
    public static class IntentBuilder {

        String promoCode = null;
        Voucher payItForwardVoucher = null;
        String title = null;
        List<IVenue> venues = null;
        Merchant merchant = null;
        /**
         * -1 means no amount. create writes the amount only when it is above zero and a currency
         * code is set.
         */
        double amount = -1;
        String currencyCode = null;
        String photoURLString = null;
        File soundFile = null;
        List<IContact> contacts = null;
        String dateString = null;
        boolean isZalritoMode = false;
        private List<Media> medias;
        private String soundUrl;
        private WrappingPaper wrappingPaper = null;
        private ZalritoGameInfo zalritoGameInfo;
        private ArrayList<String> images = new ArrayList<>();
        private List<String> noteTexts = new ArrayList<>();
        /**
         * Optional intent whose extras are copied into the result, so values set on the builder
         * overwrite or add to them.
         */
        Intent statingIntent = null;

        private IntentBuilder() {

        }

        public static IntentBuilder init() {
            return new IntentBuilder();
        }

        /**
         * Starts from an existing intent. The promo flow uses this to keep the current extras
         * while adding the promo's values.
         */
        public static IntentBuilder init(Intent intent) {
            IntentBuilder builder = new IntentBuilder();
            builder.statingIntent = intent;
            return builder;
        }

        public IntentBuilder promoCode(String promoCode) {
            this.promoCode = promoCode;
            return this;
        }

        public IntentBuilder payItForward(Voucher payItForwardVoucher) {
            this.payItForwardVoucher = payItForwardVoucher;
            return this;
        }

        public IntentBuilder addTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A non-null venue replaces any earlier venues with a one-item list; null is ignored.
         * addContact follows the same rule.
         */
        public IntentBuilder addVenue(IVenue venue) {
            if (venue != null) {
                this.venues = new ArrayList<>();
                venues.add(venue);
            }
            return this;
        }

        public IntentBuilder addVenues(List<IVenue> venues) {
            if (venues != null) {
                this.venues = venues;
            }
            return this;
        }

        public IntentBuilder addGameInfo(ZalritoGameInfo gameInfo) {
            this.zalritoGameInfo = gameInfo;
            return this;
        }

        public IntentBuilder addMerchant(Merchant merchant) {
            this.merchant = merchant;
            return this;
        }

        public IntentBuilder addAmountInCurrency(double amount, String currencyCode) {
            this.amount = amount;
            this.currencyCode = currencyCode;
            return this;
        }

        @Deprecated
        public IntentBuilder addPhotoURL(String photo) {
            this.photoURLString = photo;
            return this;
        }

        public IntentBuilder addSoundFile(File soundFile) {
            this.soundFile = soundFile;
            return this;
        }

        public IntentBuilder addWrappingPaper(WrappingPaper wrappingPaper) {
            this.wrappingPaper = wrappingPaper;
            return this;
        }

        public IntentBuilder addContact(IContact contact) {
            if (contact != null) {
                this.contacts = new ArrayList<>();
                contacts.add(contact);
            }
            return this;
        }

        public IntentBuilder addContacts(List<IContact> contacts) {
            if (contacts != null) {
                this.contacts = contacts;
            }
            return this;
        }

        /**
         * A null date is ignored and keeps the earlier value.
         */
        public IntentBuilder addDate(String date) {
            if (date != null)
                this.dateString = date;
            return this;
        }

        public IntentBuilder setZalritoMode(boolean isZalritoMode) {
            this.isZalritoMode = isZalritoMode;
            return this;
        }

        public IntentBuilder addMediaImages(ArrayList<String> images) {
            this.images = images;
            return this;
        }

        public IntentBuilder addSound(String url) {
            this.soundUrl = url;
            return this;
        }

        public IntentBuilder addNotes(List<String> notesStrings) {
            this.noteTexts = notesStrings;
            return this;
        }

        public IntentBuilder addMedia(List<Media> medias) {
            this.medias = medias;
            return this;
        }


        /**
         * Builds the intent in a fixed order: copy the starting intent, force the target class and
         * single-top flag, apply pay-it-forward overrides, then write each set field under its
         * key.
         */
        public Intent create(Context context) {

            Intent intent = new Intent(context, CreateZalritoActivity.class);
            if (statingIntent != null) {
                // The copy keeps the starting intent's extras, including a promo code.
                intent = new Intent(statingIntent);
                intent.setClass(context, CreateZalritoActivity.class);
            }
            // Single-top lets an already running copy at the top of the stack receive the intent
            // instead of a new instance being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (context != null) {
                // Records the launching screen's class name, which initExtra sends to analytics as
                // screenFrom.
                intent.putExtra("screenFrom", context.getClass().getSimpleName());
            }
            if (promoCode != null) {
                intent.putExtra(PROMO_CODE, promoCode);
            }

            // A pay-it-forward voucher overwrites title, venues, amount, currency and photo on the
            // builder itself, so those setters have no effect when one is given.
            if (payItForwardVoucher != null) {
                this.title = payItForwardVoucher.getTitle();
                Location location = new Location(payItForwardVoucher.getSourceId(), payItForwardVoucher.getAddress(), payItForwardVoucher.getCity(), payItForwardVoucher.getState(), payItForwardVoucher.getCountry(), payItForwardVoucher.getCountryCode(), payItForwardVoucher.getLat(), payItForwardVoucher.getLon(), payItForwardVoucher.getVenue(), payItForwardVoucher.getDescription());
                Venue venue = new Venue(payItForwardVoucher.getSourceId(), payItForwardVoucher.getVenue(), IVenue.LocationNetworkType.FOURSQUARE, payItForwardVoucher.getSourceId(), location);
                this.venues = new ArrayList<>();
                venues.add(venue);
                this.amount = payItForwardVoucher.getAmount();
                this.currencyCode = payItForwardVoucher.getCurrency();
                this.photoURLString = payItForwardVoucher.getPhotoUrl();
            }
            // Only the merchant is written here; initExtra uses it only if amount and currency are
            // also written.
            if (this.merchant != null) {
                intent.putExtra(PREPOPULATE_MERCHANT, this.merchant);
            }
            if (this.title != null) {
                intent.putExtra(PREPOPULATE_TITLE, this.title);
            }

            if (images != null && !images.isEmpty()) {
                intent.putStringArrayListExtra(PREPOPULATE_IMAGES, images);
            }

            if (!TextUtils.isEmpty(soundUrl)) {
                intent.putExtra(PREPOPULATE_SOUND, soundUrl);
            }

            if (zalritoGameInfo != null) {
                intent.putExtra(PREPOPULATE_GAME, zalritoGameInfo);
            }

            if (noteTexts != null && !noteTexts.isEmpty()) {
                // Copied into an ArrayList because the extra API takes ArrayList and the builder
                // holds a List.
                intent.putStringArrayListExtra(PREPOPULATE_NOTES, new ArrayList<>(noteTexts));
            }

            if (medias != null && !medias.isEmpty()) {
                intent.putParcelableArrayListExtra(PREPOPULATE_MEDIA, new ArrayList<>(medias));
            }

            // Venues are stored as a JSON array string, each wrapped as a Venue before
            // serialising.
            if (venues != null) {
                JSONArray venueJsonArray = new JSONArray();
                for (IVenue v : venues) {
                    Venue obbetecVenue = new Venue(v);
                    venueJsonArray.put(obbetecVenue.toJSON());
                }
                intent.putExtra(PREPOPULATE_VENUE, venueJsonArray.toString());
            }

            // For an amount of 0 or an unset -1, neither the amount nor the currency is written.
            if (amount > 0 && currencyCode != null) {
                intent.putExtra(PREPOPULATE_AMOUNT, amount);
                intent.putExtra(PREPOPULATE_AMOUNT_CURRENCY_CODE, currencyCode);
            }

            if (photoURLString != null) {
                intent.putExtra(PREPOPULATE_PHOTO_URL, photoURLString);
            }

            // Contacts are dropped when a pay-it-forward voucher is set, even if they were added.
            if (contacts != null && payItForwardVoucher == null) {
                JSONArray contactsArray = new JSONArray();
                for (IContact c : contacts) {
                    Contact contact = new Contact(c);
                    contactsArray.put(contact.toJSON());
                }
                intent.putExtra(PREPOPULATE_CONTACT, contactsArray.toString());
            }

            if (dateString != null) {
                intent.putExtra(PREPOPULATE_DATE, dateString);
            }

            if (wrappingPaper != null) {
                intent.putExtra(PREPOPULATE_WRAPPING_PAPER, wrappingPaper.getImageURL());
            }

            // Always written, so a false here overrides a true copied from the starting intent.
            intent.putExtra(PREPOPULATE_ZALRITO_MODE, isZalritoMode);

            return intent;
        }

        /**
         * Builds the intent with the same context and starts it from that context.
         */
        public void start(Context context) {
            context.startActivity(create(context));
        }
    }
}
