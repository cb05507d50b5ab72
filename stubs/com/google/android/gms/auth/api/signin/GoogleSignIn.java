// Stands in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth), whose sign-in runs in the
// Google Play services app, not on this machine. Like the billing stand-in it never signs anyone in by itself: a
// sign-in result is "cancelled" unless a test called approveNextSignIn(email) first; an approved sign-in grants the
// scopes the last sign-in intent asked for and is kept in the app's preferences as the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;
    private static Context appContext;
    private static String approvedEmail;
    static Set<Scope> requestedScopes = new HashSet<>();

    public static void approveNextSignIn(String email) {
        approvedEmail = email;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        if (context != null) appContext = context.getApplicationContext();
        SharedPreferences prefs = prefs();
        String email = prefs.getString("email", null);
        if (email == null) return null;
        Set<Scope> scopes = new HashSet<>();
        for (String uri : prefs.getStringSet("scopes", new HashSet<>())) scopes.add(new Scope(uri));
        return new GoogleSignInAccount(email, scopes);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null && account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    /**
     * The intent's contents are ignored here, while the real call reads the account the Play
     * services sign-in returned in it; one call uses up the approval.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = approvedEmail;
        approvedEmail = null;
        if (email == null) return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        Set<String> scopes = new HashSet<>();
        for (Scope scope : requestedScopes) scopes.add(scope.getScopeUri());
        prefs().edit().putString("email", email).putStringSet("scopes", scopes).apply();
        return Tasks.forResult(getLastSignedInAccount(null));
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
