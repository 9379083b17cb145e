package app.network2;

import I5.A_2;
import I5.B_2;

import android.content.Context;

import app.interceptor.ContextInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient
{
    public static ApiClient instance;
    public ApiService service;

    public static ApiClient getInstance( Context context )
    {
        if( instance == null )
        {
            ApiClient apiClient = new ApiClient();

            A_2 httpClientBuilder = new A_2();
            ContextInterceptor contextInterceptor = new ContextInterceptor();
            contextInterceptor.context = context.getApplicationContext();
            httpClientBuilder.d.add( contextInterceptor );
            B_2 httpClient = new B_2( httpClientBuilder );

            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl( "https://backend.example/api/v3/" )
                .addConverterFactory( GsonConverterFactory.create() )
                .client( httpClient )
                .build();

            apiClient.service = retrofit.create( ApiService.class );
            instance = apiClient;
        }
        return instance;
    }
}
