/*
 * Lazily builds a shared Retrofit that is separate from ApiClient's. It has no custom OkHttp
 * client, so no ContextInterceptor runs on its calls. Its Gson registers a ModelTypeAdapter for
 * each of three payment model types, so those types are converted by the registered adapters. The
 * base URL comes from the mhapp.razorpay system property when it is set.
 */
package app.network2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.adapter.ModelTypeAdapter;
import app.payment.PaymentResponse;
import app.payment.RazorpayPayment;
import app.payment.RazorpayPaymentsResponse;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RazorpayClient
{
    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit()
    {
        if( retrofit == null )
        {
            GsonBuilder gsonConfigBuilder = new GsonBuilder();

            // Each model type gets its own adapter with a distinct int argument (2, 3 and 1). The
            // pairing of type and argument must stay as it is.
            gsonConfigBuilder.registerTypeAdapter(
                RazorpayPayment.class,
                new ModelTypeAdapter( 2 )
            );

            gsonConfigBuilder.registerTypeAdapter(
                RazorpayPaymentsResponse.class,
                new ModelTypeAdapter( 3 )
            );

            gsonConfigBuilder.registerTypeAdapter(
                PaymentResponse.class,
                new ModelTypeAdapter( 1 )
            );

            Gson gsonConfig = gsonConfigBuilder.create();

            retrofit = new Retrofit.Builder()
                .baseUrl( System.getProperty( "mhapp.razorpay", "https://api.razorpay.com/" ) )
                .addConverterFactory( GsonConverterFactory.create( gsonConfig ) )
                .build();
        }
        return retrofit;
    }

}
