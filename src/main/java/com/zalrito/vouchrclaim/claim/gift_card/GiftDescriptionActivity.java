/*
 * Shows a title and a description received as Intent extras. The description is rendered as HTML
 * when Util.isHtml says so and as linkified plain text otherwise. The nested IntentBuilder fills
 * those extras and starts the activity, and onCreate reads them through getExtra before setting
 * the title and text. The action bar's up arrow behaves as a back press.
 */
package com.zalrito.vouchrclaim.claim.gift_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrito.vouchrclaim.R;
import com.zalrito.vouchrcommon.ui.LoadingBaseActivity;
import com.zalrito.vouchrcommon.ui.components.BurbankTextView;
import com.zalrito.vouchrcommon.util.Util;

public class GiftDescriptionActivity extends LoadingBaseActivity {

    /**
     * Extra keys shared by IntentBuilder.create, which writes them, and getExtra, which reads
     * them.
     */
    public static final String TITLE_ID = "TITLE_ID";
    public static final String DESCRIPTION_ID = "DESCRIPTION_ID";

    @BindView(R.id.descriptionTextView)
    protected BurbankTextView descriptionTextView;

    private String title;
    private String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_description);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must follow setContentView so that descriptionTextView can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        // Must run before the title and text are set; when no extras exist, both fields stay null.
        getExtra();
        setTitle(this.title);

        // HTML text is parsed into spans, its own links among them, and plain text is set as is
        // and linkified. Both branches may get null when the extra was absent.
        if (Util.isHtml(description)) {

            descriptionTextView.setText(Html.fromHtml(description));
        } else {

            descriptionTextView.setText(description);
            Linkify.addLinks(descriptionTextView, Linkify.ALL);
        }

        // The movement method must be set for the links to respond to taps.
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A key the builder left out because its value was empty reads back as null here.
     */
    private void getExtra() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            title = extras.getString(TITLE_ID);
            description = extras.getString(DESCRIPTION_ID);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean ret = false;
        switch (item.getItemId()) {

            // The up arrow finishes like the back key and returns true to mark the item handled;
            // other items go to the parent.
            case android.R.id.home:

                onBackPressed();
                ret = true;
                break;
            default:

                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    public static class IntentBuilder {

        String title;
        String description;

        /**
         * Private, so instances come only from init().
         */
        private IntentBuilder() {

        }

        public static IntentBuilder init() {

            return new IntentBuilder();
        }

        public IntentBuilder setTitle(String title) {

            this.title = title;
            return this;
        }

        public IntentBuilder setDescription(String description) {

            this.description = description;
            return this;
        }

        public Intent create(Context context) {

            Intent intent = new Intent(context, GiftDescriptionActivity.class);
            // Null or empty values are not stored, so the activity sees them as absent.
            if (!TextUtils.isEmpty(title)) {

                intent.putExtra(TITLE_ID, title);
            }

            if (!TextUtils.isEmpty(description)) {

                intent.putExtra(DESCRIPTION_ID, description);
            }

            return intent;
        }

        public void start(Context context) {

            context.startActivity(create(context));
        }
    }
}
