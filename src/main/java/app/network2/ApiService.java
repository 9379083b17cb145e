/*
 * Declares the Retrofit calls that ApiClient turns into an implementation. Most methods POST a
 * JsonObject body with X-Timestamp and X-Signature headers supplied by the caller and return the
 * reply as a raw JsonObject. The exceptions are createPaymentOrder, which sends form fields
 * without those headers, and the two v1/orders calls, which take an Authorization header and map
 * replies to payment model classes. Every path is relative, so it is appended to the base URL of
 * whichever Retrofit creates the service. Each invocation returns a new Call that can be executed
 * once.
 */
package app.network2;

import com.google.gson.JsonObject;

import app.payment.PaymentResponse;
import app.payment.RazorpayPaymentsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService
{
    /**
     * This path writes datafilter as one word, like the starline filter but unlike
     * api-bid-history-data-filter. Each path is sent exactly as written.
     */
    @POST( "api-galidisswar-bid-history-datafilter" )
    Call<JsonObject> filterGalidisswarBidHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-withdraw-transaction-history" )
    Call<JsonObject> getWithdrawTransactionHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * One of three rate calls, with getStarlineGameRates and getGalidisswarGameRates, that share
     * the same headers and body type and differ only in path.
     */
    @POST( "api-game-rates" )
    Call<JsonObject> getGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-mobile-check" )
    Call<JsonObject> checkMobile(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * This path uses underscores, as api_get_appkey does, unlike the hyphenated paths around it.
     */
    @POST( "api_refresh_token" )
    Call<JsonObject> refreshToken(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * This path mixes a hyphen and an underscore, while the starline and galidisswar submit paths
     * are fully hyphenated.
     */
    @POST( "api-submit-bid_update" )
    Call<JsonObject> submitBidUpdate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-current-date" )
    Call<JsonObject> getCurrentDate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-starline-game" )
    Call<JsonObject> getStarlineGame(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-payment-bankingmethod-list" )
    Call<JsonObject> getBankingMethodList(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-fund-deposit-history" )
    Call<JsonObject> getFundDepositHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-dashboard-data" )
    Call<JsonObject> getDashboardData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-update-pin" )
    Call<JsonObject> updatePin(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * createTicketChat, fetchTicketChat, sendUserChat and getUserChatApp form the chat group; all
     * four use the same signed JSON shape.
     */
    @POST( "api-create-ticket-chat" )
    Call<JsonObject> createTicketChat(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-updatenotification-setting" )
    Call<JsonObject> updateNotificationSetting(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-admin-bank-details" )
    Call<JsonObject> getAdminBankDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-otp-sent" )
    Call<JsonObject> sendOtp(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-starline-result-data" )
    Call<JsonObject> getStarlineResultData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Same request shape as checkStarlineGameStatus and checkGalidisswarGameStatus; only the path
     * differs.
     */
    @POST( "api-check-game-status" )
    Call<JsonObject> checkGameStatus(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Uses the one-word datafilter spelling, matching the galidisswar filter path.
     */
    @POST( "api-starline-bid-history-datafilter" )
    Call<JsonObject> filterStarlineBidHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * The path is sent exactly as spelled here, so respelling it changes the request.
     */
    @POST( "api-paymentgatewy-details" )
    Call<JsonObject> getPaymentGatewayDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Goes to the backend base URL and pairs by path with api-add-money-createorder-rzpay; it is
     * separate from the v1/orders calls below.
     */
    @POST( "api-add-money-updateorder-rzpay" )
    Call<JsonObject> updateRazorpayOrder(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-notice" )
    Call<JsonObject> getNotice(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Sends no X-Timestamp or X-Signature; the Authorization value passed in is the only
     * credential. The reply is mapped to PaymentResponse, a type for which RazorpayClient's Gson
     * registers an adapter.
     */
    @POST( "v1/orders" )
    Call<PaymentResponse> createRazorpayOrder(
        @Header( "Authorization" ) String auth,
        @Body JsonObject body );

    @POST( "api-galidisswar-game-rates" )
    Call<JsonObject> getGalidisswarGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-payment-activemethod" )
    Call<JsonObject> getActivePaymentMethod(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-logintry-check" )
    Call<JsonObject> checkLoginTry(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Shares the api-add-money-createorder prefix with the rzpay order call and sends the same
     * signed JSON shape.
     */
    @POST( "api-add-money-createorder-imb" )
    Call<JsonObject> createImbOrder(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-withdraw-fund-request" )
    Call<JsonObject> requestWithdrawFund(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-contact-details" )
    Call<JsonObject> getContactDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-ticket-chat-app" )
    Call<JsonObject> fetchTicketChat(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-check-security-pin" )
    Call<JsonObject> checkSecurityPin(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-add-money-via-upi" )
    Call<JsonObject> addMoneyViaUpi(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-check-galidisswar-game-status" )
    Call<JsonObject> checkGalidisswarGameStatus(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-support-app" )
    Call<JsonObject> getSupportApp(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-starline-submit-bid-update" )
    Call<JsonObject> submitStarlineBidUpdate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-galidisswar-game" )
    Call<JsonObject> getGalidisswarGame(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-check-starline-game-status" )
    Call<JsonObject> checkStarlineGameStatus(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Uses data-filter with a hyphen, unlike the starline and galidisswar filter paths.
     */
    @POST( "api-bid-history-data-filter" )
    Call<JsonObject> filterBidHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-wallet-transaction-history-filter" )
    Call<JsonObject> filterWalletTransactionHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-wallet-balance" )
    Call<JsonObject> getUserWalletBalance(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Shares its path with fetchStarlineGameRates, so the two methods send identical requests.
     */
    @POST( "api-starline-game-rates" )
    Call<JsonObject> getStarlineGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-language" )
    Call<JsonObject> getLanguage(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Form-encoded: the seven arguments are sent as URL-encoded form fields under the names given,
     * with no signing headers. Its api/create-order path is relative like the rest, so it goes to
     * the same base URL as the service's other calls.
     */
    @POST( "api/create-order" )
    @FormUrlEncoded
    Call<JsonObject> createPaymentOrder(
        @Field( "customer_mobile" ) String customerMobile,
        @Field( "user_token" ) String token,
        @Field( "amount" ) String amount,
        @Field( "order_id" ) String orderId,
        @Field( "redirect_url" ) String redirectUrl,
        @Field( "remark1" ) String remark1,
        @Field( "remark2" ) String remark2 );

    @POST( "api-get-social-data" )
    Call<JsonObject> getSocialData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-chat-send" )
    Call<JsonObject> sendUserChat(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Same path, headers and body as getStarlineGameRates.
     */
    @POST( "api-starline-game-rates" )
    Call<JsonObject> fetchStarlineGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-chat-app" )
    Call<JsonObject> getUserChatApp(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-last-fund-request-detail" )
    Call<JsonObject> getLastFundRequestDetail(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Same signed request shape as getStarlineResultData, under the kingjackpot path.
     */
    @POST( "api-kingjackpot-result-data" )
    Call<JsonObject> getKingJackpotResultData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-user-registration" )
    Call<JsonObject> registerUser(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-videos" )
    Call<JsonObject> getVideos(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-recover-account" )
    Call<JsonObject> recoverAccount(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-result-date" )
    Call<JsonObject> getResultDate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-get-howto-play" )
    Call<JsonObject> getHowToPlay(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-galidisswar-submit-bid-update" )
    Call<JsonObject> submitGalidisswarBidUpdate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Uses underscores in its path, as api_refresh_token does.
     */
    @POST( "api_get_appkey" )
    Call<JsonObject> getAppKey(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-check-userid-register" )
    Call<JsonObject> checkUserIdRegister(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    @POST( "api-add-user-bank-details" )
    Call<JsonObject> addUserBankDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * Posts to the backend, not to the v1/orders path used by createRazorpayOrder.
     */
    @POST( "api-add-money-createorder-rzpay" )
    Call<JsonObject> createRazorpayAddMoneyOrder(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body JsonObject body );

    /**
     * The only GET here. The id is substituted into the path and URL-encoded, and the reply is
     * mapped to RazorpayPaymentsResponse, which RazorpayClient's Gson handles with a registered
     * adapter.
     */
    @GET( "v1/orders/{id}/payments" )
    Call<RazorpayPaymentsResponse> getOrderPayments(
        @Header( "Authorization" ) String auth,
        @Path( "id" ) String id );
}
