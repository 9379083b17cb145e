package app.network2;

import a3.l_2;
import a3.m_2;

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
            m_2 gsonConfigBuilder = new m_2();

            gsonConfigBuilder.b(
                RazorpayPayment.class,
                new ModelTypeAdapter( 2 )
            );

            gsonConfigBuilder.b(
                RazorpayPaymentsResponse.class,
                new ModelTypeAdapter( 3 )
            );

            gsonConfigBuilder.b(
                PaymentResponse.class,
                new ModelTypeAdapter( 1 )
            );

            l_2 gsonConfig = gsonConfigBuilder.a();

            retrofit = new Retrofit.Builder()
                .baseUrl( "https://api.razorpay.com/" )
                .addConverterFactory( GsonConverterFactory.create( gsonConfig ) )
                .build();
        }
        return retrofit;
    }

}
