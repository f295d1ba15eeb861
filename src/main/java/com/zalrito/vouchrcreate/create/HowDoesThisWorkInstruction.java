/*
 * Runs an eight-slide help walkthrough as an overlay on the activity's content view.
 * openInstruction inflates the overlay, fills two parallel lists of slide images and descriptions,
 * styles the text, wires the dismiss and help-activity buttons, animates the frame in and shows
 * the first slide's text. Each tap on the image area moves to the next slide and restyles the text
 * for a middle or last slide. A tap on the last slide, or on the dismiss button, plays the exit
 * animation and empties both lists, which share currentImageIndex and so must keep equal length.
 */
package com.zalrito.vouchrcreate.create;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.ui.components.HowItWorksDropDownAnimationListener;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcreate.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HowDoesThisWorkInstruction implements View.OnClickListener {
    private RelativeLayout _howThisWorksLayout;
    private RelativeLayout _howThisWorks_help_imageLayout;
    private TextView       _helpTitleTextView;
    private TextView       _secondTitleTextView;
    private ImageView      _boxImageView;
    private TextView       _descriptionTextView;
    /**
     * Slide images in display order; the size of this list, 8, sets how many slides there are.
     */
    private ArrayList<Drawable> helpImageList = new ArrayList<Drawable>();
    private ImageView       _helpImageView;
    private ArrayList<String> helpDescriptions = new ArrayList<String>();
    /**
     * Index of the slide on screen, from 0 up to helpImageList.size() - 1.
     */
    private int currentImageIndex;
    /**
     * Held weakly; every get() assumes the activity is still alive.
     */
    private WeakReference<VoucherBuilderActivity> activity;

    public HowDoesThisWorkInstruction(VoucherBuilderActivity activity) {
        this.activity = new WeakReference<VoucherBuilderActivity>(activity);
    }

    /**
     * Each call inflates a new overlay and appends to both lists, so the previous walkthrough must
     * be dismissed first, since dismissal is what empties the lists.
     */
    public void openInstruction() {
        ViewGroup viewGroup = (ViewGroup) activity.get().getWindow().getDecorView().findViewById(android.R.id.content);
        _howThisWorksLayout = (RelativeLayout) activity.get().getLayoutInflater().inflate(R.layout.helphowdoesthiswork_create, viewGroup, false);
        
        // Restarts from the first slide on every open.
        this.currentImageIndex = 0;
        // Both lists are filled before firstSlide(0) reads description 0.
        this.inithelpImageList();
        this.initHelpDescriptions();
        // help image layout - just wraps the image view
        _howThisWorks_help_imageLayout = (RelativeLayout) _howThisWorksLayout.findViewById(R.id.help_imageLayout);
        // Slide 0's image comes from the layout itself; images from the list are set only from
        // index 1 on, as the user taps.
        _helpImageView                 = (ImageView) _howThisWorks_help_imageLayout.findViewById(R.id._helpImageView);
        // Title
        _helpTitleTextView = (TextView) _howThisWorksLayout.findViewById(R.id._helpTitleTextView);
        _helpTitleTextView.setTypeface(Util.getBurbankBigRegularBold());
        _secondTitleTextView = (TextView) _howThisWorksLayout.findViewById(R.id._secondTitleTextView);
        _secondTitleTextView.setTypeface(Util.getBurbankSmallBold());
        // Description
        _descriptionTextView = (TextView) _howThisWorksLayout.findViewById(R.id._descriptionTextView);
        _descriptionTextView.setTypeface(Util.getBurbankBigRegularBold());
        // Box
        _boxImageView = (ImageView) _howThisWorksLayout.findViewById(R.id._boxImageView);
        // Dismiss button
        Button _helpDismissButton = (Button) _howThisWorksLayout.findViewById(R.id.helpDismissButtonID);
        _helpDismissButton.setTypeface(Util.getBurbankSmallBold());
        _helpDismissButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onHowDoesThisWorkDismiss(view);
            }
        });

        // launches obbetec help activity
        Button _launchObbetecHelpActivityButton = (Button) _howThisWorksLayout.findViewById(R.id.helpActivityButtonID);
        _launchObbetecHelpActivityButton.setTypeface(Util.getBurbankBigRegularMedium());
        _launchObbetecHelpActivityButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The host activity opens the help screen; this overlay stays open.
                activity.get().onLaunchObbetecHelpActivity(view);
            }
        });

        // Only the inner frame animates in; the overlay itself is attached without animation.
        Animation animation = AnimationUtils.loadAnimation(activity.get(), R.anim.howdoesthisworkanim);
        View contentFrame = _howThisWorksLayout.findViewById(R.id.frame);
        contentFrame.startAnimation(animation);

        // Text for slide 0 is set before the overlay is attached, so the overlay never appears
        // with empty text.
        this.firstSlide(0);
        viewGroup.addView(_howThisWorksLayout);
        _howThisWorks_help_imageLayout.setOnClickListener(this);
    }
    
    // called when the 'Dismiss' button is pressed or after the last slide
    public void onHowDoesThisWorkDismiss(View view) {
        if(_howThisWorksLayout != null){
            Animation animation = AnimationUtils.loadAnimation(activity.get(), R.anim.howdoesthisworkdismiss);
            // The listener receives the activity and the whole overlay, while the animation itself
            // runs on the inner frame.
            HowItWorksDropDownAnimationListener howItWorksDropDownAnimationListener = new HowItWorksDropDownAnimationListener();
            howItWorksDropDownAnimationListener.currentContext = activity.get();
            howItWorksDropDownAnimationListener.viewToAnimate = _howThisWorksLayout;
            animation.setAnimationListener(howItWorksDropDownAnimationListener);
            View layout = _howThisWorksLayout.findViewById(R.id.frame);
            layout.startAnimation(animation);
        }
        
        // Cleanup runs while the exit animation is still playing, and clearing the listener stops
        // further taps from advancing slides during it.
        _howThisWorks_help_imageLayout.setOnClickListener(null);
        _helpImageView = null;
        helpImageList.clear();
        helpDescriptions.clear();
    }

    /**
     * Restores both titles and the box image; the parameter selects the description.
     */
    private void firstSlide(int sideIndex) {
        _helpTitleTextView.setText(activity.get().getResources().getText(R.string.create_help_first_title));
        _secondTitleTextView.setText(activity.get().getResources().getText(R.string.create_help_first_second_title));
        _descriptionTextView.setText(helpDescriptions.get(sideIndex));
        // setTextSize with a plain number takes scaled pixels, so 20 here and 16 and 14 below are
        // sp.
        _descriptionTextView.setTextSize(20);
        _descriptionTextView.setTypeface(Util.getBurbankBigRegularBold());
        _descriptionTextView.setTextColor(ContextCompat.getColor(activity.get(),R.color.white));

        _boxImageView.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        // With eight slides, the last one is index 7.
        boolean  isLastSlide =  (this.currentImageIndex == (helpImageList.size() - 1)) ? true : false;
        
        if(isLastSlide){
            // The listener is removed before dismissing, so quick repeated taps cannot start the
            // exit again.
            _howThisWorks_help_imageLayout.setOnClickListener(null);
            onHowDoesThisWorkDismiss(null);
        }else{
            // Pre-increment moves to the next slide before the image is read: from 0 a tap shows 1
            // as a middle slide, from 6 a tap shows 7 as the last slide, and a tap on 7 dismisses.
            _helpImageView.setImageDrawable(helpImageList.get(++this.currentImageIndex));
            
            if (this.currentImageIndex == 0) {
                firstSlide(0);
            }else if(this.currentImageIndex == (helpImageList.size() - 1)){
                lastSlide(this.currentImageIndex);
            }else{
                middleSlide(this.currentImageIndex);
            }
        }
    }

    /**
     * Clears both titles, shrinks the description and hides the box image.
     */
    private void middleSlide(int sideIndex) {
        _helpTitleTextView.setText("");
        _secondTitleTextView.setText("");
        _descriptionTextView.setText(helpDescriptions.get(sideIndex));
        _descriptionTextView.setTextSize(16);        
        _descriptionTextView.setTypeface(Util.getBurbankSmallMedium());
        _descriptionTextView.setTextColor(ContextCompat.getColor(activity.get(),R.color.white));
        _boxImageView.setVisibility(View.GONE);
    }

    /**
     * Shows the closing titles, enlarges the second title and sets a smaller turquoise
     * description; the box image stays hidden.
     */
    private void lastSlide(int sideIndex) {
        _helpTitleTextView.setText(activity.get().getResources().getText(R.string.create_help_last_title));
        _secondTitleTextView.setText(activity.get().getResources().getText(R.string.create_help_last_second_title));
        _secondTitleTextView.setTextSize(20);
        _secondTitleTextView.setTypeface(Util.getBurbankBigRegularMedium());
        _descriptionTextView.setText(helpDescriptions.get(sideIndex));
        _descriptionTextView.setTextSize(14);
        _descriptionTextView.setTypeface(Util.getBurbankSmallBlack());        
        _descriptionTextView.setTextColor(ContextCompat.getColor(activity.get(),R.color.zalrito_turqoise));
        _boxImageView.setVisibility(View.GONE);
    }

    private void inithelpImageList() {
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help00));
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help01));
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help02));
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help03));
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help04));
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help05));
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help06));
        helpImageList.add(activity.get().getResources().getDrawable(R.drawable.img_help07));
    }

    /**
     * Seven strings plus the empty entry below give eight descriptions, matching the eight images
     * one for one.
     */
    private void initHelpDescriptions() {
        helpDescriptions.add(activity.get().getResources().getText(R.string.create_help_page_zero_description).toString());
        helpDescriptions.add(activity.get().getResources().getText(R.string.create_help_page_one_description).toString());
        helpDescriptions.add(activity.get().getResources().getText(R.string.create_help_page_two_description).toString());
        helpDescriptions.add(activity.get().getResources().getText(R.string.create_help_page_three_description).toString());
        helpDescriptions.add(activity.get().getResources().getText(R.string.create_help_page_four_description).toString());
        helpDescriptions.add(activity.get().getResources().getText(R.string.create_help_page_five_description).toString());
        helpDescriptions.add(activity.get().getResources().getText(R.string.create_help_page_six_description).toString());
        // empty description for the last slide
        helpDescriptions.add("");
    }
}
