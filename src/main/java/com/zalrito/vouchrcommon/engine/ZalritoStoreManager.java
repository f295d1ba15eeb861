/*
 * Supplies wrapping paper and image search terms, loading both from the server at startup and
 * keeping the results in fields. Until they arrive, callers get a fresh server request for paper,
 * or the built-in term list. startup must run first, because it stores the context used for the
 * bundled fallback paper. getRandomDefault picks a random default paper from the packs and falls
 * back to the bundled image on any error.
 */
package com.zalrito.vouchrcommon.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.zalrito.vouchrcommon.engine.obj.searchterms.SearchText;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaper;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaperPacks;
import com.zalrito.vouchrcommon.engine.server.ServiceManager;
import com.zalrito.vouchrcommon.util.Util;
import com.zalrito.vouchrcommon.util.rx.WorkerOperator;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ZalritoStoreManager {
    private Context appContext = null;
    /**
     * Null until the first successful server load; getWrappingPaperProducts reads it to decide
     * whether to ask the server.
     */
    private WrappingPaperPacks paperPacks = null;
    /**
     * Null until the delayed search-text load succeeds; getImageSearchTerms then returns it.
     */
    private List<String> searchTexts = null;

    @DebugLog
    public void startup(Context context) {
        appContext = context;
        initializeProductsFromServer();
        initializeSearchText();
    }

    //Loads the wrapping paper packs from the server and caches them.
    private Observable<WrappingPaperPacks> initializeProductsFromServer() {

        // share() lets the internal subscriber and the caller of the returned observable use one
        // upstream request while both are subscribed. A subscriber that arrives after completion
        // starts a new request.
        Observable<WrappingPaperPacks> packsObservable =
                ServiceManager.obbetecService()
                        .getWrappingPaper()
                        .compose(new WorkerOperator<WrappingPaperPacks>())
                        .share();


        // Subscribes right away, so the request starts even when the returned observable is
        // ignored, as it is in startup.
        packsObservable
                .subscribe(new Action1<WrappingPaperPacks>() {
                    @Override
                    public void call(WrappingPaperPacks wrappingPaperPacks) {
                        // all good
                        paperPacks = wrappingPaperPacks;

                    }
                }, new Action1<Throwable>() {
                    // paperPacks stays null, so the next getWrappingPaperProducts call asks the
                    // server again.
                    @Override
                    public void call(Throwable throwable) {
                        // errors are ignored
                    }
                });

        return packsObservable;

    }

    private void initializeSearchText() {

        Observable<List<SearchText>> searchTextsObservable =
                ServiceManager.obbetecService()
                        .getImageSearchText()
                        .delay(10, TimeUnit.SECONDS)
                        .compose(new WorkerOperator<List<SearchText>>())
                        .share();

        searchTextsObservable
                .map(new Func1<List<SearchText>, List<String>>() {
                    @Override
                    public List<String> call(List<SearchText> searchTexts) {
                        List<String> strings = new ArrayList<>();
                        for (SearchText searchText : searchTexts) {
                            strings.add(searchText.getKeyword());
                        }
                        return strings;
                    }

                })
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> stringList) {
                        // all good
                        searchTexts = stringList;

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // errors are ignored
                    }
                });

    }


    public Observable<WrappingPaperPacks> getWrappingPaperProducts() {
        // Cached packs are emitted at once. Otherwise each call starts a new request, which also
        // fills the field on success.
        if(paperPacks != null) {
            // first return cached value
            return Observable.just(paperPacks);
        } else {

            //get it from the server
            return initializeProductsFromServer();

        }
    }

    public Observable<WrappingPaper> getRandomDefault() {//This gets random wrapping paper as default.

        //On error, falls back to the local wrapping paper.
      Observable<WrappingPaper> paperObservable = getWrappingPaperProducts().map(new Func1<WrappingPaperPacks, WrappingPaper>() {
        @Override
        public WrappingPaper call(WrappingPaperPacks wrappingPaperPacks) {
            List<WrappingPaper> defaults = wrappingPaperPacks.getDefaults();
            // Picks a random index in [0, size), so three defaults give 0, 1 or 2. An empty list
            // makes nextInt throw IllegalArgumentException, which onErrorReturn below turns into
            // the local paper.
            return defaults.get(new Random().nextInt(defaults.size()));
        }
        }).onErrorReturn(new Func1<Throwable, WrappingPaper>() {
          @Override
          public WrappingPaper call(Throwable throwable) {
              return getLocalWrappingPaper();
          }
      });

        return paperObservable;

    }

    public WrappingPaper getLocalWrappingPaper() {
        //Saves the bundled wrapper bitmap to a temp image and uses its uri.
        Bitmap bm = BitmapFactory.decodeResource(appContext.getResources(), com.zalrito.vouchrcommon.R.drawable.wrapper06);
        // String.valueOf turns a null URI into the text "null" rather than failing.
        return WrappingPaper.createWrappingPaper(String.valueOf(Util.saveTempImageToUri(bm, appContext)));
    }

    /**
     * Returns the field's list itself, so changes a caller makes alter the cached terms.
     */
    public List<String> getImageSearchTerms() {
        if(searchTexts != null) {
            // first return cached value
            return searchTexts;
        } else {
            //in case it is not loaded, load local search terms
            return getLocalTerms();
        }
    }

    /**
     * Always returns the built-in list, never the server's terms.
     */
    public List<String> getGiphySearchTerms() {
        return getLocalTerms();
    }

    @NonNull
    private List<String> getLocalTerms() {
        // Builds nine fixed terms as a new list on each call, so each caller gets its own copy.
        ArrayList<String> searchTerms = new ArrayList<>();
        searchTerms.add("Trending");
        searchTerms.add("Reactions");
        searchTerms.add("Actions");
        searchTerms.add("Emotions");
        searchTerms.add("TV");
        searchTerms.add("Movies");
        searchTerms.add("Music");
        searchTerms.add("Animals");
        searchTerms.add("Stickers");
        return searchTerms;
    }



}
