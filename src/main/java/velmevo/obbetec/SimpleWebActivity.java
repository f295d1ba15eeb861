/*
 * Shows one web page in a WebView, with an action-bar title; both the page and the title come from
 * optional intent extras under TITLE and URL. setUrl shows the loading overlay before loading, and
 * the client's onPageFinished dismisses it, so the overlay covers each page load.
 */
package velmevo.obbetec;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ca.obbetec.alpha.obbetec.R;

public class SimpleWebActivity extends ZalritoActivity{
	public static final String TITLE = "simple.web.title";
	public static final String URL = "simple.web.url";
	
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simpleweb);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		webView = (WebView) findViewById(R.id.webView);
		
		webView.setWebViewClient(new WebViewClient() {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView c, String url) {
		    	// Every link is loaded into this same WebView and reported as handled, so no other
		    	// app is asked to open it.
		    	c.loadUrl(url); 
		    	return true; 
		    }
		    
		    @Override
	        public void onPageFinished(WebView view, String url) {
		    	SimpleWebActivity.this.stopLoading();
	        }
		});
		
		// Dismisses the overlay before any URL is set, so a missing URL extra leaves no overlay
		// showing.
		stopLoading();
		
		Intent intent = this.getIntent();
		// Without the extras, the title is unchanged and the page stays blank.
		if(intent != null) {
			if(intent.hasExtra(TITLE)) {
				setTitle(intent.getStringExtra(TITLE));
			}
			
			if(intent.hasExtra(URL)) {
				setUrl(intent.getStringExtra(URL));
			}
		}
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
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
	
    public void setTitle(String title) {
    	getSupportActionBar().setTitle(title);
    }

	public void setUrl(String url) {
		startLoading();
		webView.loadUrl(url);
	}
	
	private void stopLoading(){
		dismissLoadingActivityOnTop();
	}
	
	private void startLoading() {
		showLoadingActivityOnTop();
	}
	
}
