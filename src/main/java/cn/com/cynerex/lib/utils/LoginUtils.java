/*
 * Static helpers that start a third-party sign-in for a result: Instagram uses request code 101
 * and Google uses 102. The calling activity's onActivityResult must check these codes to tell the
 * two results apart.
 */
package cn.com.cynerex.lib.utils;

import android.app.Activity;
import android.content.Intent;

import cn.com.cynerex.login.third.InstagramLoginActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class LoginUtils {
    public static void loginByInstagram(Activity activity){
        // 登录 Instagram 账号
        Intent intent = new Intent(activity, InstagramLoginActivity.class);
        // Request code 101 marks the Instagram result when it returns to the calling activity.
        activity.startActivityForResult(intent,101);
    }

    public static void loginByGoogle(Activity activity){
        // Adds an ID token request for the given client ID and the email address on top of the
        // default sign-in fields.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        // A new client is built on each call, and the result comes back with request code 102.
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // 登录 Google 账号
        activity.startActivityForResult(signInIntent, 102);
    }
}
