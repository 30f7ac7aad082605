/*
 * Stand-in for Google's sign-in service (Google Play services' account chooser behind SignInHubActivity), which is
 * not rebuilt: given the intent that GoogleSignInClient.getSignInIntent() made for SignInHubActivity (with the
 * sign-in options, in whichever form the SDK chose on this host, which has no Play services), it signs in
 * the account the user picks and answers the way the sign-in screen does: RESULT_OK with the GoogleSignInAccount under
 * "googleSignInAccount" (id from the e-mail, an ID token, e-mail and names), which
 * GoogleSignIn.getSignedInAccountFromIntent reads.
 */
package standin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public class GoogleSignInStandIn {

    private static final String SIGN_IN_SCREEN = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity";

    /** The answer to the sign-in request for the account (e-mail and display name) the user picks. */
    public static Intent answer(Intent request, String email, String displayName) throws JSONException {
        if (request.getComponent() == null || !SIGN_IN_SCREEN.equals(request.getComponent().getClassName())
                || request.getBundleExtra("config") == null) {
            throw new IllegalArgumentException("not a Google sign-in request");
        }
        String id = String.format(Locale.ROOT, "1%019d", Math.abs((long) email.toLowerCase(Locale.ROOT).hashCode()));
        JSONObject account = new JSONObject()
                .put("id", id)
                .put("tokenId", UUID.randomUUID().toString().replace("-", ""))
                .put("email", email)
                .put("displayName", displayName)
                .put("givenName", displayName.split(" ")[0])
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", id)
                .put("grantedScopes", new JSONArray().put("openid").put("profile").put("email"));
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(account.toString()));
    }
}
