/*
 * Lazily builds one ApiService shared across the app. It runs on an OkHttp client with a
 * ContextInterceptor holding the application context. The base URL comes from the mhapp.backend
 * system property, or a built-in default, and a default Gson converter handles bodies.
 */
package app.network2;

import okhttp3.OkHttpClient;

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
        // Only the first call's context is used; later calls return the cached instance whatever
        // context they pass.
        if( instance == null )
        {
            ApiClient apiClient = new ApiClient();

            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            ContextInterceptor contextInterceptor = new ContextInterceptor();
            // The application context is stored rather than the given one, so the singleton keeps
            // no Activity alive.
            contextInterceptor.context = context.getApplicationContext();
            httpClientBuilder.addInterceptor( contextInterceptor );
            OkHttpClient httpClient = httpClientBuilder.build();

            Retrofit retrofit = new Retrofit.Builder()
                .baseUrl( System.getProperty( "mhapp.backend", "https://backend.example/api/v3/" ) )
                .addConverterFactory( GsonConverterFactory.create() )
                .client( httpClient )
                .build();

            apiClient.service = retrofit.create( ApiService.class );
            instance = apiClient;
        }
        return instance;
    }
}
