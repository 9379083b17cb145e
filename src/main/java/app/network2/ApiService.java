package app.network2;

import a3.r_2;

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
    @POST( "api-galidisswar-bid-history-datafilter" )
    Call<r_2> filterGalidisswarBidHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-withdraw-transaction-history" )
    Call<r_2> getWithdrawTransactionHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-game-rates" )
    Call<r_2> getGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-mobile-check" )
    Call<r_2> checkMobile(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api_refresh_token" )
    Call<r_2> refreshToken(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-submit-bid_update" )
    Call<r_2> submitBidUpdate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-current-date" )
    Call<r_2> getCurrentDate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-starline-game" )
    Call<r_2> getStarlineGame(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-payment-bankingmethod-list" )
    Call<r_2> getBankingMethodList(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-fund-deposit-history" )
    Call<r_2> getFundDepositHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-dashboard-data" )
    Call<r_2> getDashboardData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-update-pin" )
    Call<r_2> updatePin(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-create-ticket-chat" )
    Call<r_2> createTicketChat(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-updatenotification-setting" )
    Call<r_2> updateNotificationSetting(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-admin-bank-details" )
    Call<r_2> getAdminBankDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-otp-sent" )
    Call<r_2> sendOtp(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-starline-result-data" )
    Call<r_2> getStarlineResultData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-check-game-status" )
    Call<r_2> checkGameStatus(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-starline-bid-history-datafilter" )
    Call<r_2> filterStarlineBidHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-paymentgatewy-details" )
    Call<r_2> getPaymentGatewayDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-add-money-updateorder-rzpay" )
    Call<r_2> updateRazorpayOrder(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-notice" )
    Call<r_2> getNotice(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "v1/orders" )
    Call<PaymentResponse> createRazorpayOrder(
        @Header( "Authorization" ) String auth,
        @Body r_2 body );

    @POST( "api-galidisswar-game-rates" )
    Call<r_2> getGalidisswarGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-payment-activemethod" )
    Call<r_2> getActivePaymentMethod(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-logintry-check" )
    Call<r_2> checkLoginTry(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-add-money-createorder-imb" )
    Call<r_2> createImbOrder(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-withdraw-fund-request" )
    Call<r_2> requestWithdrawFund(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-contact-details" )
    Call<r_2> getContactDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-ticket-chat-app" )
    Call<r_2> fetchTicketChat(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-check-security-pin" )
    Call<r_2> checkSecurityPin(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-add-money-via-upi" )
    Call<r_2> addMoneyViaUpi(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-check-galidisswar-game-status" )
    Call<r_2> checkGalidisswarGameStatus(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-support-app" )
    Call<r_2> getSupportApp(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-starline-submit-bid-update" )
    Call<r_2> submitStarlineBidUpdate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-galidisswar-game" )
    Call<r_2> getGalidisswarGame(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-check-starline-game-status" )
    Call<r_2> checkStarlineGameStatus(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-bid-history-data-filter" )
    Call<r_2> filterBidHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-wallet-transaction-history-filter" )
    Call<r_2> filterWalletTransactionHistory(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-wallet-balance" )
    Call<r_2> getUserWalletBalance(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-starline-game-rates" )
    Call<r_2> getStarlineGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-language" )
    Call<r_2> getLanguage(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api/create-order" )
    @FormUrlEncoded
    Call<r_2> createPaymentOrder(
        @Field( "customer_mobile" ) String customerMobile,
        @Field( "user_token" ) String token,
        @Field( "amount" ) String amount,
        @Field( "order_id" ) String orderId,
        @Field( "redirect_url" ) String redirectUrl,
        @Field( "remark1" ) String remark1,
        @Field( "remark2" ) String remark2 );

    @POST( "api-get-social-data" )
    Call<r_2> getSocialData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-chat-send" )
    Call<r_2> sendUserChat(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-starline-game-rates" )
    Call<r_2> fetchStarlineGameRates(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-chat-app" )
    Call<r_2> getUserChatApp(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-last-fund-request-detail" )
    Call<r_2> getLastFundRequestDetail(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-kingjackpot-result-data" )
    Call<r_2> getKingJackpotResultData(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-user-registration" )
    Call<r_2> registerUser(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-videos" )
    Call<r_2> getVideos(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-recover-account" )
    Call<r_2> recoverAccount(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-result-date" )
    Call<r_2> getResultDate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-get-howto-play" )
    Call<r_2> getHowToPlay(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-galidisswar-submit-bid-update" )
    Call<r_2> submitGalidisswarBidUpdate(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api_get_appkey" )
    Call<r_2> getAppKey(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-check-userid-register" )
    Call<r_2> checkUserIdRegister(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-add-user-bank-details" )
    Call<r_2> addUserBankDetails(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @POST( "api-add-money-createorder-rzpay" )
    Call<r_2> createRazorpayAddMoneyOrder(
        @Header( "X-Timestamp" ) String timestamp,
        @Header( "X-Signature" ) String signature,
        @Body r_2 body );

    @GET( "v1/orders/{id}/payments" )
    Call<RazorpayPaymentsResponse> getOrderPayments(
        @Header( "Authorization" ) String auth,
        @Path( "id" ) String id );
}
