/*
 * Builds the SDK before each test and reaches its managers only through its static accessors.
 * Every SDK call returns an Observable. The answer method subscribes and waits until a value or an
 * error lands in a one-slot array. The get method fails the test on an error, and the error method
 * casts the answer to the app's Error. The gift test runs in order: user 10001 creates and
 * activates two gifts, then logs out, and user 10002 fetches, unwraps and claims the first and is
 * refused the second.
 */
package com.zalrito.vouchrcommon.engine.publicsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import com.zalrito.vouchrcommon.engine.Engine;
import com.zalrito.vouchrcommon.engine.VoucherManager;
import com.zalrito.vouchrcommon.engine.callback.ObservableCallback;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfo.PaymentInfoState;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource;
import com.zalrito.vouchrcommon.engine.obj.PaymentInfoSource.PaymentInfoSourceType;
import com.zalrito.vouchrcommon.engine.obj.PendingVoucherTwoPointZero;
import com.zalrito.vouchrcommon.engine.obj.Realm;
import com.zalrito.vouchrcommon.engine.obj.User;
import com.zalrito.vouchrcommon.engine.obj.Voucher;
import com.zalrito.vouchrcommon.engine.obj.ZalritoCurrency;
import com.zalrito.vouchrcommon.engine.obj.error.Error;
import com.zalrito.vouchrcommon.engine.obj.generics.Contact;
import com.zalrito.vouchrcommon.engine.obj.merchant.Merchant;
import com.zalrito.vouchrcommon.engine.publicsdk.managers.GiftManager;
import com.zalrito.vouchrcommon.engine.publicsdk.managers.UserManager;
import com.zalrito.vouchrcommon.engine.server.GsonCreator;

import rx.Observable;
import velmevo.obbetec.start.AppTest;

/** The public SDK as a caller builds it from the started engine's managers, against the gift-server stand-in. */
public class ObbetecSDKTest extends AppTest {

    @Before
    public void buildSdk() {
        // The instance is not kept; the tests below use the managers through ObbetecSDK's static
        // accessors.
        new ObbetecSDK(Engine.userManager(), new VoucherManager(Engine.cacheManager()), Engine.analyticsManager());
    }

    @Test
    public void userCallsReachTheServer() throws Exception {
        UserManager users = ObbetecSDK.userManager();
        signIn("facebook", "10001");   // users.login with the network's AuthLoginManger
        assertTrue(users.isLoggedIn());
        assertEquals("Ava", users.getMyProfile().getFirstName());
        assertEquals("Ben", get(users.getProfile(1002, true)).getFirstName());
        // The friend list is checked with contains, so this depends on User equality between the
        // profile fetched for the list and the one fetched with false.
        assertTrue(get(users.getMyFriends(true)).contains(get(users.getProfile(1002, false))));
        users.logout();
        assertFalse(users.isLoggedIn());
        // Once logged out, the own profile is null.
        assertNull(users.getMyProfile());
    }

    @Test
    public void aRepeatedFullProfileRequestIsAnsweredAgain() throws Exception {
        signIn("facebook", "10001");
        // Two requests for the same id in a row must each be answered; a fresh callback each round
        // gives a fresh observable to wait on.
        for (int i = 0; i < 2; i++) {   // as the feed asks again for a commenter's profile
            ObservableCallback<User> profile = new ObservableCallback<>();
            Engine.userManager().requestProfile(1005, false, true, profile);
            assertEquals(1005, get(profile.asObservable()).getId());
        }
    }

    @Test
    public void giftIsCreatedActivatedUnwrappedAndClaimed() throws Exception {
        GiftManager gifts = ObbetecSDK.giftManager();
        signIn("facebook", "10001");
        User ben = get(ObbetecSDK.userManager().getProfile(1002, true));
        // This gift has no item or amount; activated with the cashless source, it comes back paid.
        Voucher free = get(gifts.createPendingGift(giftTo(ben)));
        Voucher sent = get(gifts.activateGift(free.getId(), new PaymentInfoSource(PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_CASHLESS)));
        assertEquals(PaymentInfoState.PAYMENT_INFO_STATE_PAID, sent.getPaymentInfo().getPaymentState());

        PendingVoucherTwoPointZero book = giftTo(ben);   // a paid gift meets the billing stand-in, which answers unpaid
        // Parsing JSON that holds only an id through the app's Gson gives a merchant with just id
        // 3002 set.
        book.setSelectedItem(GsonCreator.getGson().fromJson("{\"id\":3002}", Merchant.class));
        book.setAmount(25.0);
        book.setCurrency(ZalritoCurrency.CANADIAN_DOLLAR);
        Voucher unpaid = get(gifts.createPendingGift(book));
        // The paid gift, 25.0 Canadian dollars at merchant 3002, is refused on activation; the
        // error's info map names PAYMENT_CREATOR_ERROR.
        Error declined = error(gifts.activateGift(unpaid.getId(), new PaymentInfoSource(PaymentInfoSourceType.PAYMENT_SOURCE_INFO_TYPE_VESTA)));
        assertEquals("PAYMENT_CREATOR_ERROR", declined.getInfo().get("errorEnum"));

        ObbetecSDK.userManager().logout();
        signIn("facebook", "10002");
        // From the recipient's side, the gift is wrapped until unwrapGift and claimed through
        // claimVoucher.
        assertTrue(get(gifts.getGift(free.getId(), true)).isWrapped());
        assertFalse(get(gifts.unwrapGift(free.getId())).isWrapped());
        assertTrue(get(gifts.claimVoucher(free.getId(), 45.5, -73.6)).isClaimed());
        // The gift whose activation was refused cannot be claimed: the error code is 1012.
        assertEquals(1012, error(gifts.claimVoucher(unpaid.getId())).getCode());
    }

    private static PendingVoucherTwoPointZero giftTo(User user) {
        PendingVoucherTwoPointZero gift = PendingVoucherTwoPointZero.create("sdk-gift").addTitle("For you");
        // The gift can be claimed by the single contact built from the user, with Realm.NONE.
        gift.addClaimabilty(Collections.singletonList(new Contact(user)), Realm.NONE);
        return gift;
    }

    /** The call's answer, or its error (network answers arrive on other threads). */
    private static Object answer(Observable<?> call) throws Exception {
        Object[] answer = new Object[1];
        // Both callbacks write the same slot; a call that completes without a value leaves it
        // null, so the wait below never ends on its own.
        call.subscribe(v -> answer[0] = v, e -> answer[0] = e);
        await(() -> answer[0] != null);
        return answer[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Observable<T> call) throws Exception {
        Object answer = answer(call);
        // An error answer is wrapped in an AssertionError, so the test fails with the cause
        // attached.
        if (answer instanceof Throwable) throw new AssertionError((Throwable) answer);
        return (T) answer;
    }

    private static Error error(Observable<?> call) throws Exception {
        // A successful answer that is not an Error makes this cast throw a ClassCastException.
        return (Error) answer(call);
    }
}
