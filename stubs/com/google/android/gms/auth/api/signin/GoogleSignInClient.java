// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth): the sign-in intent
// (answered by the Google Play services app on a device; here by whoever delivers its result, see GoogleSignIn) and
// the silent sign-in, which gives back the account already signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * Also records the scopes the next getSignedInAccountFromIntent grants; the real call only
     * builds the intent for the Play services sign-in.
     */
    public Intent getSignInIntent() {
        GoogleSignIn.requestedScopes = options.scopes;
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(null);
        if (account != null && account.getGrantedScopes().containsAll(options.scopes)) return Tasks.forResult(account);
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
