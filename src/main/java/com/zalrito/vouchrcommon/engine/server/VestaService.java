/*
 * Declares one call that posts a VestaTokenizeBody and emits the tokenized card. The leading slash
 * resolves the path against the host root.
 */
package com.zalrito.vouchrcommon.engine.server;

import com.zalrito.vouchrcommon.engine.obj.vesta.VestaTokenizeBody;
import com.zalrito.vouchrcommon.engine.obj.vesta.VestaTokenizedCreditCard;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface VestaService {

    @POST("/GatewayProxy/Service/ChargeAccountToTemporaryToken")
    Observable<VestaTokenizedCreditCard> tokenizeCreditCardNumber(
            @Body VestaTokenizeBody body
    );
}
