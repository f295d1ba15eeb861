package velmevo.obbetec.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrito.vouchrcommon.R;
import com.zalrito.vouchrcommon.engine.obj.InboxMessage;
import com.zalrito.vouchrcommon.util.Util;

import java.util.Date;

/**
 * One inbox row. It is the root of the news_cell layout, which holds the message text, its age
 * and a marker shown while the message is unread.
 */
public class NewsCell extends LinearLayout {

    private TextView messageTextView;
    private TextView dateTextView;
    private View unreadIndicator;

    public NewsCell(Context context) {
        super(context);
    }

    public NewsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        messageTextView = (TextView) findViewById(R.id.newsMessageTextView);
        dateTextView = (TextView) findViewById(R.id.newsDateTextView);
        unreadIndicator = findViewById(R.id.newsUnreadIndicator);
    }

    /**
     * Recycled cells are filled again for each row, so every view is set on every call.
     */
    public void setData(InboxMessage message) {
        messageTextView.setText(message.getMessage());
        // The age reads like "3 hours ago".
        dateTextView.setText(Util.dateDiff(new Date(message.getCreateDate())));
        unreadIndicator.setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);
    }
}
