/*
 * Declares the REST calls the client makes to its server as a Retrofit interface. Each method maps
 * an HTTP verb and a relative path: {name} segments are filled from @Path arguments, @Query
 * arguments are appended to the query string, and @Body arguments are serialized by the configured
 * converters. Each call returns an rx Observable of the decoded response, so the request goes
 * through the call adapter rather than being made directly. The methods share no state; any
 * ordering between them comes only from ids, cursors and codes that one response supplies to a
 * later call.
 */
package com.zalrito.vouchrcommon.engine.server;

import com.zalrito.vouchrcommon.engine.obj.ConversationItem;
import com.zalrito.vouchrcommon.engine.obj.GameScore;
import com.zalrito.vouchrcommon.engine.obj.InviteBody;
import com.zalrito.vouchrcommon.engine.obj.PagingItem;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucher;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucherTwoPointZero;
import com.zalrito.vouchrcommon.engine.obj.Profile;
import com.zalrito.vouchrcommon.engine.obj.Promo;
import com.zalrito.vouchrcommon.engine.obj.S3Data;
import com.zalrito.vouchrcommon.engine.obj.ZalritoShareUrl;
import com.zalrito.vouchrcommon.engine.obj.Thankyou;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.UserNetwork;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.ActivityFeed;
import com.zalrito.vouchrcommon.engine.obj.activityfeed.LastReadTime;
import com.zalrito.vouchrcommon.engine.obj.games.ZalritoGameInfo;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.obj.merchant.MerchantSelectorInfo;
import com.zalrito.vouchrcommon.engine.obj.occasions.Occasion;
import com.zalrito.vouchrcommon.engine.obj.promofeed.PromoList;
import com.zalrito.vouchrcommon.engine.obj.redeem.RBCRedeemResponse;
import com.zalrito.vouchrcommon.engine.obj.searchterms.SearchText;
import com.zalrito.vouchrcommon.engine.obj.wallet.Wallet;
import com.zalrito.vouchrcommon.engine.obj.wrappingpaper.WrappingPaperPacks;
import com.zalrito.vouchrcommon.engine.v3.obj.ZalritoConversation;
import com.zalrito.vouchrcommon.game.models.GameTurn;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ObbetecService {

    /**
     * Interface fields are implicitly public static final, so these two values are compile-time
     * constants shared by every reference to the interface.
     */
    String SDK_TYPE = "ZALRITO_APP";
    String SDK_VERSION = "20171024";

    /**
     * Unlink and link use the same path and the same two query parameters, and only the verb
     * (DELETE or PUT) tells the server which one to perform.
     */
    @DELETE("api/v2/userlink")
    Observable<User> unlinkUser(@Query("network") String network, @Query("externalUserId") String externalUserId);

    @PUT("api/v2/userlink")
    Observable<User> linkUser(@Query("network") String network, @Query("externalUserId") String externalUserId);

    @GET("api/v2/userlink/validate")
    Observable<UserNetwork> validateUserLink(@Query("validate_token") String validateToken);

    /**
     * The body is a raw okhttp RequestBody, so no converter runs, and the caller builds the
     * payload and chooses its media type.
     */
    @PUT("api/v2/user/{userid}")
    Observable<User> updateUser(@Path("userid") long userId, @Body okhttp3.RequestBody body);

    @PUT("api/v2/voucher/{voucherid}/payment/source")
    Observable<Voucher> activateVoucher(@Path("voucherid") long voucherId, @Body PaymentInfoSource paymentInfoSource);

    @GET ("api/v2/invitecode/shareurl")
    Observable<ZalritoShareUrl> getRaceShareUrl(@Query("voucherid") long voucherId);

    /**
     * Retrofit expands an Iterable query value into one parameter per element, so ids 3 and 7
     * become id=3&id=7.
     */
    @GET("api/v2/users")
    Observable<List<User>> getUsers(@Query("id") List<Long> userIds);

    /**
     * Observable<Void> discards the response body, so only success or failure reaches the
     * subscriber.
     */
    @DELETE("api/v2/voucher/{voucherid}")
    Observable<Void> deleteVoucher(@Path("voucherid") long voucherId);

    /**
     * The fixed a=1 written in the path stays in the query string. The two overloads hit the same
     * endpoint and differ only in which body type is serialized.
     */
    @POST("api/v2/voucher?a=1")
    Observable<Voucher> createVoucher(@Body PendingVoucher pendingVoucher);

    @POST("api/v2/voucher?a=1")
    Observable<Voucher> createVoucher(@Body PendingVoucherTwoPointZero pendingVoucher);

    /**
     * The wallet request always carries limit=250 because that value is part of the path string
     * rather than a parameter.
     */
    @GET("api/v3/user/{id}/wallet?limit=250")
    Observable<Wallet> getWallet(@Path("id") long userId);

    @GET("api/v2/voucher/{voucherid}")
    Observable<Voucher> getVoucher(@Path("voucherid") long voucherId);

    /**
     * The raw ResponseBody bypasses conversion, so the subscriber must read it and is responsible
     * for closing it.
     */
    @GET("api/v2/invitecode/shareurl?quantity=1")
    Observable<ResponseBody> generateInviteCode(@Query("voucherid") String voucherId);

    @PUT("api/v2/invitecode")
    Observable<Voucher> redeemInviteCode(@Query("code") String code);

    @GET("api/v2/voucher/{voucherId}/invite/shareUrl")
    Observable<ZalritoShareUrl> getShareUrl(@Path("voucherId") long voucherId);

    /**
     * Removes invitees in one request, with each id in userIds becoming its own ids parameter.
     */
    @DELETE("api/v2/voucher/{voucherId}/invite")
    Observable<Voucher> deleteFriendsFromZalrito(@Path("voucherId") long voucherId, @Query("ids") List<Long> userIds);

    @PUT("api/v2/voucher/{voucherId}/invite")
    Observable<Voucher> inviteFriendToZalrito(@Path("voucherId") long voucherId, @Body InviteBody body);

    @PUT("api/v2/voucher/{voucherId}/inviteRecipient")
    Observable<Voucher> inviteFriendToZalritoMode(@Path("voucherId") long voucherId, @Body InviteBody body);

    /**
     * Primitive doubles mean lat and lon are always sent. Passing 0.0 sends a coordinate of zero
     * rather than omitting it, unlike the boxed claimVoucher overload.
     */
    @PUT("api/v2/voucher/{id}/claim")
    Observable<Voucher> claimZalrito(@Path("id") long id,
                                        @Query("lat") double latitude,
                                        @Query("lon") double longitude,
                                        @Body RequestBody body);

    /**
     * Uses the same path as getVoucher and deleteVoucher, but the PUT verb with a Thankyou body
     * makes it an update of that voucher.
     */
    @PUT("api/v2/voucher/{voucherid}")
    Observable<Voucher> thankyouVoucher(@Path("voucherid") long voucherId,
                                        @Body Thankyou thankyou);

    @GET("api/v2/user/{userId}?basicProfile=true")
    Observable<Profile> getProfile(@Path("userId") long profileUserId);

    /**
     * Both feed overloads fix limit=5. The second adds the after cursor, and Retrofit drops a null
     * after, so in that case it behaves like the first.
     */
    @GET("api/v3/activityFeed/feed?limit=5")
    Observable<ActivityFeed> getActivityFeed(@Query("feedType") String feedType);

    @GET("api/v3/activityFeed/feed?limit=5")
    Observable<ActivityFeed> getActivityFeed(@Query("feedType") String feedType, @Query("after") String after);

    @GET("api/v3/activityFeed/promotions")
    Observable<PromoList> getPromo();

    @POST("api/v2/voucher/{voucherid}/report")
    Observable<ResponseBody> reportVoucher(@Path("voucherid") long voucherId);

    @PUT("api/v3/zalrito/{voucherid}/like")
    Observable<Voucher> likeVoucher(@Path("voucherid") long voucherId);

    @POST("api/v3/zalrito/{voucherid}/conversation")
    Observable<ZalritoConversation> postCommentData(@Path("voucherid") long voucherId, @Body ConversationItem conversationItem);

    @PUT("api/v2/voucher/{zalritoId}/conversationName")
    Observable<Voucher> renameConversation(@Path("zalritoId") long voucherId , @Query("conversationName") String updateConversationName);

    @GET("api/v3/game/turn")
    Observable<List<GameTurn>> getDareTurns(@Query("voucherId") long id);

    /**
     * Submit and update share one path and one GameTurn body type, so the verb alone (POST or PUT)
     * separates them.
     */
    @POST("api/v3/game/turn")
    Observable<GameTurn> submitDareResponse(@Body GameTurn response);

    @PUT("api/v3/game/turn")
    Observable<GameTurn> updateDareTurn(@Body GameTurn response);

    /**
     * previousScore travels as query text beside the serialized GameScore body, so one request
     * carries both.
     */
    @POST("api/v3/game/score")
    Observable<GameScore> postScore(@Query("previousScore") String previousScore, @Body GameScore inputGameScore);

    @POST("api/v2/gift/addphoto?extraFields=content-type")
    Observable<S3Data> addPhoto(@Query("path") String path ,@Query("suffix") String suffix);

    @PUT("api/v2/voucher/{voucherid}/unwrap")
    Observable<Voucher> unwrapGift(@Path("voucherid") long voucherId);

    /**
     * Hits the same endpoint as unwrapGift, but this overload adds shareScore, sent as true or
     * false, and unwrapScore, sent as a decimal integer.
     */
    @PUT("api/v2/voucher/{voucherid}/unwrap")
    Observable<Voucher> unwrapGiftScore(@Path("voucherid") long voucherId ,
                                        @Query("shareScore") boolean shareScore,
                                        @Query("unwrapScore") int unwrapScore);

    @POST("api/v2/voucher/{voucherId}/begformercy")
    Observable<Voucher> begForMercyRequest(@Path("voucherId") long voucherId);

    @POST("api/v2/voucher/{voucherId}/lowerscore")
    Observable<Voucher> begForMercyLowerScore(@Path("voucherId") long voucherId , @Query("newScore") int newScore);

    @GET("api/v3/zalrito/{voucherid}/conversation")
    Observable<ZalritoConversation> getConversation(@Path("voucherid") long voucherid);

    @PUT("api/v2/voucher/{voucherid}/claim")
    Observable<Voucher> claimVoucher(@Path("voucherid")long voucherId);

    /**
     * Boxed coordinates let the caller pass null to leave out lat or lon, which claimZalrito
     * cannot do.
     */
    @PUT("api/v2/voucher/{voucherid}/claim")
    Observable<Voucher> claimVoucher(@Path("voucherid")long voucherId ,
                                     @Query("lat") Double latitude ,
                                     @Query("lon") Double longitude);

    @GET("api/v2/wrappingPaperPacks")
    Observable<WrappingPaperPacks> getWrappingPaper();

    @PUT("api/v2/voucher/{id}/payment/redeem")
    Observable<RBCRedeemResponse> redeemRBCDynamicCard(@Path("id")long id , @Body RequestBody body);

    @GET("api/v3/promo/{promoCode}")
    Observable<Promo> validatePromo(@Path("promoCode") String promoCode);

    @GET("api/v3/imageSearchText")
    Observable<List<SearchText>> getImageSearchText();

    @GET("api/v3/occasions")
    Observable<List<Occasion>> getOccasions();

    /**
     * Coordinates and radius are primitives, so all three are sent on every call, while uri is
     * dropped when null.
     */
    @GET("api/v3/merchants")
    Observable<List<Merchant>> getMerchants(@Query("uri") String uri ,@Query("lat") double lat, @Query("lon") double lon, @Query("radiusMetres") double radiusMeters);

    /**
     * For paging, a null before or after is omitted, while limit and includeRemoved are primitives
     * and are always sent.
     */
    @GET("api/v2/user/{userid}/received")
    Observable<PagingItem> getReceivedProfileZalritoIds(@Path("userid") long profileUserId, @Query("limit") int limit, @Query("before") String before, @Query("after") String after, @Query("includeRemoved") boolean includeRemoved);

    @GET("api/v2/user/{userid}/created")
    Observable<PagingItem> getCreatedProfileZalritoIds(@Path("userid") long profileUserId, @Query("limit") int limit, @Query("before") String before, @Query("after") String after);

    @PUT("api/v3/zalrito/{id}/conversation/read")
    Observable<ZalritoConversation> readConversation(@Path("id") long id, @Body LastReadTime lastReadTime);

    /**
     * Every parameter is an object type, so any null one is omitted and the search narrows only by
     * the filters supplied. A null onlinePurchases is left out, whereas false is sent.
     */
    @GET("api/v3/merchants/search")
    Observable<List<Merchant>> searchAllMerchants(@Query("currency") String currency,@Query("lat")Double lat,
                                                  @Query("lon") Double lon,@Query("category") String category,@Query("query") String query,
                                                  @Query("onlinePurchases") Boolean onlinePurchases);

    @GET("api/v3/merchants/selector")
    Observable<MerchantSelectorInfo> getMerchantSelectorInfo(@Query("currency") String currency);

    @GET("api/v3/games")
    Observable<List<ZalritoGameInfo>> getZalritoGames();

    /**
     * Unlike the other voucher paths, the id here is a String, placed in the path with Retrofit's
     * default encoding.
     */
    @PUT("api/v2/voucher/{inviteId}/invite/accept")
    Observable<Voucher> acceptInvite(@Path("inviteId") String id);
}
