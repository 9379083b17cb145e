package app.interceptor;

import android.content.Context;

import java.io.IOException;

import app.network.PrefsUtil;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the application context and sends the stored login token (pref "jwt_token", saved by
 * the OTP check and the token refresh) as a bearer token with every backend request.
 */
public final class ContextInterceptor implements Interceptor {
    public Context context;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = PrefsUtil.getString(context, "jwt_token");
        if (!token.isEmpty() && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
